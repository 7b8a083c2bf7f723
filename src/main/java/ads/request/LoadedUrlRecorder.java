/*
 * Static list of tracking URLs already fetched, guarded by its own lock; lookups scan the list and
 * entries are never removed.
 */
package ads.request;

import java.util.ArrayList;
import java.util.List;

public class LoadedUrlRecorder {
    public static final List<String> loadedUrls = new ArrayList<>();

    public static void markLoaded(String url){
        synchronized (loadedUrls) {
            loadedUrls.add(url);
        }
    }

    public static boolean isLoaded(String url) {
        synchronized (loadedUrls) {
            return loadedUrls.contains(url);
        }
    }
}
