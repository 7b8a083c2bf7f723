/*
 * Wraps the Open Measurement SDK. activate turns it on with the application context and, on
 * success, creates the partner and reads the measurement script into fields that the session
 * builders and injectScript read later. createHtmlSession registers a WebView and starts a display
 * session, while createNativeSession builds a video session from a JSON list of verification
 * scripts and returns it unstarted. triggerVideoEvent maps event names onto a MediaEvents object,
 * and fireImpression sends loaded and then impression for a session. One shared instance is
 * reached through getInstance, so the other calls depend on activate having already run on it.
 */
package ads.mraid.bridge;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import com.iab.omid.library.displayio.Omid;
import com.iab.omid.library.displayio.ScriptInjector;
import com.iab.omid.library.displayio.adsession.AdEvents;
import com.iab.omid.library.displayio.adsession.AdSession;
import com.iab.omid.library.displayio.adsession.AdSessionConfiguration;
import com.iab.omid.library.displayio.adsession.AdSessionContext;
import com.iab.omid.library.displayio.adsession.CreativeType;
import com.iab.omid.library.displayio.adsession.FriendlyObstructionPurpose;
import com.iab.omid.library.displayio.adsession.ImpressionType;
import com.iab.omid.library.displayio.adsession.Owner;
import com.iab.omid.library.displayio.adsession.Partner;
import com.iab.omid.library.displayio.adsession.VerificationScriptResource;
import com.iab.omid.library.displayio.adsession.media.MediaEvents;

import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import ads.media.cache.DeviceUtils;
import ads.placement.AdLogger;
import ads.error.ErrorLevel;

public class OmidManager {

  /**
   * Created on the first getInstance call and kept in this static field afterward.
   */
  public static OmidManager instance = null;

  /**
   * Set only by activate, and only on the call that turns the SDK on; before that, sessions and
   * injected markup receive null here.
   */
  public Partner partner;
  public String script;

  public static OmidManager getInstance() {
    if (OmidManager.instance == null) {
      OmidManager.instance = new OmidManager();
    }
    return OmidManager.instance;
  }

  public final AdSessionContext createHtmlSessionContext(WebView webView) {
    return AdSessionContext.createHtmlAdSessionContext(partner, webView, "", null);
  }

