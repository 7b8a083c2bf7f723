/*
 * Holds a context and the current ad listener, which setListener can replace.
 */
package ads.core;

import android.content.Context;

public class AdListenerHolder {
    public AdEventListener listener;
    public final Context context;

    public AdListenerHolder(Context context) {
        this.context = context;
    }

    public void setListener(AdEventListener listener) {
        this.listener = listener;
    }
}
