/*
 * Wraps an AdManView banner as a BaseAdView for the mediation layer. The first load builds the
 * banner from the AdContext extras: publisher, app and slot ids, plus an optional size. Every load
 * then passes the main-thread handler to the banner and reports the request. The anonymous
 * AdController turns SDK callbacks into notifyLoaded, notifyFailed and notifyClicked, and logs
 * fail and error codes through the two print helpers. onPause, onResume and onDestroy reach the
 * banner only while it exists, and onDestroy clears it so the next load builds a new one.
 */
package com.zensatia.ads.mediation.adapter;

import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.mmc.man.data.AdData;
import com.mmc.man.view.AdManView;
import com.zensatia.ads.mediation.AdContext;
import com.zensatia.ads.mediation.AdManager;
import com.zensatia.ads.mediation.util.DeviceUtil;

import ads.sdk.core.AdController;

public class MezzomediaAdView extends BaseAdView {
	/**
	 * Log tag used by both print helpers.
	 */
	private static final String TAG = "MezzomediaAdView";

    private AdManView m_bannerView;
    /**
     * Bound to the main looper and passed to the banner on every load, whatever thread load runs
     * on.
     */
    private final Handler m_handler = new Handler(Looper.getMainLooper());


    public MezzomediaAdView(Context context) {
        super(context);
    }

    /**
     * Integer.parseInt throws NumberFormatException when pub.id, app.id or id is missing or not
     * numeric, and that exception propagates to the try block in load.
     */
    private void initView(AdContext adContext) {
         int pub_id = Integer.parseInt(adContext.getExtraValue("pub.id"));
         int app_id = Integer.parseInt(adContext.getExtraValue("app.id"));
         int id = Integer.parseInt(adContext.getExtraValue("id"));
         String bundle = getContext().getPackageName();
         String title = getContext().getPackageManager().getApplicationLabel(getContext().getApplicationInfo()).toString();
         // Store page link built from the package name, so package com.example.app gives a URL
         // ending in id=com.example.app.
         String market_url = "https://play.google.com/store/apps/details?id="+bundle;

         Point adSize = DeviceUtil.parseSize(getContext(), adContext.getExtraValue("size"), 0);
         // If parseSize yields null, the banner falls back to a 320 by 50 size.
         if(adSize == null) {
            adSize = new Point(320, 50);
         }

         // Only the height is changed, using adSize.y converted by pxFromDP. getLayoutParams
         // returns null on a view that has none yet, so this view must already carry layout params
         // before the first load.
         getLayoutParams().height = (int) DeviceUtil.pxFromDP(getContext(), adSize.y);

         //광고 설정
         AdData adData = new AdData();
         // The type string is "banner" with "1", and the width and height come from adSize, whose
         // height was converted above as dp.
         adData.h0("banner", "1", pub_id, app_id, id, market_url, bundle, title , adSize.x, adSize.y);
         adData.r0(1);
         adData.o0("0");
         // 광고 생성
         m_bannerView = new AdManView(getContext());
         // The controller below is the only route by which this adapter learns the ad's outcome.
         m_bannerView.K(adData, new AdController() {
            @Override
            public void onAdSuccessCode(Object o, String s, String type, String status, String con_status) {
               String print = "onAdSuccessCode() type:"+type +","+"status:" +status;
                // 성공
                if("200".equals(status)) {
                  notifyLoaded();
                }
            }
            @Override
            public void onAdFailCode(Object o, String s, String type, String status, String con_status) {
               String print = "onAdFailCode() status:" +status;

               // Failure is reported for every fail callback before the status is logged, whatever
               // its value.
               notifyFailed();
               printAdFailCode(status);
            }
            @Override
            public void onAdEvent(Object o, String s, String type, String status, String con_status) {
               String print = "onAdEvent() type:"+type;

               // Only "click" events are forwarded; any other event type is ignored.
               if("click".equals(type)){
                  notifyClicked();

               }
            }
            @Override
            public void onAdErrorCode(Object o, String s, String type, String status, String con_status) {
               String print = "onAdErrorCode() type:"+type;

               notifyFailed();
               // The error code arrives in the type string and is parsed to an int for the switch
               // in printAdErrorCode.
               printAdErrorCode(Integer.parseInt(type));
            }
            @Override
            public void onPermissionSetting(Object o, String s) {
               String print = "onPermissionSetting() id:"+s;
            }
         });
         // This adapter view itself is passed to the banner once the controller is set.
         m_bannerView.r(this);
    }


    /**
     * Static hook run before any instance exists. new Handler() without a looper binds to the
     * calling thread's looper, so this must run on a thread that has one.
     */
    public static void onInit(Context context, AdContext adContext) {
       AdManager.enableMediationTracker(true);
       // Init App

        AdManView.y(context, new Handler());
    }