  public AdSession createHtmlSession(WebView webView, View[] obstructions) {
    AdSession adSession = null;
    // Returns null when the SDK is not active, so callers must handle a missing session.
    if (!Omid.isActive()) {
      return null;
    }

    AdSessionContext adSessionContext = createHtmlSessionContext(webView);
    // HTML display creative, viewable impressions, with both impression and media events owned
    // natively.
    AdSessionConfiguration config = AdSessionConfiguration.createAdSessionConfiguration(CreativeType.HTML_DISPLAY,
        ImpressionType.VIEWABLE, Owner.NATIVE, Owner.NATIVE, true);
    adSession = AdSession.createAdSession(config, adSessionContext);
    adSession.registerAdView(webView);
    if (obstructions != null) {
      for (View view : obstructions) {
        // Null entries are skipped, and a failure on one view is printed without stopping the
        // others.
        if (view != null) {
          try {
            adSession.addFriendlyObstruction(view, FriendlyObstructionPurpose.NOT_VISIBLE, null);
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      }
    }

    // Started only after the view and obstructions are registered.
    adSession.start();

    return adSession;
  }

  public AdSession createNativeSession(View container, JSONArray externalVerification, View[] obstructions) {


    if (!Omid.isActive()) {
      return null;
    }

    List<VerificationScriptResource> additionalJS = new ArrayList<>();
    // Each array entry is read as an object with vendorKey, url and params; an entry whose URL is
    // malformed or that the SDK rejects is printed and left out, and the rest still load.
    for (int i = 0; i < externalVerification.length(); i ++) {
      try {
        String vendorkey = externalVerification.optJSONObject(i).optString("vendorKey");
        URL url = new URL(externalVerification.optJSONObject(i).optString("url"));
        String params = externalVerification.optJSONObject(i).optString("params");

        VerificationScriptResource verificationScriptResource = VerificationScriptResource.createVerificationScriptResourceWithParameters(vendorkey, url, params);
        additionalJS.add(verificationScriptResource);
        String log = "OM adding verification resource - vendor:" + vendorkey + " url:" + url + " params" + params;
      } catch (IllegalArgumentException e) {
        e.printStackTrace();
      } catch (MalformedURLException e) {
        e.printStackTrace();
      }
    }
    AdSession adSession = null;
    try {
        AdSessionConfiguration config = AdSessionConfiguration.createAdSessionConfiguration(CreativeType.VIDEO,
            ImpressionType.VIEWABLE, Owner.NATIVE, Owner.NATIVE, true);

        // Combines the script loaded by activate with the collected verification resources.
        AdSessionContext adSessionContext = AdSessionContext.createNativeAdSessionContext(partner,
            script, additionalJS, "", null);

        adSession = AdSession.createAdSession(config, adSessionContext);
        adSession.registerAdView(container);

        if (obstructions != null) {
          for (View view : obstructions) {
            if (view != null) {
              try {
                adSession.addFriendlyObstruction(view, FriendlyObstructionPurpose.NOT_VISIBLE, null);
              } catch (Exception e) {
                e.printStackTrace();
              }
            }
          }
        }
      // Unlike createHtmlSession, start() is not called here; the session is returned registered
      // but not started.
      return adSession;
    } catch (IllegalArgumentException e) {
      e.printStackTrace();
    }
    // Reached only after configuration or creation threw IllegalArgumentException; adSession is
    // then null, or a created session whose setup did not finish.
    return adSession;
  }

  public void triggerVideoEvent(MediaEvents mediaEvents, String event, VideoPlayer player) {
    try {
      // Unknown event names fall to default and do nothing; an IllegalStateException from any
      // MediaEvents call is logged rather than thrown.
      switch (event) {
        case "firstQuartile":
          mediaEvents.firstQuartile();
          break;
        case "midpoint":
          mediaEvents.midpoint();
          break;
        case "thirdQuartile":
          mediaEvents.thirdQuartile();
          break;
        case "complete":
          mediaEvents.complete();
          break;
        case "pause":
          mediaEvents.pause();
          break;
        case "resume":
          mediaEvents.resume();
          break;
        case "mute":
        // Mute and unmute both report a volume change with the player's current volume, so the
        // player must already hold the new volume.
        case "unmute":
          String volumeLog = "OM triggering video event 'volume change' with value " + player.getVolume();
          mediaEvents.volumeChange(player.getVolume());
          break;
        case "skip":
          mediaEvents.skipped();
          break;
        case "start":
          String log = "OM triggering video event 'start' with volume " + player.getVolume();
          try {
            // Duration is cast to float; if the SDK rejects the arguments, the failure is logged
            // as a warning through AdLogger and the event is dropped.
            mediaEvents.start((float) player.getDuration(), player.getVolume());
          } catch (IllegalArgumentException e) {
            AdLogger.getInstance().logError(e.getMessage(), Log.getStackTraceString(e), ErrorLevel.ErrorLevelWarning);
            e.printStackTrace();
          }
          break;
        default:
          break;
      }
    } catch (IllegalStateException e) {
        Log.e("com.example.ads.ads", e.getLocalizedMessage());
    }
  }

  public void fireImpression(AdSession adSession, AdEvents adEventsIn) {

    if (adSession == null) {
      return;
    }
    // Create ad events for the session if none were passed in
    AdEvents adEvents = adEventsIn;
    // loaded and impressionOccurred sit in separate try blocks so an impression is still attempted
    // if loaded fails; if createAdEvents itself fails, the null adEvents makes the second call
    // throw, which is also caught and printed.
    try {
      if (adEvents == null) {
        adEvents = AdEvents.createAdEvents(adSession);
      }

      adEvents.loaded();
    } catch (Exception e) {
      e.printStackTrace();
    }

    try {
      adEvents.impressionOccurred();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public final Partner createPartner() {
    return Partner.createPartner("Example", "4.5.2.1");
  }

  public final String loadScript() {
    // Reads the bundled measurement script from the classpath as UTF-8 text.
    return DeviceUtils.readAll(OmidManager.class.getResourceAsStream("/scripts/omsdk-v1.js"), Charset.forName("UTF-8"));
  }

  public void activate(Context context) {
    try {
      // Partner and script are set only when the SDK was not already active; if it was active on
      // entry, this call changes nothing.
      if (!Omid.isActive()) {
        // The application context is used so the SDK does not hold the caller's Activity.
        Omid.activate(context.getApplicationContext());
        if (!Omid.isActive()) {
          Log.e("com.example.ads.ads", "Open Measurement SDK failed to activate");
          return;
        }

        this.partner = this.createPartner();

        this.script = loadScript();
      }
    } catch (IllegalArgumentException e) {
      e.printStackTrace();
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  public String injectScript(String adm) {
    // Inserts the script loaded by activate into the ad markup and returns the combined HTML.
    return ScriptInjector.injectScriptContentIntoHtml(script, adm);
  }
}
