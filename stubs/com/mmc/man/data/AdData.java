// Stand-in for the Mezzomedia AdMan SDK's ad request data.
package com.mmc.man.data;

/**
 * The request of one ad: set with h0 and the flag setters, read by the SDK. e() is the o0 flag
 * ("1": the app shows the popup itself), f0() the q0 flag ("1": a 2:3 popup instead of full
 * screen).
 */
public class AdData {
    private String adType = "";
    private String viewType = "";
    private int publisherId;
    private int mediaId;
    private int sectionId;
    private String storeUrl = "";
    private String bundle = "";
    private String appName = "";
    private int width;
    private int height;
    private int permission;
    private String userShow = "0";
    private String popupSize = "0";

    public void h0(String adType, String viewType, int publisherId, int mediaId, int sectionId,
                   String storeUrl, String bundle, String appName, int width, int height) {
        this.adType = adType;
        this.viewType = viewType;
        this.publisherId = publisherId;
        this.mediaId = mediaId;
        this.sectionId = sectionId;
        this.storeUrl = storeUrl;
        this.bundle = bundle;
        this.appName = appName;
        this.width = width;
        this.height = height;
    }

    public void r0(int permission) {
        this.permission = permission;
    }

    public void o0(String userShow) {
        this.userShow = userShow;
    }

    public void q0(String popupSize) {
        this.popupSize = popupSize;
    }

    /** The ad (section) id. */
    public String r() {
        return String.valueOf(sectionId);
    }

    public String e() {
        return userShow;
    }

    public String f0() {
        return popupSize;
    }

    /** "banner" or "inter". */
    public String getAdType() {
        return adType;
    }
}
