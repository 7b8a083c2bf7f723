/*
 * Process-wide singleton that remembers, per key, which ad was last shown and when, so callers can
 * hold back the same ad within a guard period. All access goes through synchronized methods on the
 * instance.
 */
package com.zensatia.ads.mediation;

import java.util.HashMap;
import java.util.Map;

public class AdGuardTimeDB {
	private static AdGuardTimeDB s_instance = null;

	public class AdDisplayInfo {
		public String adName;
		public long time = 0;

		public AdDisplayInfo(String adName, long time) {
			this.adName = adName;
			this.time = time;
		}
	}
	private Map<String, AdDisplayInfo> m_db = new HashMap<String, AdDisplayInfo>();

	public synchronized static AdGuardTimeDB getInstance() {
		if (s_instance == null) {
			s_instance = new AdGuardTimeDB();
		}
		return s_instance;
	}

	public synchronized boolean isSkipRequired(String key, String adName, long seconds) {
		// no guard time configured, never skip
		if (seconds <= 0)
			return false;

		AdDisplayInfo displayInfo = m_db.get(key);

		if (displayInfo == null) {
			return false;
		}

		// Only a repeat of the same ad name under the key is held back. With seconds=30 and the ad
		// last shown 10 s ago, 10,000 < 30,000, so skip.
		if (!adName.equals(displayInfo.adName)) return false;

		long time = System.currentTimeMillis();
		long diff = time - displayInfo.time;
		if (diff < (seconds * 1000)) {
			return true;
		} else{
			return false;
		}
	}

	public synchronized void notifyAdDisplayed(String key, String adName) {
		// Keep only one entry per key.
		m_db.remove(key);

		// update time
		m_db.put(key, new AdDisplayInfo(adName, System.currentTimeMillis()));
	}



}
