// Stand-in for the com.zenvitec SDK's video creative model (absent): a creative that plays a video.
package com.zenvitec.buzzad.benefit.core.models;

public class CreativeVideo extends Creative {
    public enum TemplateType {
        VERTICAL,
        LANDSCAPE
    }

    public CreativeVideo(Type type, String clickUrl, int backgroundColor) {
        super(type, clickUrl, backgroundColor);
    }
}
