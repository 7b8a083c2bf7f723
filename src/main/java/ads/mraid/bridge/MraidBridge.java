/*
 * Exposes the MRAID calls of an ad's JavaScript to Java and relays each to the BridgeController
 * given at construction. Queries such as size, position, state and orientation call the controller
 * getter directly on the JavaScript caller's thread and return its string. Calls that change the
 * view (open, close, unload, fallback, expand and orientation properties, video) are wrapped in
 * runnables posted to the Handler, so they run later, in posting order, on that handler's thread.
 * supports and createCalendarEvent do their own work, using SupportChecks for capability tests and
 * launching the system calendar insert screen.
 */
package ads.mraid.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.provider.CalendarContract;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the JavaScript interface that corresponds to window.mraid
 * in the ad's JavaScript.
 * <p>
 * This class is mostly a relay that passes calls from the ad's JavaScript
 * over to a {@link BridgeController} instance.
 */
@SuppressWarnings({"unused"})
public class MraidBridge {
  // Read directly by the getters; the posted runnables read it again only when they run, through
  // getController.
  public BridgeController controller;
  // Every posting method uses it, so it must be non-null before any of them is called from
  // JavaScript.
  public Handler handler;

  /**
   * Defines a minimal interface for the controller that the {@link MraidBridge}
   * calls into.
   */
  public interface BridgeController {
    boolean isExpanded();
    boolean canResize();
    boolean isViewable();
    String getMaxSize();
    String getScreenSize();
    String getDefaultPosition();
    String getCurrentPosition();
    String getState();
    String getPlacementType();
    String getCurrentAppOrientation();
    void setExpandProperties(String properties);
    String getExpandProperties();
    void setOrientationProperties(String properties);
    String getOrientationProperties();
    void openUrl(Uri url);
    void playVideo(Uri videoUrl);
    void onAdLoaded();
    void showError(String message, String action);
    void showFallback();
    void resetView();
    void setCloseButtonVisible(boolean visible);
    void destroy();
    Context getContext();
    WebView getWebView();
    void setVisible(boolean b);
    void setInteractive(boolean b);
    void setState(String state);
    void logEvent(String event, String params);
    void setUseCustomClose(boolean useCustomClose);
  }

  /**
   * Instantiates a new MraidBridge object.
   *
   * @param handler    A {@link Handler} used to forward JavaScript method
   *                   calls to the UI thread.
   * @param controller A {@link BridgeController} implementation this
   *                   bridge should interoperate with.
   */
  public MraidBridge(Handler handler, BridgeController controller) {
    this.controller = controller;
    this.handler = handler;
  }

  // exposes the controller to the anonymous runnables
  public static BridgeController getController(MraidBridge instance) {
    // Reads the field at run time, so a runnable uses whatever controller is set when it executes,
    // not the one set when it was posted.
    return instance.controller;
  }


  // Javascript mraid interface

  @JavascriptInterface
  public String getVersion() {
    // Fixed version string; the controller is not consulted.
    return "3.0";
  }

  @JavascriptInterface
  public String getPlacementType() {
    return controller.getPlacementType();
  }

  @JavascriptInterface
  public void adLoaded() {
    controller.onAdLoaded();
  }

  @JavascriptInterface
  public void open(final String url) {
    // Deferred to the handler thread, so the JavaScript call returns before the URL is opened.
    handler.post(new Runnable() {
      @Override
      public void run() {
        getController(MraidBridge.this).openUrl(Uri.parse(url));
      }
    });
  }

  @JavascriptInterface
  public boolean resize() {
    return true;
  }

  @JavascriptInterface
  public String getMaxSize() {
    return controller.getMaxSize();
  }

  @JavascriptInterface
  public String getScreenSize() {
    return controller.getScreenSize();
  }

  @JavascriptInterface
  public String getDefaultPosition() {
    return controller.getDefaultPosition();
  }

  @JavascriptInterface
  public String getCurrentPosition() {
    return controller.getCurrentPosition();
  }

  @JavascriptInterface
  @Deprecated
  public boolean isViewable() {
    return controller.isViewable();
  }

  @JavascriptInterface
  public void close() {
    handler.post(new Runnable() {
      @Override
      public void run() {
        // Hides the view and sets state "hidden" before destroying it, all in one runnable so the
        // three steps don't interleave with other posted work.
        getController(MraidBridge.this).setVisible(false);
        getController(MraidBridge.this).setState("hidden");
        getController(MraidBridge.this).destroy();
      }
    });
  }

  @JavascriptInterface
  public String getState() {
    return controller.getState();
  }

  @JavascriptInterface
  public void unload() {
    handler.post(new Runnable() {
      @Override
      public void run() {
        // Destroys without first hiding the view or changing state, unlike close.
        getController(MraidBridge.this).destroy();
      }
    });
  }

  @JavascriptInterface
  public String getExpandProperties() {
    return controller.getExpandProperties();
  }

