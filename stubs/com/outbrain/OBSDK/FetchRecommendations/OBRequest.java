// Stand-in for the Outbrain SDK's recommendation request (not served): a page URL and a widget id.
package com.outbrain.OBSDK.FetchRecommendations;

public class OBRequest {
    private final String url;
    private final String widgetId;

    public OBRequest(String url, String widgetId) {
        this.url = url;
        this.widgetId = widgetId;
    }

    public String getWidgetId() {
        return widgetId;
    }
}
