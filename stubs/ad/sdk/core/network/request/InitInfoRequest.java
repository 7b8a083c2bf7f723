// Stand-in for the Mezzomedia AdMan SDK's init-info request (absent): answered from the local ad source, network
// "mezzomedia-init" keyed by the ad id.
package ad.sdk.core.network.request;

import android.content.Context;
import android.os.Message;

import com.mmc.man.data.AdData;

import ad.sdk.core.network.parser.JsonParser;

public class InitInfoRequest extends NetworkRequest {
    public InitInfoRequest(Context context, String url, Message message, AdData adData) {
        super(context, url, message, "mezzomedia-init", adData.r());
    }

    @Override
    protected Object parse(String body) throws Exception {
        JsonParser parser = new JsonParser();
        parser.setSource(body);
        return parser.parse();
    }
}
