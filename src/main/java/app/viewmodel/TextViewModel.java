package app.viewmodel;

import c.t.h0;
import c.t.x;

public final class TextViewModel extends h0 {
    /**
     * Getter returns this same holder instance on every call.
     */
    public final x<String> liveText = new x<>();

    public final x<String> getLiveText() {
        return this.liveText;
    }
}
