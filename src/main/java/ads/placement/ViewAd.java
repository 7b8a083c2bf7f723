/*
 * A placement that makes its view by creating a BannerAdView2 for itself and returning that view's
 * container.
 */
package ads.placement;

import android.content.Context;
import android.view.View;
import banner.BannerAdView2;

public class ViewAd extends AdPlacement {

    public ViewAd(String placement) {
        super(placement);
    }

    public View createView(Context context, String placement) {
        return new BannerAdView2(context,this,placement).getContainer();
    }
}
