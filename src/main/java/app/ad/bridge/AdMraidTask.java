/*
 * Carries one MRAID report. When run, it posts an AdMraidCallback to the handler
 * AdTaskHost.getHandler returns for owner.
 */
package app.ad.bridge;

import com.mmc.man.data.AdData;

public class AdMraidTask implements Runnable{

    public final AdTaskHost owner;
	public final AdData data;
	public final Object target;
	public final String type;
	public final String status;
	public final String json;

	public AdMraidTask(AdTaskHost owner, final AdData data, Object target, String type, String status, String json) {

        this.owner = owner;
		this.data = data;
		this.target = target;
		this.type = type;
		this.status = status;
		this.json = json;
		
	}
	@Override
	public void run() {
		// Every field the callback reads is final, so the values delivered later on the handler's
		// thread are the ones given to the constructor.
		AdMraidCallback callback = new AdMraidCallback(this);
		AdTaskHost.getHandler(owner).post(callback);
	}
}
