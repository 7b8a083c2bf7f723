// Stand-in for the com.zenvitec SDK's creative model (absent): what an ad shows and where a tap leads.
package com.zenvitec.buzzad.benefit.core.models;

public class Creative {
    public enum Type {
        IMAGE,
        VAST_VIDEO,
        VAST,
        VIDEO
    }

    private final Type type;
    private final String clickUrl;
    private final int backgroundColor;

    public Creative(Type type, String clickUrl, int backgroundColor) {
        this.type = type;
        this.clickUrl = clickUrl;
        this.backgroundColor = backgroundColor;
    }

    public Type getType() {
        return type;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    /** The image's placeholder colour. */
    public int getBackgroundColor() {
        return backgroundColor;
    }
}
