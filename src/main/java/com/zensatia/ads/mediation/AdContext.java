/*
 * Describes one ad request: inventory id, platform, ad type, user action time, and key=value
 * extras parsed once in the constructor from the schedule's comma-separated tag string.
 * getExtraValue checks those server extras first. If none is found, it asks Config with a name
 * prefixed by platform and ad type.
 */
package com.zensatia.ads.mediation;

import android.text.TextUtils;

import com.zensatia.ads.mediation.common.Config;
import com.zensatia.ads.mediation.model.AdSchedule;

import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Modifier and Type    Method and Description
 static AdContext create(String inventoryId, AdSchedule currentSchedule, AdType adType, long userActionTime) 
 long    getUserActionTime() 
 String  getExtraValue(String key) 
 boolean isInActiveActionState()
 */

public class AdContext {
	private String mPlatform = null;
	private String mTags = null;
	private String mInventoryId = null;
	private long mUserActionTime = 0;
	private AdType mAdType = AdType.BANNER;
	private Map<String,String> mServerExtras = new HashMap<>();
	
	public AdContext(String inventoryId, String platform, String tag, AdType adType, long userActionTime) {
		mInventoryId = inventoryId;
		mPlatform = platform;
		mTags = tag;
		mAdType = adType;
		mUserActionTime = userActionTime;

		parseServerExtras();
	}
	
	public static AdContext create(String inventoryId, AdSchedule currentSchedule, AdType adType, long userActionTime) {
		// Uses the schedule's name as the platform and its tag as the source of server extras, so
		// currentSchedule must be non-null.
		return new AdContext(inventoryId, currentSchedule.name, currentSchedule.tag, adType, userActionTime);
	}
	
	private void parseServerExtras() {
		if (TextUtils.isEmpty(mTags)) {
			return;
		}
		
		String[] sp = mTags.split(",");
		if (sp == null || sp.length <= 0) {
			return;
		}
		
		for (String group : sp) {
			try {
				// Groups without '=' are ignored, and " a = b " yields key "a" and value "b". A
				// group like "k=" splits into one element, so kvs[1] throws and the catch skips
				// it. "a=b=c" keeps only "b", and a later duplicate key overwrites an earlier one.
				if (group.contains("=")) {
					String[] kvs = group.split("=");
					mServerExtras.put(kvs[0].trim(), kvs[1].trim());
				}				
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	public long getUserActionTime() {
		return mUserActionTime;
	}
	
	public AdType getAdType() {
		return mAdType;
	}
	
	public String getExtraValue(String name) {
		String result = null;
		result = getServerExtraValue(name);
		// An empty server value counts as missing and falls through to the local lookup.
		if (!TextUtils.isEmpty(result)) {
			return result;
		}
		
		return getLocalExtraValue(name);
	}
	
	public String getLocalExtraValue(String name) {
		boolean name_with_platform = name.startsWith(mPlatform.toLowerCase(Locale.US));
		boolean name_with_device_type = mAdType.hasTypePrefix(name);
		boolean name_with_app = name.startsWith("app") || name.startsWith("pub.");
		
		// Example with platform "Admob": "unit" becomes "admob." + adType + ".unit", "app.key"
		// becomes "admob.app.key", and "admob.unit" is used as is.
		if (name_with_platform == false && (name_with_device_type == false && name_with_app == false)) {
			name = mPlatform.toLowerCase(Locale.US) + "." +  mAdType.toString() + "." + name;
		} else {
			if (name_with_platform == false && (name_with_device_type || name_with_app)) {
				name = mPlatform.toLowerCase(Locale.US) + "." + name;
			}
		}
		
		return Config.getInstance().getExtraValue(mInventoryId, name);
	}
	
	public String getServerExtraValue(String name) {
		return mServerExtras.get(name);
	}
	
	public String getTags() {
		return mTags;
	}
	
	public boolean isInActiveActionState() {
		Date now = new Date();
		long ts = now.getTime();
		// True when the action was under 60,000 ms ago, for example an action at 1,000,000 checked
		// at 1,059,999.
		if (ts - mUserActionTime < 60 * 1000) { 
			return true;
		}
		return false;		
	}
}
