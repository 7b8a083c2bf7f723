/*
 * Base binding for a layout with a single text editor: it keeps the EditText reference and
 * declares setters for a dialog fragment variable and an input view model, leaving storage and
 * rebinding to subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.dialog.GradePointDialogFragment;
import app.viewmodel.InputViewModel;

public abstract class EditorBinding extends ViewDataBinding {
    public final EditText editText;
    public GradePointDialogFragment editorModel;
    public InputViewModel editorViewModel;

    public EditorBinding(Object bindingComponent, View root, int localFieldCount, EditText editText) {

        super(bindingComponent, root, localFieldCount);
        this.editText = editText;
    }

    public abstract void setEditorModel(@Nullable GradePointDialogFragment editorModel);

    public abstract void setEditorViewModel(@Nullable InputViewModel editorViewModel);
}
