package app.listener;

import android.text.Editable;

import c.m.l.c_2;

/**
 * Forwards afterTextChanged with a fixed position, so one listener can tell several fields apart.
 */
public final class TextChangeHandler implements c_2.b_2 {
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
