/*
 * Shows an interstitial ad in a Dialog and relays its callbacks to a caller's AdController.
 * setData wraps the caller's listener around a new AdManView, and request checks app state,
 * network and interval before loading. A 200 success stores the payload, forwards it and opens the
 * dialog unless AdData.e() is "1". Every callback reaches the caller through a dispatch method
 * that starts a thread whose notifier posts a task to the main-looper handler. The status string
 * (-1 reset, 0 requested, 1 loaded, 2 failed) and mDialogShowing together allow one dialog at a
 * time, and destroy2 tears it all down.
 */
package ad.page;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.util.TypedValue;
import android.view.ViewGroup;

import com.mmc.man.data.AdData;
import com.mmc.man.view.AdManView;

import ads.sdk.common.AdHelper;
import ads.sdk.common.AdLog;
import ads.sdk.common.ScreenUtils;
import ads.sdk.common.request.AdRequester;
import ads.sdk.core.AdController;
import ads.sdk.core.AdStats;

import org.json.JSONObject;

public class AdManPage {

	/**
	 * Must be an Activity, because the dialog and orientation code cast it. It stays null if the
	 * constructor got null, so setData skips building the view and request reports a 499 failure.
	 */
	public Context context;
	public Handler handler = null;
	/**
	 * Payload of the last 200 success; showDialog reads bg_color from it, and error callbacks and
	 * full teardown clear it.
	 */
	public String jsonData = "";
	/**
	 * Set when showDialog starts building a dialog and cleared by fail, error and full teardown;
	 * while true, no second dialog is built.
	 */
	public boolean mDialogShowing = false;
	/**
	 * showDialog proceeds only when this is "1", and sets it back to "-1" at once.
	 */
	public String status = "-1";
	public Dialog dialog = null;
	/**
	 * Sent to AdManView.z, the stats report and the background check.
	 */
	public String placement = "1";
	public AdData adData;
	/**
	 * The caller's listener; each dispatch method only logs when it is null.
	 */
	public AdController adListener;
	public AdManView adView;
	/**
	 * Read from the Activity when the dialog shows and restored when it is dismissed.
	 */
	public int savedOrientation;
	/**
	 * "1" makes a click event end in full teardown; any other value keeps dialog and state and
	 * passes false to the view's teardown.
	 */
	public String autofinish = "1";
	
	public void setAutoFinish(String autofinish) {
		this.autofinish = autofinish;
	}

	/**
	 * handler is bound to the main looper, so posted tasks call the listener on the UI thread
	 * whichever thread builds the page.
	 */
	public AdManPage(Context context) {
		if (context != null) {
			this.context = context;
		} else {
			Log.e("MZ_", "AdManPage Context is null");
		}

		mDialogShowing = false;
		placement = "1";
		status = "-1";
		jsonData = "";

		handler = new Handler(Looper.getMainLooper());
	}
	
