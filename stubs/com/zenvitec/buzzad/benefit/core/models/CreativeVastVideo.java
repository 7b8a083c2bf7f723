// Stand-in for the com.zenvitec SDK's VAST video creative model (absent): the video's tag and its playing options.
package com.zenvitec.buzzad.benefit.core.models;

import java.util.List;

public class CreativeVastVideo extends CreativeVideo {
    private final String vastTag;
    private final String vastClickThrough;
    private final List<String> vastClickTrackings;
    private final CreativeVideo.TemplateType templateType;
    private final Boolean allowReplay;
    private final String autoplay;
    private final String thumbnailUrl;

    public CreativeVastVideo(String clickUrl, int backgroundColor, String vastTag, String vastClickThrough,
                             List<String> vastClickTrackings, CreativeVideo.TemplateType templateType,
                             Boolean allowReplay, String autoplay, String thumbnailUrl) {
        super(Type.VAST_VIDEO, clickUrl, backgroundColor);
        this.vastTag = vastTag;
        this.vastClickThrough = vastClickThrough;
        this.vastClickTrackings = vastClickTrackings;
        this.templateType = templateType;
        this.allowReplay = allowReplay;
        this.autoplay = autoplay;
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getVastTag() {
        return vastTag;
    }

    public String getVastClickThrough() {
        return vastClickThrough;
    }

    public List<String> getVastClickTrackings() {
        return vastClickTrackings;
    }

    public CreativeVideo.TemplateType getTemplateType() {
        return templateType;
    }

    public Boolean getAllowReplay() {
        return allowReplay;
    }

    /** An AutoplayType name. */
    public String getAutoplay() {
        return autoplay;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }
}
