// Stand-in for the Mezzomedia ad view's side that its bridge tasks report to (the SDK's AdManView
// internals): the listener, the UI handler, the ready flag and the ad core.
package app.ad.bridge;

import android.os.Handler;
import android.os.Looper;

import ads.sdk.core.AdController;

public class AdTaskHost {
    public final AdController controller;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final AdCore adCore = new AdCore();
    public boolean ready;

    public AdTaskHost(AdController controller) {
        this.controller = controller;
    }

    public static AdController getController(AdTaskHost host) {
        return host.controller;
    }

    public static Handler getHandler(AdTaskHost host) {
        return host.handler;
    }

    public static void setReady(AdTaskHost host, boolean ready) {
        host.ready = ready;
    }

    public static AdCore getAdCore(AdTaskHost host) {
        return host.adCore;
    }

    /** The loaded state of the host's ad, brought up to date by refresh once the ad reports ready. */
    public static class AdCore {
        public boolean loaded;

        public void refresh() {
            loaded = true;
        }
    }
}