	/**
	 * Must run before request, since it supplies adData and builds the adView that the interval
	 * callback uses. Each call replaces view and listener and resets status to "-1"; exceptions
	 * are logged, not rethrown.
	 */
	public void setData(final AdData data, final AdController adListener) {

		try {
			adData = data;
			this.adListener = adListener;

			mDialogShowing = false;
			status = "-1";

			if (context != null) {

				jsonData = "";
				adView = new AdManView(context);

				adView.z(placement);

				// The view reports to this internal controller, which updates page state and
				// forwards each callback to adListener through the dispatch methods.
				adView.K(data, new AdController() {
					@Override
					public void onPermissionSetting(Object target, String id) {
						notifyPermission(target, id);
					}

					@Override
					public void onAdSuccessCode(Object target, String id, String type, String status, String jsonData) {

						// Any success marks the page loaded, even when status is not 200 and
						// nothing is forwarded or shown; showDialogIfActive can still open it
						// later.
						AdManPage.this.status = "1";

						if (status != null && !"".equals(status)) { // status200 -> success
							if ("200".equals(status)) {

								AdManPage.this.jsonData = jsonData;
								
								dispatchSuccess(target, data, type, status, AdManPage.this.jsonData);

								// When e() is "1", success is forwarded but no dialog is opened
								// here.
								if (!"1".equals(data.e())) {
									
									try {
										if(context != null) {
											// The cast throws if context is not an Activity; the
											// catch below logs it and no dialog opens.
											if(!((Activity)context).isFinishing()) {
												showDialog();
											}else {
												AdLog.debug("admanpage activity is null 1");
											}
										}else {
											AdLog.debug("admanpage activity is null 2");
										}
									}catch(Exception e) {
										AdLog.debug("admanpage activity is null 3");
										if (AdLog.enabled) e.printStackTrace();
										AdLog.error(Log.getStackTraceString(e));
									}
									
								}
							}
						}
					}

					@Override
					public void onAdFailCode(Object target, String id, String type, String status, String jsonData) {

						// Status "2" keeps any later showDialog call from opening a dialog for
						// this load.
						mDialogShowing = false;
						AdManPage.this.status = "2";

						// The view's payload is dropped; the caller receives an empty string.
						dispatchFail(target, data, type, status, "");
					}

					@Override
					public void onAdErrorCode(Object target, String id, String type, String status, String failingurl) {

						mDialogShowing = false;
						AdManPage.this.status = "2";
						// This callback has no jsonData parameter, so this clears the page's
						// stored success payload.
						jsonData = "";

						dispatchError(target, data, type, status, failingurl);
					}

					@Override
					public void onAdEvent(Object target, String id, String type, String status, String jsonData) {
						// Forwarded before the type checks, so the caller also receives events
						// whose type is null or empty.
						dispatchEvent(target, data, type, status, jsonData);
						if (type == null || "".equals(type)) {
							return;
						}

						if ("close".equals(type)) {
							destroy2("onadevent close event", true);
						}

						if ("click".equals(type)) {
							// With autofinish "1" a click tears everything down; otherwise only
							// the view is told, with false, and dialog, adData and status are
							// kept.
							if ("1".equals(autofinish)) {
								destroy2("onadevent click event autoFinish on", true);
							} else {
								destroy2("onadevent click event autoFinish off", false);
							}
						}
					}
				});

			} else {
				Log.e("MZ_", "AdManPage Context is null");
			}

		} catch (Exception e) {
			AdLog.error("AdManPage.setData : " + Log.getStackTraceString(e));
		}

	}

	/**
	 * Each rejected case reports through dispatchFail with a type and code; for example, no
	 * network gives devicenetworkerror and 1000, and a backgrounded app gives app_lifecycle_back
	 * and 5000. The handler argument goes only to adView.H once the interval check passes.
	 */
	public void request(final Handler handler) {
		try {

			AdStats.report(context, "admanpage call request", adData, placement,autofinish);

			// "0" means requested; only a success callback moves it on to "1".
			status = "0";

			if (context != null) {
				if (adData != null) {

					// A dialog still held from an earlier show is dismissed before loading again,
					// keeping one interstitial on screen.
					if (dialog != null) {
						AdLog.info("inter banner only one so dialog finish");
						AdLog.debug("inter banner only one so dialog finish");
						dialog.dismiss();
					}

					resetState();
					// Requests made while the app is in the background fail
					if (!AdHelper.isAppInBackground(context, placement)) {
						AdLog.info("AdManPage app foreground");
						
						if(AdHelper.isNetworkAvailable(context)) {

							AdRequester tr = new AdRequester();

							// The no-argument Handler binds to the calling thread's looper, so
							// request must run on a thread with a Looper; otherwise the
							// constructor throws and the catch reports a 499 failure.
							tr.checkInterval(context, adData, new Handler() {
								@Override
								public void handleMessage(Message msg) {
									super.handleMessage(msg);

									// what 1 means the interval check passed and the request goes
									// on to adView.H; any other value reports device_ad_interval
									// with code 3000.
									if (msg.what == 1) {
										adView.H(handler);
									} else {
										// 광고 요청 실패
										dispatchFail(this, adData, "device_ad_interval", "3000", "");
									}
								}
							});
							
						}else {
							AdLog.info("AdManPage app background");
							//광고 요청 실패 error
							dispatchFail(this, adData, "devicenetworkerror", "1000", "");
						}
					} else {
						dispatchFail(this, adData, "app_lifecycle_back", "5000", "");
					}
				} else {
					// Null data makes the task send the id "sampleinter" to the listener.
					dispatchFail(this, null, "error", "499", "adData is null");
				}
			} else {
				dispatchFail(this, adData, "error", "499", "Context is null");
			}

		} catch (Exception e) {
			// The stack trace becomes the payload of a 499 failure.
			dispatchFail(this, adData, "error", "499", Log.getStackTraceString(e));
			AdLog.error("AdManPage.request : " + Log.getStackTraceString(e));
		}
	}

