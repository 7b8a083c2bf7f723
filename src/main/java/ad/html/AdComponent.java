package ad.html;

import ads.interscroller.Ad;
import ads.mraid.bridge.VideoPlayer2;

import org.json.JSONObject;

/**
 * Base for HTML ad components built on Ad.
 */
public abstract class AdComponent extends Ad {

    public VideoPlayer2 tracker;

    /**
     * Passes all three arguments unchanged to the Ad constructor.
     */
    public AdComponent(String tag, JSONObject passed_data, JSONObject metadata) {
        super(tag, passed_data, metadata);
    }
}
