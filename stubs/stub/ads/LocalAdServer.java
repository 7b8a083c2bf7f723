// Stand-in for two ad servers, answering from the local ad source (our own helper, no SDK class): the mediation config
// server of com.zensatia.ads.mediation.common.Config, and the in-feed native ads' server of ads/core (DefaultUrlFactory).
package stub.ads;

import android.net.Uri;
import android.util.Log;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.zensatia.ads.mediation.common.Config;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import ads.url.DefaultUrlFactory;

/**
 * A local HTTP server (127.0.0.1, a free port). Its answers, from the ad source:
 * <ul>
 * <li>GET /app_config?app_id=A: network "mediation", unit A (the app's package name): the entry
 * is the app's ad config as the mediation schedules parse it ({"data": {"inventory": [...]}}).</li>
 * <li>GET /appconf?identifier=A: network "infeed-config", unit A: the entry is the in-feed app
 * config ({"appconf": {"http_timeout": 5, "appconf_retry_interval": 3}}).</li>
 * <li>GET /ad?adspot_id=S: network "infeed", unit S: the entry is the ad list ({"items": [...]}).</li>
 * <li>GET /imp: the impression is taken (empty 200); GET /click: a redirect to its redirect_url.</li>
 * </ul>
 * No entry, or an error entry, answers 404. Each request is logged under the tag "LocalAdServer".
 */
public final class LocalAdServer {
    private static final String TAG = "LocalAdServer";
    private static String url;

    private LocalAdServer() {
    }

    /**
     * Starts the server once and points the app at it: sets the two server properties
     * (ads.mediation.server, ads.rfp.server) unless they are already set. Returns its address
     * (http://127.0.0.1:port).
     */
    public static synchronized String start() throws IOException {
        if (url == null) {
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", new HttpHandler() {
                @Override
                public void handle(HttpExchange exchange) throws IOException {
                    answer(exchange);
                }
            });
            server.start();
            url = "http://127.0.0.1:" + server.getAddress().getPort();
        }
        for (String property : new String[] {Config.SERVER_PROPERTY, DefaultUrlFactory.SERVER_PROPERTY}) {
            if (System.getProperty(property) == null) {
                System.setProperty(property, url);
            }
        }
        return url;
    }

    private static void answer(HttpExchange exchange) throws IOException {
        Log.i(TAG, exchange.getRequestMethod() + " " + exchange.getRequestURI());
        Uri request = Uri.parse(exchange.getRequestURI().toString());
        String path = request.getPath();
        LocalAdSource.Answer answer = null;
        if ("/app_config".equals(path)) {
            answer = LocalAdSource.request("mediation", request.getQueryParameter("app_id"));
        } else if ("/appconf".equals(path)) {
            answer = LocalAdSource.request("infeed-config", request.getQueryParameter("identifier"));
        } else if ("/ad".equals(path)) {
            answer = LocalAdSource.request("infeed", request.getQueryParameter("adspot_id"));
        } else if ("/imp".equals(path)) {
            send(exchange, 200, "");
            return;
        } else if ("/click".equals(path) && request.getQueryParameter("redirect_url") != null) {
            exchange.getResponseHeaders().set("Location", request.getQueryParameter("redirect_url"));
            send(exchange, 302, "");
            return;
        }
        if (answer == null || !answer.isAd()) {
            send(exchange, 404, "");
        } else {
            send(exchange, 200, answer.entry.toString());
        }
    }

    private static void send(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
