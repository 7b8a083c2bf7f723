package app.viewmodel;

import c.t.h0;
import c.t.x;

import i.g0.d.Intrinsics;

public final class InputViewModel extends h0 {
    /**
     * input starts empty, never null. The display, preview and error holders are each returned as
     * the same instance by their getters.
     */
    public String input = "";
    public final x<String> display = new x<>();
    public final x<String> preview = new x<>();
    public final x<String> error = new x<>();

    public final x<String> getDisplay() {
        return this.display;
    }

    public final x<String> getError() {
        return this.error;
    }

    public final x<String> getPreview() {
        return this.preview;
    }

    public final String getInput() {
        return this.input;
    }

    public final void setInput(String str) {
        Intrinsics.e(str, "<set-?>");
        this.input = str;
    }
}
