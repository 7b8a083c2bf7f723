// Stand-in for the DisplayIO SDK's ad request listener (d.e.a.y.c_2 in the adapter): the ad server's answer to a placement request.
package ads.listener;

import ads.error.AdError2;
import ads.placement.AdQueueLoader;

public interface AdRequestListener {
    void onAdReceived(AdQueueLoader adQueueLoader);

    void onNoAds(AdError2 error);
}
