// Stand-in for the com.zenvitec ad-network loader's Outbrain loader (absent; the Outbrain SDK can't be had): the
// recommendation comes from the local ad source (network "outbrain", the widget id).
package com.zenvitec.adnadloader.outbrain;

import android.view.View;

import com.outbrain.OBSDK.FetchRecommendations.OBRequest;
import com.zenvitec.adnadloader.AdnViewBinder;
import com.zenvitec.adnadloader.SdkAdLoader;
import com.zenvitec.adnadloader.SdkRenderer;
import com.zenvitec.imageloader.ImageLoader;

import io.reactivex.Single;
import stub.ads.LocalAdSource;

public class OutbrainAdLoader implements SdkAdLoader {
    private final OBRequest request;

    public OutbrainAdLoader(OBRequest request) {
        this.request = request;
    }

    @Override
    public Single<SdkRenderer> createRenderer() {
        return Single.fromCallable(() -> {
            LocalAdSource.Answer answer = LocalAdSource.request("outbrain", request.getWidgetId());
            if (answer == null || !answer.isAd()) {
                throw new IllegalStateException("Outbrain no recommendation");
            }
            return new SdkRenderer() {
                @Override
                public void render(AdnViewBinder viewBinder, ImageLoader imageLoader) {
                    viewBinder.getTitleTextView().setText(answer.title);
                    if (viewBinder.getBodyTextView() != null) {
                        viewBinder.getBodyTextView().setText(answer.text);
                    }
                    viewBinder.getMediaView().setBackgroundColor(answer.color);
                    View.OnClickListener click = v -> {
                        LocalAdSource.openClick(v.getContext(), answer);
                        if (viewBinder.getSdkAdClickListener() != null) {
                            viewBinder.getSdkAdClickListener().onAdClicked(v);
                        }
                    };
                    viewBinder.getContainerView().setOnClickListener(click);
                    viewBinder.getTitleTextView().setOnClickListener(click);
                }

                @Override
                public void destroy() {
                }
            };
        });
    }
}
