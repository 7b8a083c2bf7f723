// Stand-in for the DisplayIO SDK's init listener (d.e.a.y.d_2 in the adapter).
package ads.listener;

import ads.error.AdError2;

public interface SdkInitListener {
    void onInit();

    void onInitError(AdError2 error);
}
