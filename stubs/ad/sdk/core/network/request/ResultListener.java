// Stand-in for the Mezzomedia AdMan SDK's request listener (absent).
package ad.sdk.core.network.request;

import android.content.Context;
import android.os.Message;

public interface ResultListener {
    void onResult(Context context, NetworkRequest.Result result, NetworkRequest request, Message msg);

    void onSuccess(Context context, NetworkRequest request, Message msg);
}
