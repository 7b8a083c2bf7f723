/*
 * Adapts CompoundButton's checked-change callback so that one CheckedListener can serve many
 * handlers. Each handler carries a position fixed at construction, and every change is forwarded
 * with that position first, then the button and the new checked state.
 */
package app.listener;

import android.widget.CompoundButton;

public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {
    public interface CheckedListener {
        void onItemChecked(int position, CompoundButton buttonView, boolean isChecked);
    }

    public final CheckedListener listener;
    public final int position;

    public CheckedChangeHandler(CheckedListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        listener.onItemChecked(position, buttonView, isChecked);
    }

}
