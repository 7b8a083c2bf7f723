/*
 * Fetches a RemoteConfig with a GET to /v1/configs through an ApiRequester. requestConfig builds
 * the call with no progress listeners, and the requester runs it and converts the body into a
 * RemoteConfig; getConfig returns just the data. sendConfigRequest adds only the non-null query
 * values, sets Accept and Content-Type, and, when a response listener is given, adds a network
 * interceptor to the requester's shared HTTP client just long enough to build the call.
 */
package app.net.http.config;

import com.google.gson.reflect.TypeToken;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.Response;

import app.net.http.AdSdk;
import app.net.http.ApiException;
import app.net.http.ApiRequester;
import app.net.http.ApiResponse;
import app.net.http.Param;
import app.net.http.RequestProgressBody;
import app.net.http.ResponseProgressBody;
import app.net.http.model.RemoteConfig;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConfigClient {
    /**
     * By default the requester comes from AdSdk.getDefaultRequester.
     */
    public ApiRequester requester;

    public ConfigClient() {
        this(AdSdk.getDefaultRequester());
    }

    public ConfigClient(ApiRequester apiRequester) {
        requester = apiRequester;
    }

    public ApiRequester getRequester() {
        return requester;
    }

    /**
     * Fetches the remote config.
     */
    public RemoteConfig getConfig(String appId, String mediaId, String idfa) throws ApiException {
        ApiResponse<RemoteConfig> resp = requestConfig(appId, mediaId, idfa);
        return resp.getData();
    }
    
    /**
     * Builds the call for the remote config request.
     */
    public Call sendConfigRequest(String appId, String mediaId, String idfa, final ResponseProgressBody.ResponseProgressListener resProgressListener, RequestProgressBody.RequestProgressListener reqProgressListener) throws ApiException {
        // A GET carries no body.
        Object postBody = null;
        
        // create path and map variables
        String path = "/v1/configs";

        // query params
        List<Param> queryParams = new ArrayList<Param>();
        List<Param> formParams = new ArrayList<Param>();

        // Each null argument is left out of the query; for example appId "a", mediaId null, idfa
        // "i" sends only app_id and ifa. mediaId goes out as unit_id and idfa as ifa.
        if (appId != null) {
            queryParams.addAll(requester.toParams("app_id", appId));
        }

        if (mediaId != null) {
            queryParams.addAll(requester.toParams("unit_id", mediaId));
        }

        if (idfa != null) {
            queryParams.addAll(requester.toParams("ifa", idfa));
        }

        Map<String, String> headerParams = new HashMap<String, String>();
        Map<String, Object> formParamMap = new HashMap<String, Object>();

        final String[] localVarAccepts = new String[] {
                "application/json"
        };
        final String localVarAccept = requester.selectAccept(localVarAccepts);
        // Accept is set only when selectAccept returns non-null, while Content-Type below is put
        // without a null check.
        if (localVarAccept != null) {
            headerParams.put("Accept", localVarAccept);
        }

        final String[] localVarContentTypes = new String[] {
                "application/json"
        };
        final String localVarContentType = requester.selectContentType(localVarContentTypes);
        headerParams.put("Content-Type", localVarContentType);

        /* Progress Bar setup (response middleware) */
        Interceptor progressInterceptor = null;
        if (resProgressListener != null) {
            // Replaces each response body with a ResponseProgressBody that reports read progress
            // to resProgressListener.
            progressInterceptor = new Interceptor() {
                        @Override
                        public Response intercept(Interceptor.Chain chain) throws IOException {
                            Response originalResponse = chain.proceed(chain.request());
                            return originalResponse
                                    .newBuilder()
                                    .body(new ResponseProgressBody(originalResponse.body(), resProgressListener))
                                    .build();
                        }
                    };
            // Added to the shared client's list so buildCall picks it up; the finally block
            // removes it even when buildCall throws.
            requester
                    .getHttpClient()
                    .networkInterceptors()
                    .add(progressInterceptor);
        }

        // No authentication names, so the request is sent without auth settings.
        String[] authNames = new String[] {  };
        
        Call res;
        try {
            // The call copies the client's interceptors when built, so the shared client can drop this one afterwards.
            res = requester.buildCall(path, "GET", queryParams, formParams, postBody, headerParams, formParamMap, authNames, reqProgressListener);
        } finally {
            if (progressInterceptor != null) {
                requester.getHttpClient().networkInterceptors().remove(progressInterceptor);
            }
        }
        return res;
    }
    
    public final Call sendConfigRequestInternal(String appId, String mediaId, String idfa, final ResponseProgressBody.ResponseProgressListener resProgressListener, RequestProgressBody.RequestProgressListener reqProgressListener) throws ApiException {
        return sendConfigRequest(appId, mediaId, idfa, resProgressListener, reqProgressListener);
    }

    public ApiResponse<RemoteConfig> requestConfig(String appId, String mediaId, String idfa) throws ApiException {
        Call res = sendConfigRequestInternal(appId, mediaId, idfa, null, null);

        // The anonymous TypeToken subclass keeps RemoteConfig as the target type for conversion.
        Type returnType = new TypeToken<RemoteConfig>() {}.getType();
        return requester.execute(res, returnType);
    }
}
