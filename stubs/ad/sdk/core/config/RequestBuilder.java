// Stand-in for the Mezzomedia AdMan SDK's request URL builder (absent): the ad id and, when asked, the app and OS.
package ad.sdk.core.config;

import android.content.Context;
import android.os.Build;

import com.mmc.man.data.AdData;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class RequestBuilder {
    private final Context context;
    private final AdData adData;

    public RequestBuilder(Context context, AdData adData) {
        this.context = context;
        this.adData = adData;
    }

    public String build(String url, boolean withApp) throws UnsupportedEncodingException {
        StringBuilder b = new StringBuilder(url).append(url.contains("?") ? '&' : '?');
        b.append("id=").append(URLEncoder.encode(adData.r(), "UTF-8"));
        if (withApp) {
            b.append("&bundle=").append(URLEncoder.encode(context.getPackageName(), "UTF-8"))
                    .append("&os=").append(URLEncoder.encode(Build.VERSION.RELEASE, "UTF-8"));
        }
        return b.toString();
    }
}
