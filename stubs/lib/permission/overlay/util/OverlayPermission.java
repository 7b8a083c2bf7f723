// Stand-in for lib.permission.overlay.util.OverlayPermission (absent overlay permission lib).
package lib.permission.overlay.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public final class OverlayPermission {
    private OverlayPermission() {
    }

    public static Intent createIntentForOverlayPermission(Context context) {
        return new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.getPackageName()))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
