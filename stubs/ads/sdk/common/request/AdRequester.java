// Stand-in for the Mezzomedia AdMan SDK's request-interval check: the interval is a server setting, and the stand-in's server sets none, so every request may go ahead.
package ads.sdk.common.request;

import android.content.Context;
import android.os.Handler;

import com.mmc.man.data.AdData;

public class AdRequester {
    /** Sends message 1 (the request may go ahead) to the handler. */
    public void checkInterval(Context context, AdData data, Handler handler) {
        handler.sendEmptyMessage(1);
    }
}
