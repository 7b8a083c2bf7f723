/*
 * Carries a permission request for target. When run, it posts a PermissionCallback to the handler
 * AdTaskHost.getHandler returns for owner.
 */
package app.ad.bridge;

import com.mmc.man.data.AdData;

public class PermissionTask implements Runnable{

	public final AdTaskHost owner;
	public final AdData data;
	public final Object target;

	public PermissionTask(AdTaskHost owner, final AdData data, Object target) {

		this.owner = owner;
		this.data = data;
		this.target = target;

	}
	@Override
	public void run() {
		// The controller is reached only from the posted callback, on the handler's thread.
		PermissionCallback callback = new PermissionCallback(this);
		AdTaskHost.getHandler(owner).post(callback);
	}
}
