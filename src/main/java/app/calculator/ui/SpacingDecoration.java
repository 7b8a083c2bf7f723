/*
 * Adds a fixed bottom gap under RecyclerView items by writing bottomSpacing into the bottom of the
 * offsets rectangle that RecyclerView passes in for each child, leaving the adapter's final
 * position without it.
 */
package app.calculator.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class SpacingDecoration extends RecyclerView.ItemDecoration {
    /**
     * Gap in pixels, since RecyclerView applies item offsets in pixels.
     */
    public final int bottomSpacing;

    public SpacingDecoration(int bottomSpacing) {
        this.bottomSpacing = bottomSpacing;
    }

    // Adds the spacing below every item except the last one
    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter == null) {
            return;
        }
        // Example: with 5 items the last index is 4, so positions 0 to 3 get bottomSpacing and
        // position 4 keeps the rect's existing bottom.
        if (recyclerView.getChildAdapterPosition(view) != adapter.getItemCount() - 1) {
            rect.bottom = this.bottomSpacing;
        }
    }
}
