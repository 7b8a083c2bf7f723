/*
 * Exposes methods that page JavaScript in a WebView calls for logs, events, failures, successes,
 * MRAID messages and foreground checks, and builds javascript: URLs to call back into the page.
 * WebView runs these interface methods off the UI thread, so each one posts its work to handler.
 * The AdController listener is always called there, with adManView as the target and adData.r() as
 * the second value. adForegroundCheck is the one path that decides something on the calling
 * thread, using lifecycleState. adData and listener must be set before the page calls in, because
 * they are used without a null check.
 */
package app.ad.bridge;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.mmc.man.data.AdData;
import com.mmc.man.view.AdManView;

import ads.sdk.common.AdHelper;
import ads.sdk.common.AdLog;
import ads.sdk.core.AdController;

/**
 * JavaScript interface 객체
 *
 */
public class AdJsBridge {
	public Context context = null;
	public AdController listener = null;
	public AdData adData;
	public AdManView adManView = null;
	/**
	 * Handler that every interface method posts to; all listener calls run on its thread.
	 */
	public Handler handler;
	public WebView webView;
	/**
	 * Passed to AdHelper.isAppInBackground by adForegroundCheck. It starts as "1", the constructor
	 * sets it to "1" again, and setLifecycleState changes it.
	 */
	public String lifecycleState = "1";

	
	/**
	 * 생성자
	 * @param context
	 * @param uiHandler 콜백을 실행할 핸들러
	 * @param listener 광고 이벤트 리스너
	 */
	public AdJsBridge(final Context context, Handler uiHandler, final AdData adData, final AdManView adManView, final WebView webView, final AdController listener) {
		 this.context = context;
		 this.listener = listener;
		 this.adManView = adManView;
		 this.adData = adData;
		 this.handler = uiHandler;
		 this.webView = webView;
		 this.lifecycleState = "1";
	}

	/**
	 * webLogCallback
	 * @param url 로그 메시지
	 */
	@JavascriptInterface
	public void adLog(final String widgetKey, final String token,  final String url) {
		// Only url is logged; widgetKey and token are ignored.
		handler.post(new Runnable() {
			@Override
			public void run() {
				AdLog.log(url);
			}
		});
	}
	
	@JavascriptInterface
	public void adForegroundCheck(final String widgetKey, final String token, final String jsonString) {
		// Checked on the calling WebView thread rather than on handler, so it uses lifecycleState
		// as last set.
		boolean isBg = AdHelper.isAppInBackground(context, this.lifecycleState);
		AdLog.info("bridge adForegroundCheck : type " + widgetKey + " status " + token + " jsonDataString : " + jsonString );
		if (!isBg) {	// foreground
			AdLog.info("bridge adForegroundCheck : foreground ");
			// return foreground check
			handler.post(new Runnable() {
				@Override
				public void run() {
				
					// new Handler() is created inside the posted runnable, so it uses handler's
					// Looper. With one argument, the page receives
					// javascript:bridgeCallForegroundReturn('bridgeCallForegroundReturn').
					javascriptCall(new Handler(), AdJsBridge.this.webView,"bridgeCallForegroundReturn","bridgeCallForegroundReturn");
				}
			});
		} else {
			// background event
			AdLog.info("bridge adForegroundCheck : background ");
			// Like the other paths, the listener is called through the handler.
			handler.post(new Runnable() {
				@Override
				public void run() {
					// A background report reaches the listener as an event of type
					// app_lifecycle_back with status 5000 and the page's JSON unchanged; the page
					// gets no call back.
					listener.onAdEvent(adManView, adData.r(), "app_lifecycle_back", "5000", jsonString);
				}
			});
		}

		
	}

	
			
