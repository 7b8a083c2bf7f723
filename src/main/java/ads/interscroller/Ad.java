package ads.interscroller;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import com.calsavex.ads.DioActivity;
import com.calsavex.ads.DioGenericActivity;
import com.iab.omid.library.displayio.adsession.AdEvents;
import com.iab.omid.library.displayio.adsession.AdSession;

import ads.error.AdLoadException;
import ads.error.ErrorReportException;
import ads.mraid.bridge.OmidManager;
import ads.mraid.bridge.VisibilityTracker;
import ads.media.cache.DeviceUtils;
import ads.placement.AdLogger;
import ads.placement.SpriteFrame;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class Ad extends AdBase {
    public DismissListener closeListener;

    public WeakReference<Context> contextRef;

    public AdRenderer adRenderer;
    public DioGenericActivity activity;

    public AdViewHolder viewHolder;

    public AdSession omidSession;

    public abstract void initialize(Context context) throws ErrorReportException;

    public void onPrepare() throws ErrorReportException {
    }

    public static void scheduleViewabilityTracking(final Ad instance) {
        instance.startViewabilityTracking();
    }

    public void release() {

        if (this.activity != null) {
            this.activity = null;
        }

        if (this.contextRef != null) {
            if (this.contextRef.get() != null) {
                this.contextRef = null;
            }
        }

        this.closeListener = null;
    }

    public void close() {
        if (this.eventListener != null) {
            this.eventListener.onClose(this);
        }

        if (omidSession != null) {
            this.omidSession.finish();
            omidSession = null;
        }

        try {
            AdLogger.getInstance().findPlacement(this.placement).removeRequest(this.token);
        } catch (AdLoadException e) {
            Log.e("com.calsavex.ads.ads", e.getLocalizedMessage(), e);
        }

        AdLogger.getInstance().log(String.format("Ad closed"), Log.DEBUG, "com.calsavex.ads.ads");
    }

    public static boolean pingUrl(URL url) throws IOException {
        return fetchUrl(url);
    }

    public static boolean fetchUrl(URL url) throws IOException {

        URLConnection uc = url.openConnection();
        String userAgent = (String) AdLogger.getInstance().settings.getMap().get("ua");

        if (userAgent != null && !userAgent.equals("")) {
            uc.setRequestProperty("User-Agent", userAgent);
        }

        InputStream in = uc.getInputStream();

        try {
            uc.connect();
        } finally {
            in.close();
        }

        return true;
    }

    public static class UrlPingTask extends AsyncTask<URL, URL, Boolean> {

        @Override
        public Boolean doInBackground(URL... url) {
            Boolean pinged = false;

            try {
                pinged = pingUrl(url[0]);
            } catch (Exception e) {
                pinged = false;
            }

            return pinged;
        }
    }

    public abstract void onImpression();

    public void onHidden() {
    }

    public void onShown() {
    }

    public static void sendPingAsync(String url) {
        try {
            URL urlToPing = new URL(url);
            new UrlPingTask().execute(urlToPing);
        } catch (MalformedURLException e) {
            Log.e("com.calsavex.ads.ads", e.getLocalizedMessage() + " wrong link");
        }
    }

    public static Ad create(String placement, JSONObject placementData, JSONObject placementMetadata) {
        String adType = null;
        Ad adObject = null;

        try {
            JSONObject adData = placementData.getJSONObject("data");
            adType = placementData.getString("type");

            switch (adType.toLowerCase()) {
                case "interstitial":
                    adObject = AdFactory.create(placementData.getString("subtype"), placement, adData, placementMetadata);
                    if (adObject != null) adObject.interstitial = true;
                    break;
                case "banner":
                    adObject= HtmlBannerAd.create(placementData.getString("subtype"), placement, adData, placementMetadata);
                    if (adObject != null) adObject.banner = true;
                    break;
                case "infeed":
                    adObject = InfeedAd.create(placementData.getString("subtype"), placement, adData, placementMetadata);
                    if (adObject != null) adObject.infeed = true;
                    break;
                case "outstreamvideo":
                    adObject = OutStreamVideoAd.create(placementData.getString("subtype"), placement, adData, placementMetadata);
                    if (adObject != null) adObject.outstreamVideo = true;
                    break;
                case "mediumrectangle":
                    adObject = MraidHtmlAd.createHtml(placementData.getString("subtype"), placement, adData, placementMetadata);
                    if (adObject != null) adObject.mediumRectangle = true;
                    break;
                case "interscroller":
                    adObject = InterscrollerHelper.createAd(placementData.getString("subtype"), placement, adData, placementMetadata);
                    if (adObject != null) adObject.interscroller = true;
                    break;
                case "rewardedvideo":
                    adObject = RewardedVideoAd.create(placementData.getString("subtype"), placement, adData, placementMetadata);
                    if (adObject != null) adObject.rewardedVideo = true;
                default:
                    break;
            }

            if (adObject != null) {
                adObject.setPlacementType(adType);
            }

        } catch (JSONException e) {
            Log.e("com.calsavex.ads.ads", e.getLocalizedMessage(), e);
        }

        return adObject;
    }

    public static int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                AdLogger.getInstance().getContext().getResources().getDisplayMetrics()
        );
    }

    public abstract void requestScreenshot(CaptureCallback callback);

    public final boolean isCptrEnabled() {
        try {
            JSONObject data = AdLogger.getInstance().findPlacement(placement).getData();
            return data.has("cptr") && (int) data.get("cptr") >= 1;
        } catch (Exception e) {
            return false;
        }
    }

    public ArrayList<PreloadListener> preloadListeners = new ArrayList<>();

    public void addPreloadListener(PreloadListener listener) {
        preloadListeners.add(listener);
    }

    public void onPreloadError() {
            for (PreloadListener l : this.preloadListeners) {
                l.onError();
            }
            AdLogger.getInstance().log("Preload error", Log.DEBUG, "com.calsavex.ads.ads");
    }

    public void onPreloadSuccess() {
        if (!preloaded) {
            preloaded = true;
        }
        for (PreloadListener l : this.preloadListeners) {
            l.onSuccess();
        }
        AdLogger.getInstance().log("Preload success", Log.DEBUG, "com.calsavex.ads.ads");
    }

    public final void startViewabilityTracking() {

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                OmidManager.getInstance().fireImpression(omidSession, omidEvents);
            }
        }, AdLogger.getInstance().getViewabilityDelay());

    }

    public void scheduleVisibilityCheck(View view, int delay) {

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                if (view.getVisibility() == View.VISIBLE) {
                    scheduleViewabilityTracking(Ad.this);
                }
            }
        }, delay);
    }

    public void scheduleImpressionCheck(final VisibilityTracker viewabilityTimer, int delay) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                if (
                        viewabilityTimer != null &&
                                viewabilityTimer.getVisiblePercent() >= AdLogger.getInstance().getViewThreshold()
                ) {
                    scheduleViewabilityTracking(Ad.this);
                }
            }
        }, delay);
    }

    public void captureScreenshot() {
        if (!this.isCptrEnabled()) return;

        int availableMemoryMb = DeviceUtils.getAvailableMemoryMb(AdLogger.getInstance().getContext());
        if (availableMemoryMb < 100) return;

        this.requestScreenshot(new CaptureCallback() {
            @Override
            public void onCapture(SpriteFrame frame) {
                if (frame == null) return;
                uploadScreenshot(frame);
            }
        });
    }

    public void uploadScreenshot(SpriteFrame frame) {
        int MAX_DIMENSION = 800;

        Bitmap bitmap = frame.getBitmap();

        float aspectRatio = (float) bitmap.getWidth() / bitmap.getHeight();

        int width;
        int height;

        // The longer side is scaled to MAX_DIMENSION, keeping the aspect ratio
        if (bitmap.getWidth() > bitmap.getHeight()) {
            width = MAX_DIMENSION;
            height = Math.round(width / aspectRatio);
        } else  {
            height = MAX_DIMENSION;
            width = Math.round(height * aspectRatio);
        }

        if (width <= 0 || height <= 0) return;
        
        Bitmap bitmap_ = Bitmap.createScaledBitmap(bitmap, width, height, false);
        bitmap.recycle();

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap_.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();

        bitmap_.recycle();

        String binary;

        try {
            binary = Base64.encodeToString(encryptAes(Base64.decode(adData.getString("key"), Base64.NO_WRAP), byteArray), Base64.NO_WRAP);
        } catch (Exception e) {
            return;
        }

        if (binary == null || binary.isEmpty()) return;

        String impression = adData.optString("imp");

        if (impression.isEmpty()) {
            try {
                JSONArray impressions = adData.getJSONArray("impressions");
                for (int i = 0; i < impressions.length(); i++) {
                    if (impressions.getString(i).contains(adData.getString("msessId"))) {
                        impression = impressions.getString(i);
                        break;
                    }
                }
            } catch (Exception e) {
                return;
            }

            if (impression.isEmpty()) return;
        }

        String url = impression + "&metric=screenCapture";

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    URL uploadUrl = new URL(url);
                    HttpURLConnection conn = (HttpURLConnection) uploadUrl.openConnection();
                    conn.setRequestMethod("POST");
                    conn.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
                    conn.setRequestProperty("Accept", "application/json");
                    conn.setDoOutput(true);
                    conn.setDoInput(true);

                    Rect rect = frame.getBounds();

                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("binary", binary);
                    jsonObject.put("containerWidth", frame.getWidth());
                    jsonObject.put("containerHeight", frame.getHeight());
                    jsonObject.put("adWidth", frame.getX());
                    jsonObject.put("adHeight", frame.getY());

                    if (frame.getFrameIndex() != 0 || frame.getFrameCount() != 0) {
                        jsonObject.put("pageWidth", frame.getFrameIndex());
                        jsonObject.put("pageHeight", frame.getFrameCount());
                    }

                    jsonObject.put("visibleRect", new JSONArray().put(rect.left).put(rect.top).put(rect.right).put(rect.bottom));

                    DataOutputStream wr = new DataOutputStream(conn.getOutputStream());
                    wr.writeBytes(jsonObject.toString());
                    wr.flush();
                    wr.close();

                    conn.getResponseCode();
                    conn.getResponseMessage();
                    conn.disconnect();
                } catch(Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    public static byte[] encryptAes(byte[] key, byte[] data) throws Exception {
        SecretKeySpec secret = new SecretKeySpec(key, "AES");
        IvParameterSpec iv = new IvParameterSpec(new byte[]{ 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0 });
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, secret, iv);
        return cipher.doFinal(data);
    }

    public static abstract class PreloadListener {
        public void onFallback() {
        }

        public abstract void onSuccess();

        public abstract void onError();
    }

    public String getCreativeType() {
        return this.creativeType;
    }

    public int getAdHeight() {
        return adData.optInt("h");
    }

    public int getAdWidth() {
        return adData.optInt("w");
    }

    public AdEvents omidEvents;

    public  long impressionTime = 0;

    public void trackImpression() {
        if (!this.impressed) {
            AdLogger.getInstance().log(
                    String.format("Impression event on placement %s", this.placement),
                    Log.DEBUG, "com.calsavex.ads.ads"
            );

            this.impressionTime = System.currentTimeMillis();
            this.impressed = true;
            onImpression();

            if (eventListener != null) {
                eventListener.onImpression(this);
            }

            captureScreenshot();
        }
    }

    public void handleClick(String clickUrl) {
        try {
            if (eventListener != null) {
                eventListener.onClick(this);
            }

            String type = metadata.optString("type");

            if (contextRef.get() instanceof DioGenericActivity) {
                if ("app".equals(type)){
                    ((DioGenericActivity)contextRef.get()).g(clickUrl, metadata.optString("id"), metadata.optString("cpn"));
                } else {
                    ((DioGenericActivity)contextRef.get()).c(clickUrl);
                }
            } else {
                Intent intent = new Intent((Context)contextRef.get(), DioActivity.class);
                intent.putExtra("clk", clickUrl);
                intent.putExtra("cmd", "redirect");
                if ("app".equals(type)){
                    intent.putExtra("appId", metadata.optString("id"));
                    intent.putExtra("cpnId", metadata.optString("cpn"));
                }
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                contextRef.get().startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static abstract class DismissListener {
        public abstract void onDismiss();
    }

    public static abstract class AdViewHolder {
    }

    public static abstract class AdRenderer {
    }

    public static abstract class CaptureCallback {
        public abstract void onCapture(SpriteFrame frame);
    }

    public void setToken(String instanceId) {
        token = instanceId;
    }

    public void setPlacement(String placementId) {
        placement = placementId;
    }

    public void setCloseListener(DismissListener closeListener) {
        this.closeListener = closeListener;
    }

    public void setOmidSession(AdSession omidSession) {
        this.omidSession = omidSession;
    }

    public void setOmidEvents(AdEvents omidEvents) {
        this.omidEvents = omidEvents;
    }

    public void setCreativeType(String creativeType) {
        this.creativeType = creativeType;
    }

    public boolean hasImpressionTime() {
        return this.impressionTime > 0;
    }

    public Ad(String instanceId, JSONObject adData, JSONObject placementMetadata) {
        this.adData = adData;
        this.adId = instanceId;
        this.metadata = placementMetadata;

        if (adData != null) {
            this.advertiserName = adData.optString("advertiserName", "");
            this.advertiserClickUrl = adData.optString("advertiserClickUrl", "");

            this.setWatermarkEnabled(adData.optBoolean("watermark", true));
        }
    }

    /**
     * Shows a full-screen ad in its activity. Ads shown in a view of the app do nothing here.
     */
    public void show(Context context) throws ErrorReportException {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    /**
     * Closes the ad, then releases it.
     */
    public void onDestroy() {
        close();
        release();
    }

    /**
     * Runs when the activity showing the ad goes away.
     */
    public void onTeardown() {
    }

    public void close2() {
        close();
    }

    /**
     * Loads the ad ahead of showing it; a failure reaches the preload listeners.
     */
    public void preload() {
        try {
            onPrepare();
        } catch (ErrorReportException e) {
            onPreloadError();
        }
    }
}
