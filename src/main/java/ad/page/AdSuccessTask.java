/*
 * Runs on the main looper and calls onAdSuccessCode on the page's listener with the notifier's
 * fields, using data.r() as the id, or "sampleinter" when data is null.
 */
package ad.page;

public class AdSuccessTask implements Runnable {
    public final AdSuccessNotifier notifier;

    public AdSuccessTask(AdSuccessNotifier notifier) {
        this.notifier = notifier;
    }

    @Override
    public void run() {
        if (notifier.data != null)
            notifier.manPage.adListener.onAdSuccessCode(notifier.target, notifier.data.r(), notifier.type, notifier.status, notifier.jsonData);
        else
            notifier.manPage.adListener.onAdSuccessCode(notifier.target, "sampleinter", notifier.type, notifier.status, notifier.jsonData);
    }
}
