package ad.html;

import ads.interscroller.Ad2;
import ads.mraid.bridge.VideoPlayer2;

import org.json.JSONObject;

/**
 * Base for HTML ad components built on Ad2.
 */
public abstract class AdComponent extends Ad2 {

    public VideoPlayer2 tracker;

    /**
     * Passes all three arguments unchanged to the Ad2 constructor.
     */
    public AdComponent(String tag, JSONObject passed_data, JSONObject metadata) {
        super(tag, passed_data, metadata);
    }
}
