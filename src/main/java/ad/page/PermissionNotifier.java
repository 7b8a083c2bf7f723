package ad.page;

// Hands the permission callback over to the page's main-thread handler.
public class PermissionNotifier implements Runnable {
    public final AdManPage manPage;
    public final Object target;
    public final String id;

    public PermissionNotifier(AdManPage manPage, Object target, String id) {
        this.manPage = manPage;
        this.target = target;
        this.id = id;
    }

    @Override
    public void run() {
        // The task runs later on the main looper, not on this thread.
        manPage.handler.post(new PermissionTask(this));
    }
}
