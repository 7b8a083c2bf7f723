// Stand-in for the (old) Criteo SDK's com.criteo.Criteo: initialising does nothing; its ad types and listener.
package com.criteo;

import android.content.Context;
import android.util.Log;

public class Criteo {

    public enum ADType {
        BANNER, INTERSTITIAL, NATIVE
    }

    public interface OnCriteoAdListener {
        void onAdRequest(ADType adType);

        void onAdFetched(ADType adType);

        void onAdRequestFailed(ADType adType);

        void onAdClicked(ADType adType);

        void onAdClosed(ADType adType);

        void onAdDisplayNoAd(ADType adType);

        void onAdDisplayed(ADType adType);

        void onAdRequestFiltered(ADType adType);
    }

    private Criteo() {
    }

    public static void initialize(Context context) {
        Log.d("Criteo", "initialize");
    }
}
