/*
 * Static entry point that loads the mediation Config and stores caller extras, globally through
 * init or per key through set. init refreshes Config, replaces its global extras (passing null
 * when none are given), then initializes banner and interstitial default schedules. Extras are
 * assembled with ConfigBuilder, and a process-wide flag turns the mediation tracker on or off.
 */
package com.zensatia.ads.mediation;

import android.content.Context;

import com.zensatia.ads.mediation.common.Config;

import java.util.HashMap;
import java.util.Map;

public class AdManager {
	private static boolean s_medidationTrackerEnabled = false;
			
	public static class ConfigBuilder {
		private Map<String,String> mExtras = new HashMap<String,String>();
		
		public ConfigBuilder() {			
		}
		
		public ConfigBuilder add(String key, String value) {
			mExtras.put(key, value);
			return this;
		}
		
		/**
		 * The Extras wraps this builder's own map, so later add calls on the same builder also
		 * show up in it, and a repeated key keeps the last value.
		 */
		public Extras build() {
			return new Extras(mExtras);
		}
	}
	
	public static class Extras {
		private Map<String,String> mData = null;
		
		public Extras(Map<String,String> data) {
			mData = data;
		}
		
		public Map<String,String> getData() {
			return mData;
		}
		
		public String getValue(String key) {
			return mData.get(key);
		}
	}
	 
	public static void init(Context context) {
		init(context, null);
	}
	
	public static void init(Context context, Extras extras) {
		Config config = Config.getInstance();

		try {
			// A failed refresh is swallowed, so storing extras and schedule initialization still
			// run.
			config.immediatelyUpdate(context);
		} catch (Exception e) {
			// ignore
		}
		
		if (extras != null) {
			config.setExtras(extras.getData());
		} else {
			config.setExtras(null);
		}

        // notifyInitialized
        notifyInitialized(context);
	}
	
	public static ConfigBuilder newConfigBuilder() {		
		return new ConfigBuilder();
	}
	
 	public static void set(String key, Extras extras) {
		Config config = Config.getInstance();
		
		if (extras != null) {
			config.setExtras(key, extras.getData());
		} else {
			config.setExtras(key, null);
		}
	}

	/**
	 * Enables or disables the mediation tracker.
	 */
	public static void enableMediationTracker(boolean enable) {
		AdManager.s_medidationTrackerEnabled = enable;
	}
	
	public static boolean isMediationTrackerEnabled() {
		return AdManager.s_medidationTrackerEnabled;
	}

    /**
     * notify initialized
     */
	private static void notifyInitialized(Context context) {
	    // Each call has its own try, so an error in the banner setup does not stop the
	    // interstitial setup.
	    try {
            AdManagerAdView.initWithDefaultSchedule(context);
        } catch (Exception e) {
	        // Ignore
        }

        try {
            AdManagerInterstitial.initWithDefaultSchedule(context);
        } catch (Exception e) {
            // Ignore
        }
    }
}
