// Stand-in for the com.zenvitec SDK's default landing launcher (absent): opens the landing URL in a browser.
package com.zenvitec.buzzad.benefit.presentation;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.zenvitec.lib.BuzzLog;

public class DefaultLauncher implements Launcher {
    @Override
    public void launch(Context context, LaunchInfo launchInfo) {
        if (TextUtils.isEmpty(launchInfo.getUrl())) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(launchInfo.getUrl()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            BuzzLog.w("DefaultLauncher", "no browser for " + launchInfo.getUrl());
        }
    }
}
