/*
 * Carries one ad event report. When run, it moves delivery onto the thread of the handler that
 * AdTaskHost.getHandler returns for owner.
 */
package app.ad.bridge;

import com.mmc.man.data.AdData;

public class AdEventTask implements Runnable{

    public final AdTaskHost owner;
	public final AdData data;
	public final Object target;
	public final String type;
	public final String status;
	public final String json;

	public AdEventTask(AdTaskHost owner, final AdData data, Object target, String type, String status, String json) {

        this.owner = owner;
		this.data = data;
		this.target = target;
		this.type = type;
		this.status = status;
		this.json = json;
		
	}
	@Override
	public void run() {
		// Only the callback touches the controller; this method just posts, so it can be called
		// from any thread that may use that handler.
		AdEventCallback callback = new AdEventCallback(this);
        AdTaskHost.getHandler(owner).post(callback);
	}
}
