/*
 * Click listener bound to a fixed position that forwards each click as the position plus the
 * clicked view, so one ClickListener can tell handlers apart.
 */
package app.listener;

import android.view.View;

public final class ClickHandler implements View.OnClickListener {
    public final ClickListener listener;
    public final int position;

    public ClickHandler(ClickListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        listener.onItemClick(position, view);
    }

    public interface ClickListener {
        void onItemClick(int position, View view);
    }

}
