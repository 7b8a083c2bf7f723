// Stand-in for the DisplayIO SDK's ad provider listener (d.e.a.y.b_2 in the adapter): the outcome of loading the queued ads.
package ads.listener;

import ads.error.AdError2;
import ads.interscroller.Ad;

public interface AdProviderListener {
    void onLoaded(Ad ad);

    void onFailedToLoad(AdError2 error);
}
