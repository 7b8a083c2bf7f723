// Stand-in for the Swagger API client (absent): builds the OkHttp call of a request; its server is stood in for on
// this machine (stub.zenvitec.ConfigServer), which answers instead of the network.
package app.net.http;

import com.google.gson.Gson;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.HttpUrl;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import stub.zenvitec.ConfigServer;

public class ApiRequester {
    private final OkHttpClient httpClient = new OkHttpClient();
    private final Map<String, String> defaultHeaders = new LinkedHashMap<>();
    private final Map<Call, Request> requests = new WeakHashMap<>();
    private String baseUrl = "http://localhost";

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void addHeader(String name, String value) {
        defaultHeaders.put(name, value);
    }

    public OkHttpClient getHttpClient() {
        return httpClient;
    }

    public List<Param> toParams(String name, Object value) {
        return value == null ? Collections.<Param>emptyList()
                : Collections.singletonList(new Param(name, String.valueOf(value)));
    }

    /** JSON when offered, else all offered types; null when none is offered. */
    public String selectAccept(String[] accepts) {
        if (accepts.length == 0) return null;
        for (String accept : accepts) {
            if (accept.contains("json")) return accept;
        }
        return String.join(",", accepts);
    }

    public String selectContentType(String[] contentTypes) {
        if (contentTypes.length == 0) return "application/json";
        for (String contentType : contentTypes) {
            if (contentType.contains("json")) return contentType;
        }
        return contentTypes[0];
    }

    public Call buildCall(String path, String method, List<Param> queryParams, List<Param> formParams, Object body,
                          Map<String, String> headerParams, Map<String, Object> formParamMap, String[] authNames,
                          RequestProgressBody.RequestProgressListener progressListener) throws ApiException {
        HttpUrl base = HttpUrl.parse(baseUrl);
        if (base == null) {
            throw new ApiException(0, "invalid base URL " + baseUrl);
        }
        HttpUrl.Builder url = base.newBuilder().encodedPath(path);
        for (Param param : queryParams) {
            url.addQueryParameter(param.getName(), param.getValue());
        }
        Request.Builder request = new Request.Builder().url(url.build()).method(method, null);
        for (Map.Entry<String, String> header : defaultHeaders.entrySet()) {
            request.header(header.getKey(), header.getValue());
        }
        for (Map.Entry<String, String> header : headerParams.entrySet()) {
            if (header.getValue() != null) request.header(header.getKey(), header.getValue());
        }
        Request built = request.build();
        Call call = httpClient.newCall(built);
        synchronized (requests) {
            requests.put(call, built);
        }
        return call;
    }

    public <T> ApiResponse<T> execute(Call call, Type returnType) throws ApiException {
        Request request;
        synchronized (requests) {
            request = requests.get(call);
        }
        String body = ConfigServer.answer(request.httpUrl());
        if (body == null) {
            throw new ApiException(404, "Not Found: " + request.urlString());
        }
        T data = new Gson().fromJson(body, returnType);
        return new ApiResponse<>(200, data);
    }
}
