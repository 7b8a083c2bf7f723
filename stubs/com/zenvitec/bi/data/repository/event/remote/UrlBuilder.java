// Stand-in for the com.zenvitec BI library's event URL builder (absent).
package com.zenvitec.bi.data.repository.event.remote;

public class UrlBuilder {
    private final String baseUrl;

    public UrlBuilder(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String getUrl() {
        return baseUrl + "events";
    }
}
