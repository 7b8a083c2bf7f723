/*
 * Runs on the main looper and passes the notifier's target and id unchanged to the page listener's
 * onPermissionSetting.
 */
package ad.page;

public class PermissionTask implements Runnable {
    public final PermissionNotifier notifier;

    public PermissionTask(PermissionNotifier notifier) {
        this.notifier = notifier;
    }

    @Override
    public void run() {
        notifier.manPage.adListener.onPermissionSetting(notifier.target, notifier.id);
    }
}
