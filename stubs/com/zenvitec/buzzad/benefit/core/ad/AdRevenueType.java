// Stand-in for the com.zenvitec SDK's ad revenue types (absent): how an ad pays (view, click, action, shopping).
package com.zenvitec.buzzad.benefit.core.ad;

public enum AdRevenueType {
    CPM,
    CPC,
    CPA,
    CPS,
    EXCPS;

    /** The type of this name, or null for an unknown or missing name. */
    public static AdRevenueType getAdRevenueTypeFromName(String name) {
        for (AdRevenueType type : values()) {
            if (type.name().equalsIgnoreCase(name)) {
                return type;
            }
        }
        return null;
    }

    /** Action types ask the user to do more than look or tap: take an action or shop. */
    public static boolean isActionType(String name) {
        AdRevenueType type = getAdRevenueTypeFromName(name);
        return type == CPA || type == CPS || type == EXCPS;
    }

    /** The names joined with commas, as an ad request lists them. */
    public static String buildArrayString(AdRevenueType[] types) {
        StringBuilder builder = new StringBuilder();
        for (AdRevenueType type : types) {
            if (builder.length() > 0) {
                builder.append(',');
            }
            builder.append(type.name());
        }
        return builder.toString();
    }
}
