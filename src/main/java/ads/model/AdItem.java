/*
 * Holds one ad decoded from an ad server's JSON response and exposes it through the display and
 * tracking interfaces. parseList is the entry point: it walks the "items" array, copies each key
 * that is present into a fresh instance, and leaves absent keys at the field defaults (null, 0 or
 * 0.0). A visual format given once on the root object is copied onto every item. Equality and
 * hashing use only the advertiser id and URL scheme, so two ads with different ad ids can compare
 * equal.
 */
package ads.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdItem implements DisplayableAd, TrackableAd {

	/**
	 * These public fields are written directly by parseList; a null or zero value here means the
	 * key was missing from the JSON.
	 */
	public String adId = null;
	public String advertiserId = null;
	public String urlScheme = null;
	public String dat = null;
	public String creativeUrl = null;
	public double creativeWidth = 0.0;
	public double creativeHeight = 0.0;
	public String title = null;
	public String description = null;
	public String convType = null;
	public String redirectUrl = null;
	public String sessionId = null;

	public int position = 0;

	public long priority = 0L;
	
	public int visualFormat = 0 ;
	
	public String html = null ;
	public double width = 0.0 ;
	public double height = 0.0 ;

	public String displayedAdvertiser = null;

	public String vastXml = null ;
	
	public String[] tpImpUrls = null ;
	
	public String ctaText = null;
	
	public double estimatedCpc = 0.0;
	
	/**
	 * Builds one AdItem per element of the root "items" array, in array order. A missing "items"
	 * key, a non-object element or a wrong-typed value read with a get method throws
	 * JSONException, and no partial list is returned.
	 */
	public static List<AdItem> parseList(String json) throws JSONException{
		List<AdItem> items = new ArrayList<AdItem>();
		JSONObject root = new JSONObject(json);
		JSONArray adItems = root.getJSONArray("items");
		// -1 marks that no format was given. Only a value of 0 or more is copied, so
		// "visual_format": 2 gives every item 2, while an absent or negative value leaves each
		// item at its default 0.
		int visualFormat = -1 ;
		if (root.has("visual_format")) {
			visualFormat = root.getInt("visual_format");
		}
		for(int i=0; i<adItems.length(); i++){
			JSONObject ad = adItems.getJSONObject(i);
			AdItem item = new AdItem();
			
			if(ad.has("ad_id")) {
				item.adId = ad.getString("ad_id");
			}
			if(ad.has("advertiser_id")) {
				item.advertiserId = ad.getString("advertiser_id");
			}
			if(ad.has("dat")) {
				item.dat = ad.getString("dat");
			}
			if(ad.has("url_scheme")) {
				item.urlScheme = ad.getString("url_scheme");
			}
			if(ad.has("redirect_url")) {
				item.redirectUrl = ad.getString("redirect_url");
			}
			if(ad.has("session_id")) {
				item.sessionId = ad.getString("session_id");
			}
			if(ad.has("creative_url")) {
				item.creativeUrl = ad.getString("creative_url");
			}
			if(ad.has("creative_width")) {
				// Unlike width and height below, the creative size uses optDouble, so a value that
				// is not a number becomes 0.0 instead of throwing.
				item.setCreativeWidth(ad.optDouble("creative_width", 0.0));
			}
			if(ad.has("creative_height")) {
				item.setCreativeHeight(ad.optDouble("creative_height", 0.0));
			}
			if(ad.has("title")) {
				item.title = ad.getString("title");
			}
			if(ad.has("description")) {
				item.description = ad.getString("description");
			}
			if(ad.has("conv_type")) {
				item.convType = ad.getString("conv_type");
			}
			if(ad.has("position")) {
				item.position = ad.getInt("position");
			}
			if(ad.has("html")) {
				item.html = ad.getString("html");
			}
			if(ad.has("width")) {
				item.width = ad.getDouble("width");
			}
			if(ad.has("height")) {
				item.height = ad.getDouble("height");
			}
			if (ad.has("displayed_advertiser")) {
				item.setDisplayedAdvertiser(ad.getString("displayed_advertiser"));
			}
			
			if (-1 < visualFormat) {
				item.setVisualFormat(visualFormat);
			}
			
			if (ad.has("vast_xml")) {
				item.vastXml = ad.getString("vast_xml") ;
			}
			// An absent key keeps tpImpUrls null, while an empty JSON array gives an empty String
			// array, so callers must tell the two apart.
			if (ad.has("tp_imp_urls")) {
				List<String> tmpUrls = new ArrayList<String>() ;
				JSONArray tpImpUrls = ad.getJSONArray("tp_imp_urls");
				for (int k=0; k<tpImpUrls.length(); k++) {
					tmpUrls.add(tpImpUrls.getString(k)) ;
				}
				item.tpImpUrls = (String[])tmpUrls.toArray(new String[0]) ;
			}
			if (ad.has("cta_text")) {
				item.ctaText = ad.getString("cta_text");
			}
			if (ad.has("estimated_cpc")) {
				item.estimatedCpc = ad.getDouble("estimated_cpc");
			}
			
			items.add(item);
		}
		
		return items;
	}
	
	@Override
	public String getAdId() {
		return adId;
	}

	@Override
	public String getDat() {
		return dat;
	}
	
	@Override
	public String getSessionId() {
		return sessionId;
	}

	@Override
	public String getCreativeUrl() {
		return creativeUrl;
	}

	@Override
	public String getTitle() {
		return title;
	}

	/**
	 * Two items are equal when both advertiserId and urlScheme match, with null equal only to
	 * null; the ad id, position and every other field are ignored.
	 */
	@Override
	public boolean equals(Object o) {
		if(this == o) return true;
		if(o instanceof AdItem == false){
			return false;
		}
		AdItem other = (AdItem)o;

		if (this.getAdvertiserId() == null){
			if (other.getAdvertiserId() != null){
				return false;
			}
		}else{
			if(this.getAdvertiserId().equals(other.getAdvertiserId()) == false){
				return false;
			}
		}
		if (this.getUrlScheme()== null){
			if (other.getUrlScheme() != null){
				return false;
			}
		}else{
			if(this.getUrlScheme().equals(other.getUrlScheme()) == false){
				return false;
			}
		}
		return true;
	}

	@Override
	public String getDescription(){
		return description;
	}

	@Override
	public String getRedirectUrl(){
		return redirectUrl;
	}

	@Override
	public String getCtaText() {
		return ctaText;
	}

	/**
	 * Hashes the class name joined with the same two fields that equals compares, so equal items
	 * hash alike. For advertiser "a1" and scheme "app" the string is "AdItema1app", and a null
	 * field contributes the text "null".
	 */
	@Override
	public int hashCode() {
		String hashwords = AdItem.class.getSimpleName() + getAdvertiserId() + getUrlScheme();
		return hashwords.hashCode();
	}
	@Override
	public String[] getTpImpUrls() {
		return tpImpUrls;
	}
	public String getAdvertiserId() {
		return advertiserId;
	}
	public int getPosition() {
		return position;
	}
	public void setCreativeHeight(double creativeHeight) {
		this.creativeHeight = creativeHeight;
	}
	public void setCreativeWidth(double creativeWidth) {
		this.creativeWidth = creativeWidth;
	}
	public void setDisplayedAdvertiser(String displayedAdvertiser) {
		this.displayedAdvertiser = displayedAdvertiser;
	}
	public void setPosition(int position) {
		this.position = position;
	}
	public void setVisualFormat(int visualFormat){
		this.visualFormat = visualFormat;		
	}
	public String getUrlScheme() {
		return urlScheme;
	}
}
