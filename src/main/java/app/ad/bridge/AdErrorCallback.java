/*
 * Delivers one AdErrorTask to onAdErrorCode of the controller that AdTaskHost.getController
 * returns for the task's owner. AdErrorTask posts it to the owner's handler.
 */
package app.ad.bridge;

public class AdErrorCallback implements Runnable{
	public final AdErrorTask task;
	public AdErrorCallback(AdErrorTask task) {
		this.task = task;
	}
	@Override
	public void run() {
		// With null data, an empty string takes the place of data.r().
		if(task.data != null)
            AdTaskHost.getController(task.owner).onAdErrorCode(task.target, task.data.r(),  task.type, task.status, task.json);
		else
            AdTaskHost.getController(task.owner).onAdErrorCode( task.target, "",  task.type, task.status, task.json);
	}
}