	/**
	 * Full teardown, the same as a close event.
	 */
	public void onDestroy() {
		try {

			AdLog.info("admanpage ondestroy");
			AdLog.debug("admanpage ondestroy");
			destroy2("ondestroy()", true);

		} catch (Exception e) {
			AdLog.error("admanpage.ondestroy : " + Log.getStackTraceString(e));
		}
	}

	public final void resetState() {
	}

	public final void releaseResources() {
	}

	/**
	 * The reason and flag always go to the view's teardown. Only with needbackurl true does it
	 * also drop the view, dismiss the dialog and reset state, after which request fails with
	 * "adData is null" until setData runs again.
	 */
	public final void destroy2(String as, boolean needbackurl) {
		try {

			AdLog.debug("admanpage destroy -> " + as);
			AdLog.info("admanpage destroy -> " + as);

			if(adData != null) {
				AdLog.info("admanpage id : " + adData.r());
			}

			releaseResources();

			if (adView != null) {
				adView.v("admanpage->destroy()", needbackurl);
			}
			
			if(needbackurl) {
				// adView is cleared before dismiss, so the dismiss listener skips a second
				// adView.v call and only restores orientation.
				adView = null;
				if (dialog != null) {
					dialog.dismiss();
				}
				dialog = null;

				jsonData = "";
				status = "-1";
				adData = null;
				mDialogShowing = false;
			}

		} catch (Exception e) {
			AdLog.error("admanpage.destroy : " + Log.getStackTraceString(e));
		}
	}

	/**
	 * Scales dp by display density and truncates, so 160 dp at density 2.0 gives 320 px; returns 0
	 * if the lookup throws, such as for a null context.
	 */
	public int dpToPx(Context context, float f) {

		int px = 0;

		try {
			px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, f, context.getResources().getDisplayMetrics());

		} catch (Exception e) {

			AdLog.error("AdManPage.dpToPx : " + Log.getStackTraceString(e));

		}

