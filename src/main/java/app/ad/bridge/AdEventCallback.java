/*
 * Delivers one AdEventTask to onAdEvent of the controller that AdTaskHost.getController returns
 * for the task's owner. It runs where AdEventTask posts it.
 */
package app.ad.bridge;

public class AdEventCallback implements Runnable {
	public final AdEventTask task;
	public AdEventCallback(AdEventTask task) {
		this.task = task;
	}
	@Override
	public void run() {
		// With null data, the controller gets an empty string in place of data.r().
		if(task.data != null)
            AdTaskHost.getController(task.owner).onAdEvent(task.target, task.data.r(), task.type, task.status, task.json);
		else
            AdTaskHost.getController(task.owner).onAdEvent(task.target, "", task.type, task.status, task.json);
	}
}
