/*
 * Shows an array of SelectionItem entries in a RecyclerView, one row each, with a check mark
 * visible only on checked items. setItems swaps the array and redraws all rows. A click on any row
 * goes through dispatchClick to the ViewIntCallback from setOnItemClickListener, along with the
 * row position.
 */
package app.calculator.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zensatia.calculator.R;
import com.zensatia.calculator.model.SelectionItem;

import app.dialog.ViewIntCallback;

import kotlin.jvm.internal.Intrinsics;

/**
 * Selection list recycler view adapter
 *
 */

public final class SelectionAdapter extends RecyclerView.Adapter<SelectionAdapter.SelectionViewHolder> {

    public SelectionItem[] items;
    /**
     * May be null, either before setOnItemClickListener runs or after it is given null, and clicks
     * are then dropped.
     */
    public ViewIntCallback clickListener;

    public SelectionAdapter(final SelectionItem[] items) {
        Intrinsics.checkNotNullParameter(items, "items");
        this.items = items;
    }

    /**
     * Indexes the array directly, so a position outside 0 to length minus one throws.
     */
    @SuppressWarnings("unused")
    public final SelectionItem getItem(final int position) {
        return items[position];
    }

    @Override
    public void onBindViewHolder(final SelectionViewHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.bind(items[position]);
        // The position is captured at bind time, so a click reports the position from the row's
        // last bind.
        holder.itemView.setOnClickListener(v -> dispatchClick(this, position, v));
    }

    @Override
    public SelectionViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        SelectionViewHolder holder = new SelectionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_selection, parent, false));
        return holder;
    }

    @Override
    public int getItemCount() {
        // There is no add row, so the row count equals the array length.
        return items.length;
    }

    public final void setItems(final SelectionItem[] items) {
        Intrinsics.checkNotNullParameter(items, "items");
        this.items = items;
        notifyDataSetChanged();
    }

    public final void setOnItemClickListener(final ViewIntCallback listener) {
        // Stores the callback as given, with no wrapping and no null check.
        clickListener = listener;
    }

    public static final void dispatchClick(final SelectionAdapter adapter, final int position, final View v) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        ViewIntCallback listener = adapter.clickListener;
        if (listener != null) {
            Intrinsics.checkNotNullExpressionValue(v, "view");
            listener.onViewAction(v, position);
        }
    }

    public static final class SelectionViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public View checkView;

        public SelectionViewHolder(final View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            View v = itemView.findViewById(R.id.name); Intrinsics.checkNotNullExpressionValue(v, "itemView.findViewById(R.id.name)"); nameView = (TextView) v;
            v = itemView.findViewById(R.id.check); Intrinsics.checkNotNullExpressionValue(v, "itemView.findViewById(R.id.check)"); checkView = v;
        }

        public final void bind(final SelectionItem item) {
            Intrinsics.checkNotNullParameter(item, "item");
            nameView.setText(item.getName());
            if (item.getChecked()) {
                checkView.setVisibility(View.VISIBLE);
            }
            else {
                // INVISIBLE keeps the check mark's space in the layout, so an unchecked row is
                // laid out the same as a checked one.
                checkView.setVisibility(View.INVISIBLE);
            }
        }
    }
}
