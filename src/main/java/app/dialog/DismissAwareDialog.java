/*
 * Bottom-sheet dialog that calls a stored dismiss listener inside its own dismiss() before the
 * normal dismissal runs. setOnDismissAction adapts a Kotlin function into that listener and
 * replaces any earlier one.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DismissAwareDialog extends com.google.android.material.bottomsheet.BottomSheetDialog {
    public DialogInterface.OnDismissListener dismissListener;

    public DismissAwareDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void dismiss() {
        DialogInterface.OnDismissListener onDismissListener = dismissListener;
        if (onDismissListener != null) {
            // Runs before super.dismiss(), so the callback sees the dialog while it is still
            // showing.
            onDismissListener.onDismiss(this);
        }
        super.dismiss();
    }

    public final void setOnDismissAction(final Function1<? super DialogInterface, Unit> listener) {
        dismissListener = dialog -> listener.invoke(dialog);
    }

}
