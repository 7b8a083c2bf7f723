package ads.request2;

import app.ads.id.AdIdManager;

public class BooleanCheck {
	// Unboxes the limit-ad-tracking flag; the argument is not used.
	public static void check(String id){
		Boolean bool = AdIdManager.getLimitAdTracking();
		// Throws NullPointerException when the flag is null.
		bool.booleanValue();
	}
}
