/*
 * Carries one ad success report. When run, it marks owner ready and refreshes its core ad on the
 * current thread, then posts an AdSuccessCallback to owner's handler.
 */
package app.ad.bridge;

import com.mmc.man.data.AdData;

public class AdSuccessTask implements Runnable{

    public final AdTaskHost owner;
	public final AdData data;
	public final Object target;
	public final String type;
	public final String status;
	public final String json;

	public AdSuccessTask(AdTaskHost owner, final AdData data, Object target, String type, String status, String json) {

	    this.owner = owner;
		this.data = data;
		this.target = target;
		this.type = type;
		this.status = status;
		this.json = json;
		
	}
	@Override
	public void run() {
			
        // The ready flag and refresh come before the post, so onAdSuccessCode runs only after both
        // are done.
        AdTaskHost.setReady(owner, true);
		// A null core ad skips the refresh, and the callback is still posted.
		if (AdTaskHost.getAdCore(owner) != null)	 AdTaskHost.getAdCore(owner).refresh();	// core-ad 현재 상태를 갱신 처리한다.
		boolean loaded = AdTaskHost.getAdCore(owner) != null && AdTaskHost.getAdCore(owner).loaded;
		
	
		AdSuccessCallback callback = new AdSuccessCallback(this);
        AdTaskHost.getHandler(owner).post(callback);
	}
}
