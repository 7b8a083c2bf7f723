/*
 * Shows GradePoint entries in a RecyclerView, followed by one add row. setGrades swaps the list
 * and redraws everything. getItemViewType separates data rows from the trailing add row,
 * onCreateViewHolder inflates the matching layout, and GradeViewHolder.bind fills the name,
 * credits and grade. Clicks on any row, the add row included, go through dispatchClick to the
 * listener from setOnItemClickListener, together with the row's position.
 */
package app.calculator.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zensatia.calculator.App;
import com.zensatia.calculator.R;
import com.zensatia.calculator.model.GradePoint;

import app.dialog.ViewIntCallback;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.text.NumberFormat;
import java.util.List;

/**
 * Grade point recycler view adapter
 *
 */

public final class GradeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Shared instance of the Companion class, which carries no state.
     */
    public static final Companion companion = new Companion(null);
    /**
     * Type 0 marks rows backed by an entry in grades, and type 1 marks the single add row after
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
     * Starts empty, so before setGrades is called only the add row shows.
     */
    public List<GradePoint> grades = CollectionsKt.emptyList();

    /**
     * Indexes grades directly, so the add row's position, which equals grades.size(), is out of
     * range.
     */
    @SuppressWarnings("unused")
    public final GradePoint getGrade(final int position) {
        return grades.get(position);
    }

    /**
     * Keeps the given list and redraws every row, because no finer change notice is sent.
     */
    public final void setGrades(final List<GradePoint> gradePoint) {
        Intrinsics.checkNotNullParameter(gradePoint, "gradePoint");
        grades = gradePoint;
        notifyDataSetChanged();
    }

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
        // For example, two grades give three rows: positions 0 and 1 are grades and position 2 is
        // the add row.
        return grades.size() + 1;
    }

    @Override
    public int getItemViewType(final int position) {
        return (position < grades.size()) ? TYPE_ITEM : TYPE_ADD;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Only data rows are bound, because the add row has nothing to show.
        if (holder instanceof GradeViewHolder) {
            ((GradeViewHolder) holder).bind(grades.get(position));
        }
        // The position is captured at bind time, so a click reports the position from the row's
        // last bind.
        holder.itemView.setOnClickListener(v -> dispatchClick(this, position, v));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return (viewType == TYPE_ITEM) ?
                new GradeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grade_point, parent, false)) :
                new AddViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add, parent, false));
    }

    /**
     * Reads clickListener at click time, so a listener set after binding still receives clicks.
     */
    public final static void dispatchClick(final GradeAdapter adapter, final int position, final View v) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        ViewIntCallback listener = adapter.clickListener;
        if (listener != null) {
            Intrinsics.checkNotNullExpressionValue(v, "view");
            listener.onViewAction(v, position);
        }
    }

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

    /**
     * Looks up its three text views once, at creation, so that bind only sets text.
     */
    public static final class GradeViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView creditsView;
        public TextView gradeView;

        public GradeViewHolder(final View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            View v = itemView.findViewById(R.id.name); Intrinsics.checkNotNullExpressionValue(v, "itemView.findViewById(R.id.name)"); nameView = (TextView) v;
            v = itemView.findViewById(R.id.credits); Intrinsics.checkNotNullExpressionValue(v, "itemView.findViewById(R.id.credits)"); creditsView = (TextView) v;
            v = itemView.findViewById(R.id.grade); Intrinsics.checkNotNullExpressionValue(v, "itemView.findViewById(R.id.grade)"); gradeView = (TextView) v;
        }

        public final void bind(final GradePoint gradePoint) {
            Intrinsics.checkNotNullParameter(gradePoint, "gradePoint");
            // An empty name shows the unknown string resource instead of a blank label.
            nameView.setText((gradePoint.getName().length() == 0) ? App.Companion.getApp().getText(R.string.unknown) : String.valueOf(gradePoint.getName()));
            // Formats credits with the default locale's number format, then adds a space and the
            // credits label. For example, 3.5 shows as 3.5 in an English locale but as 3,5 in a
            // German one.
            creditsView.setText(NumberFormat.getNumberInstance().format(gradePoint.getCredits())+" "+App.Companion.getApp().getString(R.string.credits));
            // The grade is shown as String.valueOf renders it, with no locale formatting.
            gradeView.setText(String.valueOf(gradePoint.getGrades()));
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(final DefaultConstructorMarker marker) {
            this();
        }
    }
}
