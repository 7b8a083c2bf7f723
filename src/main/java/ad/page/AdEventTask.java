/*
 * Runs on the main looper and calls onAdEvent on the page's listener with the notifier's fields,
 * using data.r() as the id, or "sampleinter" when data is null.
 */
package ad.page;

public class AdEventTask implements Runnable {
    public final AdEventNotifier notifier;

    public AdEventTask(AdEventNotifier notifier) {
        this.notifier = notifier;
    }

    @Override
    public void run() {
        if (notifier.data != null)
            notifier.manPage.adListener.onAdEvent(notifier.target, notifier.data.r(), notifier.type, notifier.status, notifier.jsonData);
        else
            notifier.manPage.adListener.onAdEvent(notifier.target, "sampleinter", notifier.type, notifier.status, notifier.jsonData);
    }
}
