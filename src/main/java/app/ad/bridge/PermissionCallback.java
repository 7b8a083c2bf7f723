/*
 * Delivers one PermissionTask to onPermissionSetting of the controller that
 * AdTaskHost.getController returns for the task's owner.
 */
package app.ad.bridge;

public class PermissionCallback implements Runnable {

	public final PermissionTask task;

	public PermissionCallback(PermissionTask task) {
		this.task = task;
	}
	@Override
	public void run() {
		// Null data is sent as an empty string.
		if(task.data != null)
			AdTaskHost.getController(task.owner).onPermissionSetting(task.target, task.data.r());
		else
			AdTaskHost.getController(task.owner).onPermissionSetting(task.target, "");
	}
}
