/*
 * Delivers one AdMraidTask to the controller that AdTaskHost.getController returns for its owner,
 * so MRAID reports arrive through onAdEvent, like ordinary events.
 */
package app.ad.bridge;

public class AdMraidCallback implements Runnable {
	
	public final AdMraidTask task;
	public AdMraidCallback(AdMraidTask task) {
		this.task = task;
	}
	@Override
	public void run() {
		// Null data is sent as an empty string instead of data.r().
		if(task.data != null)
		    AdTaskHost.getController(task.owner).onAdEvent(task.target, task.data.r(),  task.type, task.status, task.json);
		else
            AdTaskHost.getController(task.owner).onAdEvent( task.target, "",  task.type, task.status, task.json);
	}
}
