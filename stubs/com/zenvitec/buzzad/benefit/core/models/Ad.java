// Stand-in for the com.zenvitec SDK's ad model (absent): one ad as its server sends it.
package com.zenvitec.buzzad.benefit.core.models;

public class Ad {
    private final long id;
    private final String title;
    private final String description;
    private final String iconUrl;
    private final String callToAction;
    private final Creative creative;
    private final int reward;
    private String revenueType = "CPM";
    private Product product;
    private java.util.List<String> impressionUrls = java.util.Collections.emptyList();
    private java.util.List<String> clickBeacons = java.util.Collections.emptyList();

    public Ad(long id, String title, String description, String iconUrl, String callToAction,
              Creative creative, int reward) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.iconUrl = iconUrl;
        this.callToAction = callToAction;
        this.creative = creative;
        this.reward = reward;
    }

    /** An ad with its revenue type (AdRevenueType's name) and, for a shopping ad, its product. */
    public Ad(long id, String title, String description, String iconUrl, String callToAction,
              Creative creative, int reward, String revenueType, Product product) {
        this(id, title, description, iconUrl, callToAction, creative, reward);
        this.revenueType = revenueType;
        this.product = product;
    }

    /** An ad with the URLs its server wants called on impression and on click. */
    public Ad(long id, String title, String description, String iconUrl, String callToAction,
              Creative creative, int reward, String revenueType, Product product,
              java.util.List<String> impressionUrls, java.util.List<String> clickBeacons) {
        this(id, title, description, iconUrl, callToAction, creative, reward, revenueType, product);
        this.impressionUrls = impressionUrls;
        this.clickBeacons = clickBeacons;
    }

    public java.util.List<String> getImpressionUrls() {
        return impressionUrls;
    }

    public java.util.List<String> getClickBeacons() {
        return clickBeacons;
    }

    public String getRevenueType() {
        return revenueType;
    }

    public Product getProduct() {
        return product;
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public Creative getCreative() {
        return creative;
    }

    /** The points a user gets for taking part in the ad; 0 for an ad without reward. */
    public int getReward() {
        return reward;
    }

    /** The local ad source's ads are view (CPM) ads unless they name an action (CPA/CPS) revenue type. */
    public boolean isActionType() {
        return com.zenvitec.buzzad.benefit.core.ad.AdRevenueType.isActionType(revenueType);
    }

    public boolean isCps() {
        return "CPS".equalsIgnoreCase(revenueType);
    }
}
