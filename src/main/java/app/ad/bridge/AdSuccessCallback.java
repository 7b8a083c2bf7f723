/*
 * Delivers one AdSuccessTask to onAdSuccessCode of the controller that AdTaskHost.getController
 * returns for the task's owner, after AdSuccessTask has posted it.
 */
package app.ad.bridge;

public class AdSuccessCallback implements Runnable {

	public final AdSuccessTask task;

	public AdSuccessCallback(AdSuccessTask task) {
		this.task = task;
	}
	@Override
	public void run() {
		// With null data, an empty string replaces data.r().
		if(task.data != null)
            AdTaskHost.getController(task.owner).onAdSuccessCode(task.target, task.data.r(), task.type, task.status, task.json);
		else
            AdTaskHost.getController(task.owner).onAdSuccessCode(task.target, "", task.type, task.status, task.json);
	}
}
