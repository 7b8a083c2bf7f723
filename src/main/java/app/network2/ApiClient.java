/*
 * Builds one Retrofit instance per base URL, then creates API interface implementations from it.
 * The constructors chain down, adding a 30000 ms default timeout and a Gson converter where none
 * is given. Every instance's OkHttp client uses the single static ConnectionPool, so connections
 * are reused across clients. An invalid base URL makes the Retrofit builder throw during
 * construction.
 */
package app.network2;

import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiClient {
    public static final Companion companion = new Companion();
    public static final ConnectionPool sharedClient = new ConnectionPool();
    public final String baseUrl;
    public final Converter.Factory factory;
    public final Retrofit retrofit;
    public final long timeoutMillis;

    public static final class Companion {
        public Companion() {
        }

    }

    public ApiClient(String str) {
        this(str, 30000L);
    }

    public ApiClient(String str, long timeout) {
        this(str, GsonConverterFactory.create(), timeout);
    }

    public ApiClient(String str, Converter.Factory factory2, long timeout) {
        baseUrl = str;
        factory = factory2;
        timeoutMillis = timeout;
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        // Zero or a negative value skips all three timeout settings, leaving OkHttp's defaults in
        // place.
        if (timeout > 0) {
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            httpClient.connectTimeout(timeout, timeUnit).readTimeout(timeout, timeUnit).writeTimeout(timeout, timeUnit);
        }
        httpClient.connectionPool(sharedClient);
        Retrofit retrofit = new Retrofit.Builder().baseUrl(str).addConverterFactory(factory2).client(httpClient.build()).build();
        this.retrofit = retrofit;
    }

    /**
     * Each call returns a new proxy for the interface, and all proxies share this instance's
     * client and converter.
     */
    public final <T> T createService(Class<T> cls) {
        return retrofit.create(cls);
    }

}
