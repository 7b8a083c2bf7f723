/*
 * Runs on the main looper and calls onAdErrorCode on the page's listener with the notifier's
 * fields, using data.r() as the id, or "sampleinter" when data is null.
 */
package ad.page;

public class AdErrorTask implements Runnable {
    public final AdErrorNotifier notifier;

    public AdErrorTask(AdErrorNotifier notifier) {
        this.notifier = notifier;
    }

    @Override
    public void run() {
        if (notifier.data != null)
            notifier.manPage.adListener.onAdErrorCode(notifier.target, notifier.data.r(), notifier.type, notifier.status, notifier.failingUrl);
        else
            notifier.manPage.adListener.onAdErrorCode(notifier.target, "sampleinter", notifier.type, notifier.status, notifier.failingUrl);
    }
}