  @JavascriptInterface
  public void setExpandProperties(final String properties) {
    handler.post(new Runnable() {
      @Override
      public void run() {
        // The string is passed through unparsed; its format is whatever the controller accepts.
        getController(MraidBridge.this).setExpandProperties(properties);
      }
    });
  }

  @JavascriptInterface
  public boolean supports(String feature) {
    Context context = controller.getContext();
    // Without a context no capability can be checked, so every feature reports unsupported.
    if (context == null) return false;

    switch (feature) {
      case "calendar":
        return SupportChecks.canCreateCalendarEvent(context);
      case "sms":
        // sms and tel share one test, telephony hardware on the device; whether an app handles the
        // intent is not checked.
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
      case "tel":
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
      case "location":
        return SupportChecks.hasLocationPermission(context);
      case "storePicture":
        return SupportChecks.canStorePicture(context);
      case "inlineVideo":
        // The hardware-acceleration test needs the Activity's window, so any other context reports
        // no inline video.
        if (context instanceof Activity) {
          return SupportChecks.isWindowHardwareAccelerated((Activity) context, controller.getWebView());
        } else {
          return false;
        }
      default:
        // Any feature name not listed reports false.
        return false;
    }
  }

  @JavascriptInterface
  public void createCalendarEvent(String eventJSON) {
    try {
      JSONObject eventJson = new JSONObject(eventJSON);
      // description and start are required, while end, location and summary are optional; a
      // missing required key reports an error to the ad through the controller and nothing is
      // launched.
      if (!eventJson.has("description") || !eventJson.has("start")) {
        controller.showError("Unable to create calendar event: invalid parameters", "createCalendarEvent");
        return;
      }

      // Pattern expects a date, a literal 'T', hours and minutes with no seconds, then a zone
      // offset; start and end must both match it, or the ParseException branch reports the same
      // invalid-parameters error.
      SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mmZZZZZ");
      String startStr = eventJson.getString("start");
      try {
        Date startDate = formatter.parse(startStr);
        Date endDate = null;
        if (eventJson.has("end")) {
          String endStr = eventJson.getString("end");
          endDate = formatter.parse(endStr);
        }
        final String description = eventJson.getString("description");
        final Intent intent = new Intent(Intent.ACTION_INSERT).setType("vnd.android.cursor.item/event");
        // The ad's description becomes the event title, and its optional summary becomes the event
        // description.
        intent.putExtra(CalendarContract.Events.TITLE, eventJson.getString("description"));
        // Times are passed as epoch milliseconds taken from the parsed Date.
        intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME,
            startDate.getTime());
        if (endDate != null) {
          intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME,
              endDate.getTime());
        }
        if (eventJson.has("location")) {
          intent.putExtra(CalendarContract.Events.EVENT_LOCATION,
              eventJson.getString("location"));
        }
        if (eventJson.has("summary")) {
          intent.putExtra(CalendarContract.Events.DESCRIPTION,
              eventJson.getString("summary"));
        }

        // Launch the calendar activity.
        try {
          ((Activity) controller.getContext()).startActivityForResult(intent, 999);
        } catch (ClassCastException e) {
          // A non-Activity context can only start an activity with FLAG_ACTIVITY_NEW_TASK; on this
          // path no result comes back to the caller.
          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          controller.getContext().startActivity(intent);
        }

      } catch (ParseException e) {
        controller.showError("Unable to create calendar event: invalid parameters", "createCalendarEvent");
      }
    } catch (JSONException e) {
      // Malformed JSON or a failed getString is only printed; the ad gets no error callback in
      // this case.
      e.printStackTrace();
    }
  }

  @JavascriptInterface
  public void fallback() {
    handler.post(new Runnable() {
      @Override
      public void run() {
        // Same hide-and-state sequence as close, but the controller then shows its fallback
        // instead of being destroyed.
        getController(MraidBridge.this).setVisible(false);
        getController(MraidBridge.this).setState("hidden");
        getController(MraidBridge.this).showFallback();
      }
    });
  }

  @JavascriptInterface
  public void playVideo(final String videoUrl) {
    handler.post(new Runnable() {
      @Override
      public void run() {
        getController(MraidBridge.this).playVideo(Uri.parse(videoUrl));
      }
    });
  }

  @JavascriptInterface
  @Deprecated
  public void useCustomClose(final boolean useCustomClose) {
    // Unlike the other setters, this runs directly on the JavaScript caller's thread rather than
    // through the handler.
    controller.setUseCustomClose(useCustomClose);
  }

  @JavascriptInterface
  public void setOrientationProperties(final String properties) {
    handler.post(new Runnable() {
      @Override
      public void run() {
        getController(MraidBridge.this).setOrientationProperties(properties);
      }
    });
  }

  @JavascriptInterface
  public String getOrientationProperties() {
    return controller.getOrientationProperties();
  }

  @JavascriptInterface
  public String getCurrentAppOrientation() {
    return controller.getCurrentAppOrientation();
  }
}
