package app.dialog;

import android.view.View;

/**
 * Callback that receives a root View and an int position for an action.
 */
public interface ViewIntCallback {
    void onViewAction(View root, int position);
}
