/*
 * Data-binding after-text-changed adapter holding a fixed position. Each edit is forwarded to a
 * TextChangeListener with that position and the changed Editable, so one listener can tell many
 * handlers apart.
 */
package app.listener;

import android.text.Editable;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class TextChangeHandler implements TextViewBindingAdapter.AfterTextChanged {
    public interface TextChangeListener {
        void onTextEdited(int position, Editable editable);
    }

    public final TextChangeListener listener;
    public final int position;

    public TextChangeHandler(TextChangeListener textChangeListener, int position) {
        listener = textChangeListener;
        this.position = position;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        listener.onTextEdited(position, editable);
    }

}
