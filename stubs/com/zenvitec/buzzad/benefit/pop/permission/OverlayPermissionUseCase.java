// Stand-in for com.zenvitec.buzzad.benefit.pop.permission.OverlayPermissionUseCase of the Pop SDK (absent): the system overlay permission.
package com.zenvitec.buzzad.benefit.pop.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import com.zenvitec.buzzad.benefit.pop.PopOverlayPermissionConfig;
import com.zenvitec.buzzad.benefit.pop.bi.PopEventTracker;

public class OverlayPermissionUseCase {
    private final PopEventTracker popEventTracker;

    public OverlayPermissionUseCase(PopEventTracker popEventTracker) {
        this.popEventTracker = popEventTracker;
    }

    /** Below Android M every app may draw overlays. */
    public boolean hasPermission(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    private static Intent createSettingsIntent(Context context) {
        return new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.getPackageName()));
    }

    /** Opens the overlay setting when the permission is missing. */
    public void requestPermissionIfNeeded(Activity activity, int requestCode) {
        if (hasPermission(activity)) {
            return;
        }
        popEventTracker.trackEvent(PopEventTracker.EventType.SHOW, PopEventTracker.EventName.POP,
                popEventTracker.buildPermissionAttributeMap(true));
        activity.startActivityForResult(createSettingsIntent(activity), requestCode);
    }

    /**
     * When the permission is missing, asks first in a dialog; its positive button opens the
     * setting (the config's intent, if any) and its negative button calls the cancel listener.
     * With the permission, the continue listener runs at once.
     */
    public void requestPermissionWithDialog(final Activity activity, final PopOverlayPermissionConfig config) {
        if (hasPermission(activity)) {
            if (config.getOnContinueListener() != null) {
                config.getOnContinueListener().onContinue();
            }
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(config.getTitle())
                .setMessage(activity.getString(config.getMessage(), activity.getString(config.getPopName())))
                .setPositiveButton(config.getPositiveButtonText(), (dialog, which) -> {
                    Intent intent = config.getSettingsIntent() != null ? config.getSettingsIntent() : createSettingsIntent(activity);
                    activity.startActivityForResult(intent, config.getRequestCode());
                })
                .setNegativeButton(config.getNegativeButtonText(), (dialog, which) -> {
                    if (config.getOnCancelListener() != null) {
                        config.getOnCancelListener().onCancel();
                    }
                })
                .show();
    }
}
