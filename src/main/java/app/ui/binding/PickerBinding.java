/*
 * Binds a date picker dialog layout to a DatePickerDialogFragment and to a TextViewModel's
 * editable text. The dialog supplies the title, hint, message and cancel option, which decide the
 * visibility of the input field and the left container. The model's live text is shown in the
 * input field and written back as the user types, through textAttrChanged. As in the other
 * bindings, setters and LiveData changes set bits in mDirtyFlags, and executeBindings applies only
 * the parts whose masks match. Clicks on the two containers come back through onItemClick as
 * cancel or confirm.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.dialog.DatePickerDialogFragment;
import app.listener.ClickHandler;
import app.viewmodel.TextViewModel;

import com.zensatia.calculator.R;

public class PickerBinding extends BaseNumberPickerBinding implements ClickHandler.ClickListener {

    // Views
    public final RelativeLayout leftPickerContainer;
    public final RelativeLayout rightPickerContainer;
    public final LinearLayout rootLayout;
    public final TextView titleText;

    // Writes the edited text back into the view model's live text
    public InverseBindingListener textAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(PickerBinding.this.inputText);
            TextViewModel textVM = PickerBinding.this.viewModel;
            if (textVM != null) {
                MutableLiveData<String> liveText = textVM.getLiveText();
                if (liveText != null) {
                    liveText.setValue(text);
                }
            }
        }
    };

    public final View.OnClickListener clickCallbackUp;
    public final View.OnClickListener clickCallbackDown;

    /**
     * Bit 0 is the live-text LiveData, bit 1 the dialog, bit 2 the text model and bit 3 a full
     * invalidate.
     */
    public long mDirtyFlags = -1L;
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps views with no binding expression to slots 5-9 of the bindings array, which the
        // constructor hands to the superclass.
        sViewsWithIds.put(R.id.picker_left, 5);
        sViewsWithIds.put(R.id.picker_center, 6);
        sViewsWithIds.put(R.id.picker_right, 7);
        sViewsWithIds.put(R.id.seperator_upper, 8);
        sViewsWithIds.put(R.id.seperator_lower, 9);
    }

    public PickerBinding(DataBindingComponent lbc, View rootView) {
        this(lbc, rootView, ViewDataBinding.mapBindings(lbc, rootView, 10, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean onFieldChange(int fieldId, Object source, int bindId) {
        switch (fieldId) {
            case 0:
                return onChangeText((MutableLiveData<String>) source, bindId);
            default:
                return false;
        }
    }


    @Override
    public void setViewModel(DatePickerDialogFragment dialog) {
        this.presenter = dialog;
        synchronized (this) {
            // Bit 1 (0x2) is in mask 0xA, so a new dialog refreshes the title, hint and both
            // visibilities, but not the input text.
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setPresenter(TextViewModel presenter) {
        this.viewModel = presenter;
        synchronized (this) {
            // Bit 2 (0x4) is in mask 0xD, so a new text model rereads and re-registers its live
            // text.
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void invalidateAll() {
        synchronized (this) {
            // Bit 3 (0x8) is in both masks and in the listener block, so a full pass redoes
            // everything.
            this.mDirtyFlags = 1 << 3;
        }
        requestRebind();
    }

    /**
     * No BR ids are generated, so no variable is set by id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public final boolean onChangeText(MutableLiveData<String> observable, int fieldId) {
        if (fieldId != 0) return false;
        synchronized (this) {
            this.mDirtyFlags |= 1 << 0;
        }
        return true;
    }

    @Override
    public final void onItemClick(int viewCode, View sourceView) {
        DatePickerDialogFragment dialog;
        switch (viewCode) {
            case 1:
                dialog = presenter;
                boolean bool = (dialog != null) ? true : false;
                if (bool) dialog.onCancelClicked();
                break;
            case 2:
                dialog = presenter;
                bool = (dialog != null) ? true : false;
                if (bool) dialog.onConfirmClicked();
                break;
        }
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        DatePickerDialogFragment dialog = presenter;
        TextViewModel textVM = viewModel;
        // 0xA means the dialog changed or a full invalidate is running.
        long maskA = flags & 0xAL;
        String title;
        String hint;
        int inputVis;
        int cancelVis;

        if (maskA != 0) {
            String msg;
            boolean showCompat;
            if (dialog != null) {
                msg = dialog.getMessage();
                hint = dialog.getHint();
                showCompat = dialog.getShowCancel();
                title = dialog.getTitle();
            } else {
                title = null;
                msg = null;
                hint = null;
                showCompat = false;
            }
            if (maskA != 0) {
                flags |= showCompat ? 32L : 16L;
            }
            boolean hasMessage = msg != null;
            // The input field starts as View.GONE (8) and becomes visible only when the dialog has
            // a non-null message; for example, a dialog whose getMessage returns null hides it.
            inputVis = 8;
            // The left container is shown only when getShowCancel is true, otherwise it is GONE.
            cancelVis = showCompat ? 0 : 8;
            if ((flags & 0xAL) != 0) {
                flags |= hasMessage ? 128L : 64L;
            }
            if (hasMessage) {
                inputVis = 0;
            }
        } else {
            title = null;
            hint = null;
            inputVis = 0;
            cancelVis = 0;
        }

        // 0xD covers a live-text change, a new text model or a full invalidate.
        long maskD = flags & 0xDL;
        String value;
        if (maskD != 0) {
            LiveData<String> observable = (textVM != null) ? textVM.getLiveText() : null;
            // Registering under id 0 ties later text changes to onFieldChange case 0; with a null
            // model, any earlier registration is dropped.
            updateLiveDataRegistration(0, observable);
            value = (observable != null) ? observable.getValue() : null;
        } else {
            value = null;
        }

        if ((flags & 0xAL) != 0) {
            TextViewBindingAdapter.setText(titleText, title);
            leftPickerContainer.setVisibility(cancelVis);
            inputText.setHint(hint);
            inputText.setVisibility(inputVis);
        }

        if ((flags & 0x8L) != 0) {
            leftPickerContainer.setOnClickListener(clickCallbackUp);
            rightPickerContainer.setOnClickListener(clickCallbackDown);

            // Only the after-change hook is set, so every edit triggers textAttrChanged; this runs
            // on full passes only, so the watcher is attached once.
            TextViewBindingAdapter.setTextWatcher(inputText, null, null, null, textAttrChanged);
        }

        if (maskD != 0) {
            TextViewBindingAdapter.setText(inputText, value);
        }

    }

    public PickerBinding(DataBindingComponent lbc, View rootView, Object[] bindings) {
        // The 1 is the single LiveData slot this binding observes.
        super(lbc, rootView, 1, (EditText) bindings[2], (NumberPicker) bindings[6], (NumberPicker) bindings[5],
                (NumberPicker) bindings[7], (View) bindings[9], (View) bindings[8]);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        titleText = (TextView) bindings[1];
        titleText.setTag(null);
        leftPickerContainer = (RelativeLayout) bindings[3];
        leftPickerContainer.setTag(null);
        rightPickerContainer = (RelativeLayout) bindings[4];
        rightPickerContainer.setTag(null);
        inputText.setTag(null);
        setRootTag(rootView);
        // The ids 1 and 2 here are the cases onItemClick switches on.
        clickCallbackUp = new ClickHandler(this, 1);
        clickCallbackDown = new ClickHandler(this, 2);
        // Called last, so the first pass sees every view and callback already assigned.
        invalidateAll();
    }
}