		return px;

	}
	
	
	/**
	 * Lets a caller open the dialog later with the same e() and Activity checks as the success
	 * path; showDialog still needs status "1". adData is read outside the try, so setData must
	 * have supplied non-null data.
	 */
	public void showDialogIfActive() {
		if (!"1".equals(adData.e())) {

			try {
				
				
				if(context != null) {
					if(!((Activity)context).isFinishing()) {
						showDialog();
					}else {
						AdLog.debug("admanpage activity is null 1");
					}
				}else {
					AdLog.debug("admanpage activity is null 2");
				}
				
				
			}catch(Exception e) {
				AdLog.debug("admanpage activity is null 3");
				if (AdLog.enabled) e.printStackTrace();
				AdLog.error(Log.getStackTraceString(e));
			}
			
			
		}
	}
	
	
	public final void showDialog() {
		
		try {
			// Both flags are changed first, so a repeated call or a later success cannot open a
			// second dialog for the same load.
			if (adView != null && !mDialogShowing && "1".equals(status)) {

				mDialogShowing = true;
				status = "-1";

				String bg_color = "";
				
				try {
					// A malformed payload is logged and leaves bg_color empty, so the window
					// background becomes transparent.
					if (jsonData != null && !"".equals(jsonData)) {
						JSONObject jsondata = new JSONObject(jsonData);

						String click_url = "";

						if (jsondata.has("bg_color"))
							bg_color = jsondata.getString("bg_color");

						if (jsondata.has("click_url"))
							click_url = jsondata.getString("click_url");
						
					}
				}catch(Exception e) {AdLog.error("AdManPage onAdSuccessCode : " + Log.getStackTraceString(e));}
				
				if (adView != null) {

						// A View can have only one parent, so it is detached before
						// addContentView, which would otherwise throw.
						if (adView.getParent() != null) {
							((ViewGroup) adView.getParent()).removeView(adView);
						}
					
					int width = 0;
					int height = 0;
					try {
						float viewWidth = ScreenUtils.getScreenWidth(context);
						float viewHeight = ScreenUtils.getScreenHeight(context);

						// When f0() is not "1", width is capped so that height is at most 1.5
						// times it. A 1080x1920 screen (ratio 1.78) keeps width 1080, while
						// 1200x1600 (ratio 1.33) gets width 1066; the dialog below still fills the
						// window.
						if (!"1".equals(adData.f0())) {
							// 사이즈비율 1.5:1
							float vratio = 1.5f;
							float currentratio = viewHeight / viewWidth;
							if (currentratio < vratio) {
								int _width = (int) (viewHeight / vratio);
								width = _width;
							} else {
								width = (int) viewWidth;
							}

							height = (int) viewHeight;

						} else {
							// 비율 3:2
							float vratio = 1.5f;
							float hratio = 1.5f;

							float _cwidth = 0;
							float _cheight = 0;

							// Swapping makes viewWidth the shorter side, so landscape screens are
							// sized as portrait.
							if (viewWidth > viewHeight) {
								float temp = viewWidth;
								viewWidth = viewHeight;
								viewHeight = temp;
							}
							_cwidth = AdHelper.fitSize(160, viewWidth);
							// Height is 1.5 times the fitted width, so 300 gives 450. If that
							// overflows the screen height, height is refitted and width becomes
							// height / 1.5, so 480 gives 320.
							_cheight = (int) (_cwidth * vratio);
							width = (int) _cwidth;
							height = (int) _cheight;

							if (_cheight > viewHeight) {
								_cheight = AdHelper.fitSize(240, viewHeight);
								_cwidth = (int) (_cheight / hratio);
							}

							width = (int) _cwidth;
							height = (int) _cheight;

						}

					} catch (Exception e) {

						e.printStackTrace();

					}

					if ("1".equals(adData.f0())) {

						dialog = new Dialog(context);

						// Math.round of a whole number returns it unchanged, so 300 stays 300;
						// dpToPx then treats these values as dp.
						int convertedWidth = Integer.parseInt(String.valueOf(Math.round(width * 1.0)));
						int convertedHeight = Integer.parseInt(String.valueOf(Math.round(height * 1.0)));

						dialog.addContentView(adView, new ViewGroup.LayoutParams(dpToPx(context, convertedWidth), dpToPx(context, convertedHeight)));

					} else {

						dialog = new Dialog(context, 1);
						dialog.addContentView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

					}

					// bg_color must be a string Color.parseColor accepts, such as #000000; empty
					// means transparent.
					if (!"".equals(bg_color)) {
						dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor(bg_color)));
					} else {
						dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
					}

					dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

						@Override
						public void onCancel(DialogInterface dialog) {
							if (adView != null) {
								adView.v("dialog setOnCancelListener()", true);
							}
						}
					});

					dialog.setOnShowListener(new DialogInterface.OnShowListener() {

						@Override
						public void onShow(DialogInterface dialog) {
							if (adView != null) {
								adView.G();
							}

							// The host's orientation is saved before portrait is forced, so the
							// dismiss listener can restore it.
							savedOrientation = ((Activity)context).getRequestedOrientation();
							((Activity)context).setRequestedOrientation((ActivityInfo.SCREEN_ORIENTATION_PORTRAIT));
						}
					});

					Activity ac = (Activity) context;
					dialog.setOwnerActivity(ac);
					// Outside touches don't cancel; cancel and dismiss both hand teardown to the
					// view with true.
					dialog.setCanceledOnTouchOutside(false);
					dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
						@Override
						public void onDismiss(DialogInterface paramDialogInterface) {
							if (adView != null) {
								adView.v("dialog setOnDismissListener()", true);
							}
							((Activity)context).setRequestedOrientation(savedOrientation);
						}
					});
					dialog.show();
				}
			}

		}catch(Exception e) {
			AdLog.debug("admanpage activity is null");
			if (AdLog.enabled) e.printStackTrace();
			AdLog.error(Log.getStackTraceString(e));
		}
	}
	
	
	// 면빌드시 메인쓰레드에서 아래 메소드 호출되도록
	public final void dispatchSuccess(Object target, AdData data, String type, String status, String jsonDataString) {

		// Needs both handler and adListener, otherwise it only logs. The new thread only posts, so
		// the listener runs on the main looper, but two dispatches made back to back may reach it
		// in either order.
		AdLog.info("onadsuccesscode type " + type + " status " + status + " jsondatastring " + jsonDataString);

		if (handler != null) {

			if (adListener != null) {

				new Thread(new AdSuccessNotifier(this, data, target, type, status, jsonDataString)).start();

			} else {
				AdLog.info("mzwebview : adlistener\ubbf8\uc801\uc6a9");
				AdLog.debug("admanpage  adlistener\ubbf8\uc801\uc6a9");

			}
		} else {
			AdLog.info("mzwebview : eventhandler is null");
			AdLog.debug("admanpage  eventhandler is null");

		}

	}

	// 면빌드시 메인쓰레드에서 아래 메소드 호출되도록
	public final void dispatchFail(Object target, AdData data, String type, String status, String jsonDataString) {

		// Same hand-off as the success path, through AdFailNotifier and AdFailTask to
		// onAdFailCode.
		AdLog.info("onadfailcode type " + type + " status " + status + " jsondatastring " + jsonDataString);

		if (handler != null) {

			if (adListener != null) {

				new Thread(new AdFailNotifier(this, data, target, type, status, jsonDataString)).start();

			} else {
				AdLog.info("mzwebview : adlistener\ubbf8\uc801\uc6a9");
				AdLog.debug("admanpage  adlistener\ubbf8\uc801\uc6a9");

			}
		} else {
			AdLog.info("mzwebview : eventhandler is null");
			AdLog.debug("admanpage  eventhandler is null");

		}

	}

	// 면빌드시 메인쓰레드에서 아래 메소드 호출되도록
	public final void dispatchEvent(Object target, AdData data, String type, String status, String jsonDataString) {

		// Same hand-off as the success path, through AdEventNotifier and AdEventTask to onAdEvent.
		AdLog.info("onadevent type " + type + " status " + status + " jsondatastring " + jsonDataString);

		if (handler != null) {

			if (adListener != null) {

				new Thread(new AdEventNotifier(this, data, target, type, status, jsonDataString)).start();

			} else {
				AdLog.info("mzwebview : adlistener\ubbf8\uc801\uc6a9");
				AdLog.debug("admanpage  adlistener\ubbf8\uc801\uc6a9");

			}
		} else {
			AdLog.info("mzwebview : eventhandler is null");
			AdLog.debug("admanpage  eventhandler is null");

		}

	}

	// 면빌드시 메인쓰레드에서 아래 메소드 호출되도록
	public final void dispatchError(Object target, AdData data, String type, String status, String failingurl) {

		// Same hand-off as the success path, through AdErrorNotifier and AdErrorTask to
		// onAdErrorCode.
		AdLog.info("maderrorcode type " + type + " status " + status + " failingurl " + failingurl);

		if (handler != null) {

			if (adListener != null) {

				new Thread(new AdErrorNotifier(this, data, target, type, status, failingurl)).start();

			} else {
				AdLog.info("mzwebview : adlistener\ubbf8\uc801\uc6a9");
				AdLog.debug("admanpage  adlistener\ubbf8\uc801\uc6a9");

			}
		} else {
			AdLog.info("mzwebview : eventhandler is null");
			AdLog.debug("admanpage  eventhandler is null");

		}

	}
	
	/**
	 * Same hand-off with only target and id; the id reaches onPermissionSetting unchanged, with no
	 * "sampleinter" fallback.
	 */
	public final void notifyPermission(Object target, String id) {

		AdLog.info("admanpage mpermissionsetting : id " + id);

		if (handler != null) {

			if (adListener != null) {

				new Thread(new PermissionNotifier(this, target, id)).start();

			} else {
				AdLog.info("mzwebview : adlistener\ubbf8\uc801\uc6a9");
				AdLog.debug("admanpage  adlistener\ubbf8\uc801\uc6a9");

			}
		} else {
			AdLog.info("mzwebview : eventhandler is null");
			AdLog.debug("admanpage  eventhandler is null");

		}

	}
}
