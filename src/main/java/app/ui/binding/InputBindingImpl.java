/*
 * Binds a layout of seven views to a GradePointDialogFragment and an InputViewModel. Setters and
 * LiveData callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the object lock and updates just the views whose inputs
 * changed. Three view-model LiveData values are observed through slots 0 to 2, while the input
 * string and the dialog's initialized flag are read only during a pass. Four ClickHandlers route
 * view clicks into onItemClick, which calls into the dialog, and inputListener writes typed text
 * back to the display LiveData.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.dialog.GradePointDialogFragment;
import app.listener.ClickHandler;
import app.viewmodel.InputViewModel;

import com.zensatia.calculator.view.InputText;

public class InputBindingImpl extends EditorBinding implements ClickHandler.ClickListener {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    /**
     * Bit map of pending work: 0x1, 0x2 and 0x4 mark changes in the LiveData held in slots 0, 1
     * and 2, 0x8 a new editorModel, 0x10 a new editorViewModel, and 0x20 a full rebind. It starts
     * at -1 with every bit set, and the constructor's invalidateAll narrows it to 0x20. Every read
     * and write holds the lock on this object.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout inputContainer;
    public final TextView titleView;
    public final InputText firstInput;
    public final InputText secondInput;
    public final RelativeLayout actionContainer;
    public final RelativeLayout clearContainer;

    /**
     * Each listener forwards clicks to onItemClick with its own id; they are attached to the views
     * only in the full-rebind pass of executeBindings.
     */
    public final View.OnClickListener clearClickListener;
    public final View.OnClickListener secondClickListener;
    public final View.OnClickListener actionClickListener;
    public final View.OnClickListener firstClickListener;

    public InputBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the seven views of the layout into an array indexed 0 to 6, which
        // the other constructor unpacks; sViewsWithIds is null, so no view is placed by id.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public InputBindingImpl(final DataBindingComponent bindingComponent,
                            final View root,
                            final Object[] bindings) {
        // 3 is the number of observable slots the base class keeps, matching localFieldId 0 to 2
        // in onFieldChange; the view at index 2 becomes the base class's editText.
        super(bindingComponent, root, 3, (EditText) bindings[2]);

        // mapBindings found each view through its tag, so the tag is cleared once the view is held
        // in a field.
        this.editText.setTag(null);

        inputContainer = (LinearLayout) bindings[0];
        inputContainer.setTag(null);

        titleView = (TextView) bindings[1];
        titleView.setTag(null);

        firstInput = (InputText) bindings[3];
        firstInput.setTag(null);

        secondInput = (InputText) bindings[4];
        secondInput.setTag(null);

        actionContainer = (RelativeLayout) bindings[5];
        actionContainer.setTag(null);

        clearContainer = (RelativeLayout) bindings[6];
        clearContainer.setTag(null);
        // Links this binding to the root view so it can be looked up from the view later.
        setRootTag(root);

        // The ids are the cases of onItemClick, not the order of construction.
        clearClickListener = new ClickHandler(this, 4);
        secondClickListener = new ClickHandler(this, 2);
        actionClickListener = new ClickHandler(this, 3);
        firstClickListener = new ClickHandler(this, 1);

        // Sets the dirty state to 0x20 and requests the first pass, which installs the listeners
        // and fills every view.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when a LiveData registered in a slot changes; the slot number picks the handler
        // and so the dirty bit. Returning true tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeFirstText((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeTitle((MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangeSecondText((MutableLiveData<String>) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setEditorModel(GradePointDialogFragment viewModel) {
        // The field is written outside the lock and only the dirty bit is set under it; the pass
        // reads the field when it runs. Bit 0x8 makes the next pass recompute the action
        // container's visibility.
        this.editorModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setEditorViewModel(InputViewModel viewModel) {
        // Bit 0x10 makes the next pass re-read all three LiveData and the input string from the
        // new view model and move the slot registrations to it.
        this.editorViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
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
            // Any set bit, including the initial 0x20, counts as a pending binding.
            return mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: every mask tested in executeBindings includes 0x20, so the
            // lower bits add nothing while it is set.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    public final boolean onChangeFirstText(MutableLiveData<String> observable, int fieldId) {
        // fieldId 0 means the whole LiveData value changed; any other id is ignored and returns
        // false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeTitle(MutableLiveData<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeSecondText(MutableLiveData<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // Ids match the ClickHandlers made in the constructor: 1 is firstInput, 2 secondInput, 3
        // actionContainer, 4 clearContainer. Each case copies editorModel to a local and does
        // nothing while it is null.
        switch (sourceId) {
            case 1: {
                final GradePointDialogFragment viewModel = editorModel;
                if ((viewModel != null)) {
                    viewModel.showCreditPicker();
                }
                break;
            }
            case 2: {
                final GradePointDialogFragment viewModel = editorModel;
                if ((viewModel != null)) {
                    viewModel.showGradePicker();
                }
                break;
            }
            case 3: {
                final GradePointDialogFragment viewModel = editorModel;
                if ((viewModel != null)) {
                    viewModel.dismissDialog();
                }
                break;
            }
            case 4: {
                final GradePointDialogFragment viewModel = editorModel;
                if ((viewModel != null)) {
                    viewModel.applyAndDismiss();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking the flags and zeroing them in one locked step means a change that arrives during
        // this pass sets fresh bits for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        GradePointDialogFragment dialog = editorModel;
        InputViewModel vm = editorViewModel;

        String errorObservable = null;
        String inputValue = null;
        String displayObservable = null;
        String previewObservable = null;

        // Defaults to 0, which is View.VISIBLE, but it is only applied under the same 0x28 test
        // that assigns it.
        int isTutorialVObservable = 0;
        // 0x28 means the initial bind or a new editorModel. getInitialized is read only here and is
        // not observed, so a later change shows only after setEditorModel runs again.
        if ((dirtyFlags & 0x28L) != 0) {
            // With no dialog, isCalculate stays false, so the action container is set to GONE.
            boolean isCalculate = false;
            if (dialog != null) {
                isCalculate = dialog.getInitialized();
            }

            if ((dirtyFlags & 0x28L) != 0) {
                if (isCalculate) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }

            isTutorialVObservable = isCalculate ? View.VISIBLE : View.GONE;
        }

        // 0x37 covers the three LiveData bits, a new view model and a full rebind. Example: a
        // change to the preview LiveData sets only 0x2; of the inner masks only 0x32 matches, so
        // only the preview is re-read and later only firstInput's text is set.
        if ((dirtyFlags & 0x37L) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                LiveData displayLiveData = vm != null ? vm.getError() : null;
                // Registering under slot 0 ties this LiveData to onChangeFirstText, so later
                // changes set 0x1; with a null view model null is registered and the text stays
                // null.
                updateLiveDataRegistration(0, displayLiveData);
                if (displayLiveData != null) {
                    errorObservable = (String) displayLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x30L) != 0 && vm != null) {
                // getInput is a plain read with no registration, so titleView refreshes only on a
                // new view model or a full rebind.
                inputValue = vm.getInput();
            }
            if ((dirtyFlags & 0x32L) != 0) {
                LiveData errorLiveData1 = vm != null ? vm.getPreview() : null;
                updateLiveDataRegistration(1, errorLiveData1);
                if (errorLiveData1 != null) {
                    displayObservable = (String) errorLiveData1.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                LiveData previewLiveData = vm != null ? vm.getDisplay() : null;
                updateLiveDataRegistration(2, previewLiveData);
                if (previewLiveData != null) {
                    previewObservable = (String) previewLiveData.getValue();
                }
            }
        }

        if ((dirtyFlags & 0x34L) != 0) {
            // editText shows the display LiveData, which inputListener also writes, making this a
            // two-way binding.
            TextViewBindingAdapter.setText(editText, previewObservable);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The watcher is installed only on a full rebind; its after-change callback is
            // inputListener, so each edit pushes the text into the view model.
            TextViewBindingAdapter.setTextWatcher(editText, null, null,
                    null, inputListener);
            firstInput.setOnClickListener(this.firstClickListener);
            this.secondInput.setOnClickListener(this.secondClickListener);
            actionContainer.setOnClickListener(this.actionClickListener);
            clearContainer.setOnClickListener(this.clearClickListener);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            TextViewBindingAdapter.setText(titleView, inputValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(firstInput, displayObservable);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(secondInput, errorObservable);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            actionContainer.setVisibility(isTutorialVObservable);
        }
    }

    // Writes text typed into the edit field back to the view model
    public InverseBindingListener inputListener = new InverseBindingListener() {
        // This field initializer runs before the constructor body, so the listener exists before
        // invalidateAll schedules the pass that installs it. With no view model or no display
        // LiveData, the typed text is dropped.
        @Override
        public void onChange() {
            String displayString = TextViewBindingAdapter.getTextString(editText);
            InputViewModel expr = editorViewModel;
            final boolean hasValue = expr != null;
            if (hasValue) {
                final MutableLiveData<String> displayObservable = expr.getDisplay();
                final boolean hasVObservable = displayObservable != null;
                if (hasVObservable) {
                    // Setting the display LiveData fires slot 2, so the next pass sets editText
                    // back to the same text; TextViewBindingAdapter.setText returns early for
                    // unchanged text, which keeps the edit from looping.
                    displayObservable.setValue(displayString);
                }
            }
        }
    };
}
