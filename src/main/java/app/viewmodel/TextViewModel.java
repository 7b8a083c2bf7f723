/*
 * Holds one LiveData string for views to observe. Its value stays null until someone sets it.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class TextViewModel extends ViewModel {
    public final MutableLiveData<String> liveText = new MutableLiveData<>();

    public final MutableLiveData<String> getLiveText() {
        return this.liveText;
    }
}
