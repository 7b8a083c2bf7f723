/*
 * Collects device facts into a string map and fetches the advertising ID in the background. The
 * constructor seeds empty defaults through initDefaults, then overwrites them with build, locale,
 * display, carrier and network values. An AdIdTask looks up the ID off the main thread and, back
 * on the main thread, stores advertisingId and doNotTrack before calling the listener's onSuccess.
 * setIdentifiers stamps lastUpdate, which isExpired checks against a ten-minute window.
 */
package ads.identifier;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.LocaleList;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.calsavex.ads.ads.components.SafeWebView;

import java.util.Date;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfo {

	public Listener callback;
	public HashMap<String, String> info;

	public String advertisingId;
	/**
	 * Stays true when the lookup fails, since onPostExecute only overwrites it with a parsed dnt
	 * value.
	 */
	public boolean doNotTrack = true;

	public String sessionId = "";
	public String bundleId = "";
	public String placementId = "";

	/**
	 * Epoch milliseconds of the last setIdentifiers call; 0 until then, so isExpired returns true
	 * before any call.
	 */
	public long lastUpdate;

	public DeviceInfo(final Context context, Listener listener) {
		this.callback = listener;

		initDefaults(context);

		// Any exception here is swallowed; keys not yet written keep the empty defaults from
		// initDefaults.
		try {
			info.put("model", Build.MODEL);
			info.put("make", Build.MANUFACTURER);
			info.put("os", "android");
			info.put("osver", Build.VERSION.RELEASE);
			info.put("hardware", Build.HARDWARE);
			info.put("brand", Build.BRAND);
			info.put("product", Build.PRODUCT);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				info.put("locale", LocaleList.getDefault().toLanguageTags());
			}
			// Adds w and h, which initDefaults does not seed.
			readDisplaySizeCompat(context);
			info.put("inch",getScreenInches(context));
			info.put("carrier", getCarrier(context));
			info.put("net", getConnectionType(context));

		} catch (Exception ex) {
		}

		try {
			// On API 17 and later the user agent is read directly. Older versions need an
			// Activity: otherwise the cast throws and the outer catch stores an empty ua; the
			// WebView is built on the UI thread, so ua arrives after the constructor returns.
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
				String ua = WebSettings.getDefaultUserAgent(context);
				info.put("ua", ua);
			} else {
				((Activity)context).runOnUiThread(new Runnable() {
					@Override
					public void run() {
						try {
							WebView webView = new SafeWebView(context);
							info.put("ua", webView.getSettings().getUserAgentString());
							webView.destroy();
						} catch (Exception e) {
							e.printStackTrace();
							info.put("ua", "");
						}
					}
				});
			}
		} catch (Exception ex) {
			info.put("ua", "");
		}

		AdIdTask advertisingTask = new AdIdTask(listener);
		// From Honeycomb on, plain execute runs tasks serially; the thread pool executor lets this
		// lookup run alongside other tasks.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
		    advertisingTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, context);
		} else {
		    advertisingTask.execute(context);
        }
	}

	public final void initDefaults(Context context) {
		// Replaces the map on each call, dropping keys added earlier such as w, h and ua.
		info = new HashMap<>();
		info.put("model", "");
		info.put("make", "");
		info.put("os", "android");
		info.put("osver", "");
		info.put("hardware", "");
		info.put("brand", "");
		info.put("product", "");
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			info.put("locale", LocaleList.getDefault().toLanguageTags());
		}
		info.put("inch","");
		info.put("carrier", "");
		info.put("net", "");
	}

	public final String getCarrier(Context context) {
		TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
		return tm.getNetworkOperatorName();
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
	public final void readDisplaySize(Context context) {
		WindowManager windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
		Display display = windowManager.getDefaultDisplay();
		// Without a display, w and h are stored empty, which getWidth and getHeight cannot parse.
		if (display != null) {
			Point size = new Point();
			display.getSize(size);
			info.put("w", String.valueOf((int)size.x));
			info.put("h", String.valueOf((int)size.y));
		} else {
			info.put("w", "");
			info.put("h", "");
		}
	}

	public final void readDisplaySizeLegacy(Context context) {
		WindowManager windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
		Display display = windowManager.getDefaultDisplay();
		info.put("w", String.valueOf((int)display.getWidth()));
		info.put("h", String.valueOf((int)display.getHeight()));
	}

	public final String getConnectionType(Context context) {
		ConnectivityManager manager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();	
		// No active network, or one not yet connected, reports not_connected before the type is
		// inspected.
		if (info == null || !info.isConnected()) {
			return "not_connected";
		}

		int netType = manager.getActiveNetworkInfo().getType();
		switch (netType) {
			case ConnectivityManager.TYPE_WIFI:
				return "wifi";
			case ConnectivityManager.TYPE_MOBILE:
			case ConnectivityManager.TYPE_MOBILE_DUN:
				TelephonyManager tManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
				int type = tManager.getNetworkType();
				switch (type) {
					case TelephonyManager.NETWORK_TYPE_1xRTT: //2g
					case TelephonyManager.NETWORK_TYPE_CDMA: //2g
					case TelephonyManager.NETWORK_TYPE_EDGE: //2g
					case TelephonyManager.NETWORK_TYPE_GPRS: //2g
					case TelephonyManager.NETWORK_TYPE_IDEN: //2g
						return "2G";
					case TelephonyManager.NETWORK_TYPE_EHRPD: //3g
					case TelephonyManager.NETWORK_TYPE_EVDO_0: //3g
					case TelephonyManager.NETWORK_TYPE_EVDO_A: //3g
					case TelephonyManager.NETWORK_TYPE_EVDO_B: //3g
					case TelephonyManager.NETWORK_TYPE_HSDPA: //3g
					case TelephonyManager.NETWORK_TYPE_HSPA: //3g
					case TelephonyManager.NETWORK_TYPE_HSPAP: //3g
					case TelephonyManager.NETWORK_TYPE_HSUPA: //3g
					case TelephonyManager.NETWORK_TYPE_UMTS: //3g
						return "3G";
					case TelephonyManager.NETWORK_TYPE_LTE: // 4g
						return "4G";
					case TelephonyManager.NETWORK_TYPE_UNKNOWN:
					default:
						return "mobile";
				}
		}
		// Reached for connected types other than Wi-Fi and mobile, for example Ethernet.
		return "";
	}

	public final String getScreenInches(Context context) {
		try {
			if (context instanceof Activity) {
				DisplayMetrics dm = new DisplayMetrics();
				((Activity)context).getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
				double width = dm.widthPixels;
				double height = dm.heightPixels;
				double dens = dm.densityDpi;
				// Diagonal in inches from pixels over dpi: 1080x1920 at 480 dpi gives 2.25 and 4.0
				// inches, and sqrt(5.0625 + 16) is about 4.59.
				double wi = width / (double) dens;
				double hi = height / (double) dens;
				double x = Math.pow(wi, 2);
				double y = Math.pow(hi, 2);
				double screenInches = Math.sqrt(x + y);
				return String.valueOf(screenInches);
			}
		} catch (Exception e) {  }
		return "";
	}

	public HashMap getInfo() {
		return info;
	}
	
	public int getHeight() {
		// Expects h to hold an integer string; a missing or empty value throws instead of
		// returning a default.
		return Integer.valueOf(getInfo().get("h").toString());
	}
	
	public int getWidth() {
		return Integer.valueOf(getInfo().get("w").toString());
	}

	public boolean isExpired() {
		Date date = new Date();
		long now = date.getTime();

		// Ten minutes is 600000 ms; a stamp taken 600001 ms ago counts as expired, exactly 600000
		// does not.
		return (now - lastUpdate) > 10 * 60 * 1000;
	}

	public void readDisplaySizeCompat(Context context) {
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			readDisplaySize(context);
		} else {
			readDisplaySizeLegacy(context);
		}
	}

	public void setIdentifiers(String sessionId, String bundleId, String placementId) {
		this.sessionId = sessionId;
		this.bundleId = bundleId;
		this.placementId = placementId;
		Date date = new Date();
		this.lastUpdate = date.getTime();
	}

	public class AdInfoTask extends AsyncTask<Context, String, String> {

		/**
		 * Runs on a worker thread, as getAdvertisingInfo requires; any failure yields the JSON
		 * text {} instead of an error.
		 */
		@Override
		public String doInBackground(Context... context) {
			JSONObject info = new JSONObject();
			try {
				AdvertisingIdClient2.AdInfo adInfo = AdvertisingIdClient2.getAdvertisingInfo(context[0]);
				info.put("id", adInfo.getAdvertisingId());
				info.put("dnt", adInfo.getLimitAdTracking());
			} catch(Exception e) {
			}
			return info.toString();
		}
	}

	public class AdIdTask extends AdInfoTask {
		private final Listener listener;

		public AdIdTask(Listener listener) {
			this.listener = listener;
		}

		@Override
		public void onPostExecute(String result) {
			try {
				JSONObject info = new JSONObject(result);
				try {
					// Each field is read separately so a missing dnt does not discard a parsed id;
					// with {} both reads fail and the fields keep their prior values.
					advertisingId = info.getString("id");
				} catch(JSONException e) {
					e.printStackTrace();
				}
				try {
					doNotTrack = info.getBoolean("dnt");
				} catch(JSONException e) {
					e.printStackTrace();
				}
			} catch(JSONException e) {
				e.printStackTrace();
			}
			// Called whether or not the lookup succeeded, on the main thread after doInBackground.
			listener.onSuccess();
		}
	}

}
