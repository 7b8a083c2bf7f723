/*
 * Holds one failure report from AdManPage.dispatchFail. When run on the thread that method starts,
 * it posts an AdFailTask wrapping itself to manPage.handler, which runs on the main looper.
 */
package ad.page;

import com.mmc.man.data.AdData;

// Hands the fail callback over to the page's main-thread handler.
public class AdFailNotifier implements Runnable {
    public final AdManPage manPage;
    public final AdData data;
    public final Object target;
    public final String type;
    public final String status;
    public final String jsonData;

    public AdFailNotifier(AdManPage manPage, AdData data, Object target, String type, String status, String jsonData) {
        this.manPage = manPage;
        this.data = data;
        this.target = target;
        this.type = type;
        this.status = status;
        this.jsonData = jsonData;
    }

    @Override
    public void run() {
        manPage.handler.post(new AdFailTask(this));
    }
}
