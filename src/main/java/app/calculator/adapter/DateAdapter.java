/*
 * Shows DDay entries in a RecyclerView, followed by one extra add row. setDates swaps in a list
 * and redraws every row. getItemViewType tells data rows from the trailing add row,
 * onCreateViewHolder inflates the matching layout, and DateViewHolder.bind fills the data rows.
 * Every row, the add row included, sends its clicks through dispatchClick to the one listener set
 * by setOnItemClickListener, which receives the clicked view and its position.
 */
package app.calculator.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zensatia.calculator.App;
import com.zensatia.calculator.R;
import com.zensatia.calculator.model.DDay;

import app.dialog.ViewIntCallback;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Date (D-Day) recycler view adapter
 *
 */

public final class DateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Shared instance of the Companion class, which carries no state.
     */
    public static final Companion companion = new Companion(null);
    /**
     * Type 0 marks rows backed by an entry in dates, and type 1 marks the single add row after
     * them.
     */
    private final static int TYPE_ITEM = 0;
    private final static int TYPE_ADD = 1;
    /**
     * Stays null until setOnItemClickListener runs, and while it is null dispatchClick drops every
     * click.
     */
    public ViewIntCallback clickListener;

    /**
     * Starts empty, so before setDates is called the list shows only the add row.
     */
    public List<DDay> dates = CollectionsKt.emptyList();

    /**
     * Indexes dates directly, so the add row's position, which equals dates.size(), is out of
     * range.
     */
    @SuppressWarnings("unused")
    public final DDay getDate(final int position) {
        return dates.get(position);
    }

    /**
     * Keeps the given list and redraws all rows, because no finer change notice is sent.
     */
    public final void setDates(final List<DDay> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        dates = list;
        notifyDataSetChanged();
    }

    /**
     * Wraps the Kotlin function in a ViewIntCallback and replaces any earlier listener.
     */
    public final void setOnItemClickListener(final Function2<? super View, ? super Integer, Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.clickListener = new ViewIntCallback() {
            @Override
            public void onViewAction(final View v, final int pos) {
                Intrinsics.checkNotNullParameter(v, "view");
                listener.invoke(v, pos);
            }
        };
    }

    @Override
    public int getItemCount() {
        // Adds one row for the add button. For example, three dates give four rows: positions 0 to
        // 2 hold dates and position 3 is the add row.
        return dates.size() + 1;
    }

    @Override
    public int getItemViewType(final int position) {
        return (position < dates.size()) ? TYPE_ITEM : TYPE_ADD;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Only data rows are bound, because the add row has no entry to read.
        if (holder instanceof DateViewHolder) {
            ((DateViewHolder) holder).bind(dates.get(position));
        }
        // The position is captured at bind time, so a click reports the position from the row's
        // last bind.
        holder.itemView.setOnClickListener(v -> dispatchClick(this, position, v));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Chooses the layout from the type returned by getItemViewType, and any type other than
        // TYPE_ITEM gets the add layout.
        return (viewType == TYPE_ITEM) ?
                new DateViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_date, parent, false)) :
                new AddViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add, parent, false));
    }

    /**
     * Reads clickListener at click time, so a listener set after the rows were bound still
     * receives their clicks.
     */
    public final static void dispatchClick(final DateAdapter adapter, final int position, final View v) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        ViewIntCallback listener = adapter.clickListener;
        if (listener != null) {
            Intrinsics.checkNotNullExpressionValue(v, "view");
            listener.onViewAction(v, position);
        }
    }

    /**
     * Holder for the add row, which looks up no child views.
     */
    public static final class AddViewHolder extends RecyclerView.ViewHolder {
        /**
         * Creates a holder instance.
         *
         * @param itemView item view
         */
        public AddViewHolder(final View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
        }
    }

    public static final class DateViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView dateView;
        public TextView daysView;

        public DateViewHolder(final View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            // Each lookup fails at once if the inflated layout lacks the id, instead of leaving a
            // null field for bind to hit later.
            View v = itemView.findViewById(R.id.name); Intrinsics.checkNotNullExpressionValue(v, "itemView.findViewById(R.id.name)"); nameView = (TextView) v;
            v = itemView.findViewById(R.id.date); Intrinsics.checkNotNullExpressionValue(v, "itemView.findViewById(R.id.date)"); dateView = (TextView) v;
            v = itemView.findViewById(R.id.days); Intrinsics.checkNotNullExpressionValue(v, "itemView.findViewById(R.id.days)"); daysView = (TextView) v;
        }

        public final void bind(final DDay date) {
            Intrinsics.checkNotNullParameter(date, "date");
            // Both calendars are rebuilt from year, month and day alone, which drops the time of
            // day so the difference is whole days, give or take a daylight-saving hour. The month
            // goes to GregorianCalendar as is, and GregorianCalendar counts January as 0.
            Calendar today = Calendar.getInstance();
            GregorianCalendar now = new GregorianCalendar(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DATE));
            GregorianCalendar target = new GregorianCalendar(date.getYear(), date.getMonth(), date.getDay());
            // An empty name shows the unknown string resource instead of a blank label.
            nameView.setText((date.getName().length() == 0) ? App.Companion.getApp().getString(R.string.unknown) : date.getName());
            // Formats the target day in the full date style of the default locale.
            dateView.setText(DateFormat.getDateInstance(DateFormat.FULL).format(new Date(target.getTimeInMillis())));
            // Example: today is the 10th. A target on the 20th gives 10 and "D-10". A target on
            // the 5th gives -5 and "D+5". The same day gives 0 and "D-DAY". Rounding to whole
            // days keeps a 23-hour daylight-saving day from counting as no day at all.
            long span = Math.round((target.getTimeInMillis() - now.getTimeInMillis()) / (double) TimeUnit.DAYS.toMillis(1));
            daysView.setText((span > 0L) ? Intrinsics.stringPlus("D-", span) :
                    (span < 0L) ? Intrinsics.stringPlus("D+", Math.abs(span)) :
                            "D-DAY");
        }
    }

    /**
     * Has no members beyond its constructors, and the marker constructor only delegates to the
     * no-argument one.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(final DefaultConstructorMarker marker) {
            this();
        }
    }
}
