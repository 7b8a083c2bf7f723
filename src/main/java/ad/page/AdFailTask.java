/*
 * Runs on the main looper and calls onAdFailCode on the page's listener with the notifier's
 * fields, using data.r() as the id, or "sampleinter" when data is null.
 */
package ad.page;

public class AdFailTask implements Runnable {
    public final AdFailNotifier notifier;

    public AdFailTask(AdFailNotifier notifier) {
        this.notifier = notifier;
    }

    @Override
    public void run() {
        if (notifier.data != null)
            notifier.manPage.adListener.onAdFailCode(notifier.target, notifier.data.r(), notifier.type, notifier.status, notifier.jsonData);
        else
            notifier.manPage.adListener.onAdFailCode(notifier.target, "sampleinter", notifier.type, notifier.status, notifier.jsonData);
    }
}
