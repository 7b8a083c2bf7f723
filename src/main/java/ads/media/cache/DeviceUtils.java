/*
 * Static helpers that report available device memory in megabytes, read a whole stream into one
 * string, and shift a rectangle by a point's offset.
 */
package ads.media.cache;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

public final class DeviceUtils {

    /** Returns the available memory in MB. */
    public static int getAvailableMemoryMb(Context ctx) {
        ActivityManager activityManager =
            (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        // 1048576 is 1024 × 1024 bytes, and the cast truncates, so 1.9 MB of free memory reports
        // 1.
        return (int) (memoryInfo.availMem / 1048576D);
    }

    public static String readAll(InputStream inputStream, Charset encoding) {
        StringBuilder textBuilder = new StringBuilder();
        BufferedReader reader =
            new BufferedReader(new InputStreamReader(inputStream, encoding));
        try {
            String line;
            // readLine strips line terminators and the loop adds none back, so lines are joined
            // with no separator.
            while ((line = reader.readLine()) != null) {
                textBuilder.append(line);
            }
        } catch (IOException e) {
            // A read failure discards any text already read and yields an empty string.
            return "";
        } finally {
            try {
                reader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return textBuilder.toString();
    }

    public static Rect subtractPointFromRect(Rect rect, Point point) {
        // Moves every edge by minus the point, e.g. rect (10,20,50,60) less point (5,5) gives
        // (5,15,45,55).
        return new Rect(rect.left - point.x, rect.top - point.y, rect.right - point.x,
            rect.bottom - point.y);
    }
}
