/*
 * Holds a plain input string and three LiveData strings for display, preview and error text. It
 * has no logic, so callers set and read the fields directly.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class InputViewModel extends ViewModel {
    /**
     * Starts empty rather than null, and setInput rejects null through the Kotlin check.
     */
    public String input = "";
    /**
     * Each of these LiveData fields holds null until a caller sets it.
     */
    public final MutableLiveData<String> display = new MutableLiveData<>();
    public final MutableLiveData<String> preview = new MutableLiveData<>();
    public final MutableLiveData<String> error = new MutableLiveData<>();

    public final MutableLiveData<String> getDisplay() {
        return this.display;
    }

    public final MutableLiveData<String> getError() {
        return this.error;
    }

    public final MutableLiveData<String> getPreview() {
        return this.preview;
    }

    public final String getInput() {
        return this.input;
    }

    public final void setInput(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.input = str;
    }
}