    /**
     * Covers every code from -15 to -1, logging a fixed name for each; any other value falls to
     * default and logs nothing.
     */
    private void printAdErrorCode(int adErrorCode) {
        switch (adErrorCode) {
            case -15:
                //TODO 너무 많은 요청
               Log.e(TAG, "ERROR_TOO_MANY_REQUESTS");
                break;
            case -14:
                //TODO 리소스를 찾을 수 없음
               Log.e(TAG, "ERROR_FILE_NOT_FOUND");
                break;
            case -13:
                //TODO 파일을 사용할 수 없음
               Log.e(TAG, "ERROR_FILE");
                break;
            case -12:
                //TODO 잘못되거나 잘못된 url
               Log.e(TAG, "ERROR_BAD_URL");
                break;
            case -11:
                //TODO HTTPS 요청 중 SSL 오류 발생
               Log.e(TAG, "ERROR_FAILED_SSL_HANDSHAKE");
                break;
            case -10:
                //TODO scheme이 잘못됨
               Log.e(TAG, "ERROR_UNSUPPORTED_SCHEME");
                break;
            case -9:
                //TODO 너무 많은 redirect가 발생함
               Log.e(TAG, "ERROR_REDIRECT_LOOP");
                break;
            case -8:
                //TODO 지정된 시간 안에 서버 연결하지 못함
               Log.e(TAG, "ERROR_TIMEOUT");
                break;
            case -7:
                //TODO 네트워크 오류로 서버 연결 실패 또는 중단 된 경우
               Log.e(TAG, "ERROR_IO");
                break;
            case -6:
               Log.e(TAG, "ERROR_CONNECT");
                //TODO 인터넷 연결 끊김
                break;
            case -5:
               Log.e(TAG, "ERROR_PROXY_AUTHENTICATION");
                //TODO 프록시 인증실패
                break;
            case -3:
               Log.e(TAG, "ERROR_UNSUPPORTED_AUTH_SCHEME");
                //TODO 지원되지 않는 SSL 암호화 스키마
                break;
            case -2:
               Log.e(TAG, "ERROR_HOST_LOOKUP");
                //TODO 서버 연결을 찾지 못함
                break;
            case -4:
               Log.e(TAG, "APP_LIFECYCLE_BACK");
                //TODO APP 동작 시
                break;
            case -1:
               Log.e(TAG, "ERROR_UNKNOWN");
                //TODO 알 수 없는 이유로 서버 연결 실패
                break;
            default:
                break;
        }
    }

    /**
     * Compares the status string against fixed codes in order and logs the first match; a status
     * matching none logs nothing.
     */
    private void printAdFailCode(String status) {
        if ("404".equals(status)) {
            Log.e(TAG, "NOAD");
            //TODO 광고 없음
        }else if ("408".equals(status)) {
            Log.e(TAG, "TIMEOUT");
        } else if ("415".equals(status)) {
            Log.e(TAG, "ERROR_PARSING");
            //TODO XML Parsing 오류
        }
        //TODO 광고 호출까지 최대 시간 경과
        else if ("498".equals(status)) {
            Log.e(TAG, "DUPLICATIONCALL");
            //TODO 광고 호출 중 다시 요청
        } else if ("499".equals(status)) {
            Log.e(TAG, "ERROR");
            //TODO 오류
        } else if ("501".equals(status)) {
            Log.e(TAG, "ERROR_NOTSUPPORT_BROWSER");
            //TODO 지원하지 않는 BROWSER 클릭
        } else if ("502".equals(status)) {
            Log.e(TAG, "ERROR_NOTSUPPORT_IOS");
            //TODO 지원하지 않는 IOS
        } else if ("503".equals(status)) {
            Log.e(TAG, "ERROR_NOTSUPPORT_ANDROID");
            //TODO 지원하지 않는 ANDROID
        } else if ("405".equals(status)) {
            // 선언 안함.
            Log.e(TAG, "NEEDSYNC");
        }
        //TODO 서버 Time Sync시 오류
        else if ("1000".equals(status)) {
            Log.e(TAG, "DEVICE_NETWORK_ERROR");
            //TODO 네트워크 연결 불안정
        } else if ("408".equals(status)) {
            Log.e(TAG, "DEVICE_RENDERING_TIMEOUT");
        } else if ("2000".equals(status)) {
            Log.e(TAG, "DEVICE_SETTING_ERROR");
            //TODO 설정문제 로그 확인 필요
        } else if ("3000".equals(status)) {
            Log.e(TAG, "DEVICE_AD_INTERVAL");
            // 선언 안함.
        } else if ("5000".equals(status)) {
            Log.e(TAG, "APP_LIFECYCLE_BACK");
            //TODO APP 동작 시
        }
    }



    @Override
    public void load(AdContext adContext) {
    	// The banner is built only on the first load; later loads reuse it and only hand it the
    	// handler again.
    	if(m_bannerView == null) {
           try{
    		   initView(adContext);
           }catch (Exception e){
              final String print = "load ex:" + e.getMessage();
           }
    	}

       m_bannerView.H(m_handler);
    	notifyRequest();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    	// A second onDestroy skips the banner, and clearing the field makes the next load call
    	// initView again.
    	if(m_bannerView != null) {
            m_bannerView.C();
            m_bannerView = null;
        }
        removeAllViews();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause and resume reach the banner only between a successful initView and onDestroy.
        if(m_bannerView != null) m_bannerView.D();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(m_bannerView != null) m_bannerView.E();
    }
}
