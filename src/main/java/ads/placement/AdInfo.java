/*
 * Holds an ad's opt-out flag, consent answer and extra JSON; a new instance is not opted out,
 * UNKNOWN and empty.
 */
package ads.placement;

import consent.TcfAnswer;
import org.json.JSONObject;

public class AdInfo {
    public boolean optedOut = false;

    public TcfAnswer type = TcfAnswer.UNKNOWN;

    public JSONObject extras = new JSONObject();

    public TcfAnswer getType() {
        return type;
    }

    public JSONObject getExtras() {
        return extras;
    }
}
