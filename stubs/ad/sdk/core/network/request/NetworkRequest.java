// Stand-in for the Mezzomedia AdMan SDK's network request (absent). Its server is absent too: the URL's connection
// answers from the local ad source (network and unit given by the request): an entry is the JSON body (200), an
// error entry its code, no entry 404.
package ad.sdk.core.network.request;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;

import ad.sdk.core.bridge.BridgeConfig;
import stub.ads.LocalAdSource;

public abstract class NetworkRequest {
    public enum Result { NETWORK_SUCCESS, SERVER_FAIL, NETWORK_FAIL, TIMEOUT }

    private final Context context;
    private final String url;
    private final Message message;
    private final String network;
    private final String unit;
    private ResultListener listener;
    private Object response;

    protected NetworkRequest(Context context, String url, Message message, String network, String unit) {
        this.context = context;
        this.url = url;
        this.message = message;
        this.network = network;
        this.unit = unit;
    }

    /** The response object of a successful body. */
    protected abstract Object parse(String body) throws Exception;

    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

    public Object getResponse() {
        return response;
    }

    public String getUrlString() {
        return url;
    }

    public URL getUrl() throws MalformedURLException {
        return new URL(null, url, new URLStreamHandler() {
            @Override
            protected URLConnection openConnection(URL u) {
                return new LocalConnection(u);
            }
        });
    }

    public String getMethod() {
        return "GET";
    }

    public String getBody() {
        return null;
    }

    public int getConnectTimeout() {
        return BridgeConfig.timeout;
    }

    public int getReadTimeout() {
        return BridgeConfig.timeout;
    }

    /** Parses a successful body (a body that fails to parse is a SERVER_FAIL), then reports on the handler. */
    public void deliver(Context context, InputStream in, Handler handler, boolean verbose, Result result) {
        Result outcome = result;
        if (result == Result.NETWORK_SUCCESS) {
            try {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
                response = parse(body.toString("UTF-8"));
            } catch (Exception e) {
                outcome = Result.SERVER_FAIL;
            }
        }
        report(handler, outcome);
    }

    public void onNoInternet() {
        report(new Handler(Looper.getMainLooper()), Result.NETWORK_FAIL);
    }

    private void report(Handler handler, final Result result) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onResult(context, result, NetworkRequest.this, message);
                }
            }
        });
    }

    private final class LocalConnection extends HttpURLConnection {
        private LocalAdSource.Answer answer;

        LocalConnection(URL u) {
            super(u);
        }

        @Override
        public void connect() {
            if (!connected) {
                answer = LocalAdSource.request(network, unit);
                connected = true;
            }
        }

        @Override
        public int getResponseCode() {
            connect();
            return answer == null ? HTTP_NOT_FOUND : answer.isAd() ? HTTP_OK : answer.errorCode;
        }

        @Override
        public InputStream getInputStream() throws IOException {
            if (getResponseCode() != HTTP_OK) {
                throw new FileNotFoundException(url.toString());
            }
            return new ByteArrayInputStream(answer.entry.toString().getBytes(StandardCharsets.UTF_8));
        }

        @Override
        public void disconnect() {
        }

        @Override
        public boolean usingProxy() {
            return false;
        }
    }
}