	/**
	 * 브릿지 이벤트 Callback
	 * @param widgetKey    Event Name
	 * @param token    Event Value
	 * @param jsonString    JSON 데이터
	 */
	@JavascriptInterface
	public void adEvent(final String widgetKey, final String token, final String jsonString) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				AdLog.info("bridge onAdEvent : type " + widgetKey + " status " + token + " jsonDataString : " + jsonString );
				// widgetKey and token are passed on as the event type and status.
				listener.onAdEvent(adManView, adData.r(), widgetKey, token, jsonString);
			}
		});
	}
	
	/**
	 * Fail Callback
	 * @param widgetKey    Event Name
	 * @param statusCode   Event Value
	 * @param jsonString   JSON string
	 */
	@JavascriptInterface
	public void adFail(final String widgetKey, final String statusCode, final String jsonString) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				AdLog.info("bridge adFail : " + statusCode);
				AdLog.debug("adFail : type " + widgetKey + " status " + statusCode);
				// statusCode becomes the status argument of onAdFailCode.
				listener.onAdFailCode(adManView, adData.r(), widgetKey, statusCode, jsonString);
			}
		});
	}
	
	/**
	 * Success Callback
	 * @param widgetKey    Event Name
	 * @param isReady      Event Value
	 * @param jsonString   JSON string
	 */
	@JavascriptInterface
	public void adSuccuss(final String widgetKey, final String isReady, final String jsonString) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				AdLog.debug("succuss : type " + widgetKey + " status " + isReady);
				AdLog.info("bridge adSuccuss : type " + widgetKey + " status " + isReady + " jsonDataString : " + jsonString );
				// isReady is passed on as the status of onAdSuccessCode.
				listener.onAdSuccessCode(adManView, adData.r(), widgetKey, isReady, jsonString);
			}
		});
		
	}
	
	/**
	 * MRAID Callback
	 * @param widgetKey    Event Name
	 * @param token        Event Value
	 * @param jsonString   JSON string
	 */
	@JavascriptInterface
	public void adMraid(final String widgetKey, final String token, final String jsonString) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				AdLog.info("bridge onAdMraid : type " + widgetKey + " status " + token + " jsonDataString : " + jsonString );
				// MRAID messages take the same listener path as adEvent; only the log line tells
				// them apart.
				listener.onAdEvent(adManView, adData.r(), widgetKey, token, jsonString);
			}
		});
	}
	
	/**
	 * Sets the state that the next adForegroundCheck passes to AdHelper.isAppInBackground.
	 */
	public void setLifecycleState (String state) {
		this.lifecycleState = state;
	}

	/**
	 * "javascript:method('arg0', 'arg1', ...)" 형태의 스크립트를 만들어 WebView 에서 실행한다.
	 */
	@JavascriptInterface
	public void javascriptCall(final Handler handler, final WebView webView, String method, String ... arg) {
		// For method f with args a, b and c, the loop appends f('a', ' then b', ' then c') to give
		// javascript:f('a', 'b', 'c'). With no args the script is javascript:f().
		int argNum = arg.length;
		final StringBuilder script = new StringBuilder();
		script.append("javascript:");
		if(argNum == 0) {
			script.append(method + "()");
		}else if(argNum == 1) {
			script.append(method + "('" + arg[0] + "')");
		}else {
			for(int i = 0; i < argNum; i++) {
				if(i == 0) {
					script.append(method + "('" + arg[i] + "', '");
				}else if(i == argNum - 1) {
					script.append(arg[i] + "')");
				}else {
					script.append(arg[i] + "', '");
				}
			}
		}

        // With a null webView nothing is posted and the script is dropped; otherwise loadUrl runs
        // on the given handler's thread.
        if (webView != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (!"".equals(script.toString())) {
                            AdLog.info("bridge javascriptCall : " + script.toString());
                            if (webView != null) {
                                webView.loadUrl(script.toString());
                            }
                        }
                    } catch (Exception e) {
                        // Any exception from loading is logged and swallowed, so it never reaches
                        // the handler's thread as a crash.
                        AdLog.error("bridge javascriptCall : " + Log.getStackTraceString(e));
                    }
                }
            });
        }
	}
}
