/*
 * Holds the values of one ad error report. When run, it hands them to the thread of the handler
 * that AdTaskHost.getHandler returns for owner.
 */
package app.ad.bridge;

import com.mmc.man.data.AdData;

public class AdErrorTask implements Runnable{

    public final AdTaskHost owner;
	public final AdData data;
	public final Object target;
	public final String type;
	public final String status;
	public final String json;

	public AdErrorTask(AdTaskHost owner, final AdData data, Object target, String type, String status, String json) {

        this.owner = owner;
		this.data = data;
		this.target = target;
		this.type = type;
		this.status = status;
		this.json = json;
		
	}
	@Override
	public void run() {
		// The callback reads these fields later on the handler's thread, and since they are all
		// final they stay as the constructor set them.
		AdErrorCallback callback = new AdErrorCallback(this);
        AdTaskHost.getHandler(owner).post(callback);
	}
}
