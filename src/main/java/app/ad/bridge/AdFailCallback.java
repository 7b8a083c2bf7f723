/*
 * Delivers one AdFailTask to onAdFailCode of the controller that AdTaskHost.getController returns
 * for the task's owner. AdFailTask posts it to the owner's handler.
 */
package app.ad.bridge;

public class AdFailCallback implements Runnable {
	
	public final AdFailTask task;
	public AdFailCallback(AdFailTask task) {
		this.task = task;
	}
	@Override
	public void run() {
		// With null data, an empty string goes where data.r() would.
		if(task.data != null)
            AdTaskHost.getController(task.owner).onAdFailCode(task.target, task.data.r(), task.type, task.status, task.json);
		else
            AdTaskHost.getController(task.owner).onAdFailCode(task.target, "", task.type, task.status, task.json);
	}
}
