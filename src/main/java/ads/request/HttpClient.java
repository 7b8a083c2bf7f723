/*
 * Minimal GET client over HttpURLConnection. execute opens the request's URL with timeoutMs for
 * both the connect and read timeouts and adds Cookie and User-Agent headers when they are
 * non-empty. It wraps the status and body in an HttpResponse. Subclasses set the timeout through
 * setTimeoutMs before calling execute.
 */
package ads.request;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * HttpリクエストとHTTPレスポンスを実装したクラス。
 * <li>@{link HttpRequest#cookie}
 * <li>@{link HttpRequest#userAgent}
 * <li>@{link HttpResponse#statusCode}
 * <li>@{link HttpResponse#body}
 */
public class HttpClient {

    public HttpResponse execute(HttpRequest request) {
        HttpURLConnection connection = null;
        BufferedReader reader = null;
        StringBuilder builder;
        String response;

        try {
            URL url = new URL(request.url);
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");

            /* Set Request Params */
            connection.setConnectTimeout(timeoutMs);  //接続タイムアウト
            connection.setReadTimeout(timeoutMs);     //レスポンスタイムアウト

            /* Set HTTP header */
            if (!TextUtils.isEmpty(request.cookie))
                connection.addRequestProperty("Cookie", request.cookie);
            if (!TextUtils.isEmpty(request.userAgent))
                connection.addRequestProperty("User-Agent", request.userAgent);

            connection.connect();

            final int responseCode = connection.getResponseCode();
            // A non-200 status returns at once with a null body, and the stream is not read.
            if (responseCode != HttpURLConnection.HTTP_OK){
                return new HttpResponse(responseCode, null);
            }

            InputStream inputStream = connection.getInputStream();
            reader = new BufferedReader(new InputStreamReader(inputStream), 8192);
            builder = new StringBuilder();
            String buffer;
            // readLine strips line terminators and nothing adds them back, so a multi-line body
            // comes back joined into one line.
            while ((buffer = reader.readLine()) != null) {
                builder.append(buffer);
            }
            response = builder.toString();
            return new HttpResponse(responseCode, response);
        } catch (Exception e) {
            return null;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) { }
            }
            if (connection != null)
                connection.disconnect();
        }
    }

    public static class HttpRequest {
        public String url;
        public String cookie = "";
        public String userAgent = "";

        public HttpRequest(String s){
            this(s, null);
        }

        public HttpRequest(String s, String cookie){
            url = s;
            // A null or empty cookie leaves the field as "", which execute treats as no header.
            if(cookie != null && cookie.length() > 0)
                this.cookie = cookie;
        }
    }

    public static class HttpResponse {
        public int statusCode;
        public String body;

        public HttpResponse(int code, String s){
            statusCode = code;
            body = s;
        }

        public boolean isSuccess(){
            return statusCode == HttpURLConnection.HTTP_OK;
        }

        @Override
        public String toString(){
            // Non-200 responses read as "" rather than null.
            return isSuccess() ? body : "";
        }
    }

    /**
     * In milliseconds; the default is 10 s, and 0 means HttpURLConnection waits indefinitely.
     */
    public int timeoutMs = 10*1000;

    public void setTimeoutMs(int timeoutMs) {
        this.timeoutMs = timeoutMs;
    }
}
