// Stand-in for the ad servers behind every ad SDK stand-in in stubs/: the one local ad source (our own helper, no SDK class).
package stub.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Answers an ad request from the JSON file that the system property "ads.source" names:
 * <pre>
 * { "admob": { "":  {"title": "Ad A", "text": "...", "color": "#3366CC", "click": "https://a.example/"},
 *              "ca-app-pub-1/2": {"error": 2, "message": "Network error"} },
 *   "cauly": { "*": {"error": 200} } }
 * </pre>
 * The first key is the network (the SDK: admob, adfit, adpie, cauly, criteo, mopub, onnuri,
 * pubnative, smaato, unity, verizon), the second the unit id the request names; "" answers a
 * request without a unit id and "*" any unit not listed. An entry gives an ad or an error (the
 * SDK's own code). With no file, no network or no unit, request returns null and the stand-in
 * answers its SDK's no-fill error. The file is read on each request.
 */
public final class LocalAdSource {
    public static final String PROPERTY = "ads.source";
    private static final String TAG = "LocalAdSource";

    /** One answer: an ad (isAd) or an error with its code and message. */
    public static final class Answer {
        public final String title;
        public final String text;
        public final int color;
        public final String clickUrl;
        public final int errorCode;
        public final String errorMessage;
        /** The entry as read, for the fields a stand-in needs beyond these (e.g. zenvitec's cta, reward, video). */
        public final JSONObject entry;

        Answer(JSONObject entry) {
            this.entry = entry;
            boolean error = entry.has("error");
            title = entry.optString("title", "");
            text = entry.optString("text", "");
            color = parseColor(entry.optString("color", ""));
            clickUrl = entry.optString("click", "");
            errorCode = entry.optInt("error", 0);
            errorMessage = error ? entry.optString("message", "error " + errorCode) : null;
        }

        public boolean isAd() {
            return errorMessage == null;
        }
    }

    private LocalAdSource() {
    }

    /**
     * The entry for this network and unit, or null (no file, no entry, or an unreadable file).
     */
    public static Answer request(String network, String unitId) {
        String path = System.getProperty(PROPERTY);
        String unit = unitId == null ? "" : unitId;
        Answer answer = null;
        if (!TextUtils.isEmpty(path) && new File(path).isFile()) {
            try {
                JSONObject root = new JSONObject(new String(Files.readAllBytes(new File(path).toPath()),
                        StandardCharsets.UTF_8));
                JSONObject units = root.optJSONObject(network);
                if (units != null) {
                    JSONObject entry = units.optJSONObject(unit);
                    if (entry == null) {
                        entry = units.optJSONObject("*");
                    }
                    if (entry != null) {
                        answer = new Answer(entry);
                    }
                }
            } catch (Exception e) {
                Log.w(TAG, "unreadable ad source " + path + ": " + e);
            }
        }
        Log.i(TAG, network + " [" + unit + "]: " + (answer == null ? "no fill"
                : answer.isAd() ? "ad \"" + answer.title + "\"" : "error " + answer.errorCode));
        return answer;
    }

    /** Runs on the main looper later, as the SDKs answer. */
    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /**
     * A shown ad: a plain view with the ad's title on its placeholder colour. A tap opens the
     * click URL, then runs onClick (the SDK's click callback).
     */
    public static TextView createView(final Context context, final Answer ad, final Runnable onClick) {
        TextView view = new TextView(context);
        view.setText(ad.title);
        view.setContentDescription(ad.text);
        view.setGravity(Gravity.CENTER);
        view.setMinHeight((int) (50 * context.getResources().getDisplayMetrics().density));
        view.setBackgroundColor(ad.color);
        view.setTextColor(Color.WHITE);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openClick(context, ad);
                if (onClick != null) {
                    onClick.run();
                }
            }
        });
        return view;
    }

    /**
     * A shown native ad: the app's title and text views get the ad's title and text, its image
     * view the placeholder colour (any view may be null). A tap on clickable opens the click URL,
     * then runs onClick.
     */
    public static void fillNative(final View clickable, View title, View text, View image,
                                  final Answer ad, final Runnable onClick) {
        if (title instanceof TextView) {
            ((TextView) title).setText(ad.title);
        }
        if (text instanceof TextView) {
            ((TextView) text).setText(ad.text);
        }
        if (image != null) {
            image.setBackgroundColor(ad.color);
        }
        clickable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openClick(clickable.getContext(), ad);
                if (onClick != null) {
                    onClick.run();
                }
            }
        });
    }

    /** Opens the ad's click URL in a browser, as an ad tap does. */
    public static void openClick(Context context, Answer ad) {
        if (TextUtils.isEmpty(ad.clickUrl)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ad.clickUrl));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "no browser for " + ad.clickUrl);
        }
    }

    /**
     * A full-screen ad: a dialog filled with the ad's view. onDismiss runs when it is closed.
     */
    public static Dialog showFullScreen(Activity activity, Answer ad, Runnable onClick, final Runnable onDismiss) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(createView(activity, ad, onClick));
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (onDismiss != null) {
                    onDismiss.run();
                }
            }
        });
        dialog.show();
        return dialog;
    }

    private static int parseColor(String color) {
        try {
            return Color.parseColor(color);
        } catch (RuntimeException e) {
            return Color.GRAY;
        }
    }
}
