/*
 * Holds one success report from AdManPage.dispatchSuccess. When run on the thread that method
 * starts, it posts an AdSuccessTask wrapping itself to manPage.handler, which runs on the main
 * looper.
 */
package ad.page;

import com.mmc.man.data.AdData;

// Hands the success callback over to the page's main-thread handler.
public class AdSuccessNotifier implements Runnable {
    public final AdManPage manPage;
    public final AdData data;
    public final Object target;
    public final String type;
    public final String status;
    public final String jsonData;

    public AdSuccessNotifier(AdManPage manPage, AdData data, Object target, String type, String status, String jsonData) {
        this.manPage = manPage;
        this.data = data;
        this.target = target;
        this.type = type;
        this.status = status;
        this.jsonData = jsonData;
    }

    @Override
    public void run() {
        manPage.handler.post(new AdSuccessTask(this));
    }
}
