/*
 * Requests and shows a full-screen AdManPage ad for the mediation layer. requestInterstitial
 * builds AdData from the AdContext extras and destroys any previous page. It then creates a new
 * page with auto-finish set and attaches an AdController that maps SDK callbacks to notifyLoaded,
 * notifyFailed, notifyClicked, notifyDismissed and notifyShown. Finally it starts the request on
 * the main-thread handler, and show displays the page afterwards if one exists.
 */
package com.zensatia.ads.mediation.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mmc.man.data.AdData;
import com.mmc.man.view.AdManView;
import com.zensatia.ads.mediation.AdContext;
import com.zensatia.ads.mediation.AdManager;

import ads.sdk.core.AdController;
import ad.page.AdManPage;

public class MezzomediaInterstitial extends BaseInterstitial {
	private static final String TAG = "MezzomediaInterstitial";

    private AdManPage interstitial;
	/**
	 * Main-looper handler passed to every request, whatever thread requestInterstitial runs on.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * Same setup as the banner adapter; new Handler() binds to the calling thread's looper.
	 */
	public static void onInit(Context context, AdContext adContext) {
        AdManager.enableMediationTracker(true);

        AdManView.y(context, new Handler());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(interstitial != null) {
            interstitial.onDestroy();
            interstitial = null;
        }
    }

    @Override
    public void requestInterstitial(Context context, AdContext adContext) {
        // A missing or non-numeric pub.id, app.id or id throws NumberFormatException before any
        // page is created.
        int pub_id = Integer.parseInt(adContext.getExtraValue("pub.id"));
        int app_id = Integer.parseInt(adContext.getExtraValue("app.id"));
        int id = Integer.parseInt(adContext.getExtraValue("id"));
        String bundle = context.getPackageName();
        String title = context.getPackageManager().getApplicationLabel(context.getApplicationInfo()).toString();
        String market_url = "https://play.google.com/store/apps/details?id="+bundle;


        //광고 설정
        AdData adData = new AdData();
        // Uses type "inter" with "2" and a size of 0 by 0, unlike the banner, which passes its
        // measured size.
        adData.h0("inter", "2", pub_id, app_id, id, market_url, bundle, title , 0, 0);
        adData.o0("0");
        adData.q0("0");
        adData.r0(1);
        // 광고 생성
        if(interstitial != null) {
            interstitial.onDestroy();
        }
        interstitial = new AdManPage(context);
        interstitial.setAutoFinish("1");
        interstitial.setData(adData, new AdController() {
    		@Override
    		public void onAdSuccessCode(Object arg0, String arg1, String type, String status, String arg4) {
    		    String print = "onAdSuccessCode() type:"+type +","+"status:" +status;

    		    // 성공
                if("200".equals(status)) {
                    // A "200" success whose type is "house" is reported as a failure, so only
                    // non-house ads reach notifyLoaded.
                    if("house".equals(type)) {
                        notifyFailed();
                    }else {
                        notifyLoaded();
                    }
                }


    		}

    		@Override
    		public void onAdFailCode(Object arg0, String arg1, String type, String status, String arg4) {
                String print = "onAdFailCode() status:" +status;

                notifyFailed();
    		}

    		@Override
    		public void onAdEvent(Object arg0, String arg1, String type, String arg3, String arg4) {
                String print = "onAdEvent() type:"+type;

                // The "click", "close" and "imp" events map to clicked, dismissed and shown; other
                // types are ignored.
                if("click".equals(type)){
                    notifyClicked();

                }
                else if("close".equals(type)){
                    notifyDismissed();
                }
                else if("imp".equals(type)){
                    notifyShown();
                }

    		}

    		@Override
    		public void onAdErrorCode(Object arg0, String arg1, String type, String arg3, String arg4) {
                String print = "onAdErrorCode() type:"+type;

                notifyFailed();
    		}

    		@Override
    		public void onPermissionSetting(Object arg0, String arg1) {
                String print = "onPermissionSetting() id:"+arg1;
    		}

    	});
        // notifyRequest runs before request, so the request notification precedes any callback
        // fired during the request.
        notifyRequest();
        interstitial.request(handler);
    }

    @Override
    public void show() {
        // show does nothing before the first request or after onDestroy has cleared the page.
        if(interstitial == null) {
            return;
        }
        interstitial.showDialogIfActive();
    }
}
