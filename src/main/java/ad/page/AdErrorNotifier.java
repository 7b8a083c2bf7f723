/*
 * Holds one error report from AdManPage.dispatchError. When run on the thread that method starts,
 * it posts an AdErrorTask wrapping itself to manPage.handler, which runs on the main looper.
 */
package ad.page;

import com.mmc.man.data.AdData;

// Hands the error callback over to the page's main-thread handler.
public class AdErrorNotifier implements Runnable {
    public final AdManPage manPage;
    public final AdData data;
    public final Object target;
    public final String type;
    public final String status;
    public final String failingUrl;

    public AdErrorNotifier(AdManPage manPage, AdData data, Object target, String type, String status, String failingUrl) {
        this.manPage = manPage;
        this.data = data;
        this.target = target;
        this.type = type;
        this.status = status;
        this.failingUrl = failingUrl;
    }

    @Override
    public void run() {
        manPage.handler.post(new AdErrorTask(this));
    }
}
