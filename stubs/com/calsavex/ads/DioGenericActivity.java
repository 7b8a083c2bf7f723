// Stand-in for the DisplayIO SDK's ad activity base: opens click URLs, reports its size and orientation, and routes the back key.
package com.calsavex.ads;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

public class DioGenericActivity extends Activity {
    private static final String TAG = "DioActivity";

    /** Told the window height when the layout may have changed size. */
    public interface a {
        void a(int height);
    }

    /** Gets the back key. */
    public interface b_2 {
        void a();
    }

    private boolean closeable = true;
    private a sizeListener;
    private b_2 backListener;

    /** Opens a click URL in the browser. */
    public void c(String url) {
        open(url);
    }

    public int e() {
        return getResources().getConfiguration().orientation;
    }

    /** Opens an app's store page; without a store app, the click URL. */
    public void g(String url, String appId, String campaignId) {
        if (!TextUtils.isEmpty(appId) && open("market://details?id=" + appId)) {
            return;
        }
        open(url);
    }

    /** Whether the back key may close the activity. */
    public void h(boolean closeable) {
        this.closeable = closeable;
    }

    public void i(a listener) {
        sizeListener = listener;
        notifySize();
    }

    public void j(b_2 listener) {
        backListener = listener;
    }

    private boolean open(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            return true;
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "Nothing opens " + url);
            return false;
        }
    }

    private void notifySize() {
        if (sizeListener != null) {
            sizeListener.a(getResources().getDisplayMetrics().heightPixels);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        notifySize();
    }

    @Override
    public void onBackPressed() {
        if (backListener != null) {
            backListener.a();
        } else if (closeable) {
            super.onBackPressed();
        }
    }
}
