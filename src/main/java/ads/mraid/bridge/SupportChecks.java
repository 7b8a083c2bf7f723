/*
 * Static capability tests behind the MRAID supports() call: intent resolution, runtime permission
 * checks, storage state and a hardware-acceleration walk up the view tree. The permission and
 * storage checks log any exception and return false instead of throwing.
 */
package ads.mraid.bridge;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

public class SupportChecks {

  public static boolean canResolveIntent(Context context, Intent intent) {
    // Supported when at least one installed activity matches the intent.
    return !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
  }

  public static boolean canCreateCalendarEvent(Context context) {
    // Same action and type that createCalendarEvent launches, so true means that launch has a
    // handler.
    Intent checkIntent = new Intent(Intent.ACTION_INSERT).setType("vnd.android.cursor.item/event");
    return canResolveIntent(context, checkIntent);
  }

  public static boolean hasLocationPermission(Context context) {
    try {
      return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    } catch (Exception e) {
      Log.e("com.example.mraid", e.getLocalizedMessage(), e);
      return false;
    }
  }

  public static boolean hasFlag(int view, int flag) {
    // True when any bit of flag is set in the value.
    return (view & flag) != 0;
  }

  public static boolean isWindowHardwareAccelerated(Activity currentActivity, View rootView) {
    // Below Honeycomb the check always reports false.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
      View myView = rootView;
      do {
        // Each view from rootView upward must be hardware accelerated and must not use a software
        // layer; the first view that fails ends the walk with false.
        if (myView.isHardwareAccelerated() && !hasFlag(myView.getLayerType(), View.LAYER_TYPE_SOFTWARE)) {
          if (myView.getParent() instanceof View) {
            myView = (View) myView.getParent();
          } else {
            // Top of the view hierarchy reached, so the result is the window's
            // hardware-acceleration flag, or false when there is no window.
            Window window = currentActivity.getWindow();
            if (window == null) {
              return false;
            } else {
              return hasFlag(window.getAttributes().flags, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
          }
        } else {
          return false;
        }
      } while (true);
    } else {
      return false;
    }
  }

  public static boolean canStorePicture(Context context) {
    try {
      // Requires both mounted external storage and the write permission.
      return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) &&
          ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    } catch (Exception e) {
      Log.e("com.example.mraid", e.getLocalizedMessage(), e);
      return false;
    }
  }
}
