package ads.placement;

import com.zensatia.calculator.R;

/**
 * View ids the interscroller overlays and the video player set and look up.
 */
public final class ViewIds2 {
    public static final int scrollTextId = R.id.dio_scroll_text;
    public static final int learnMoreId = R.id.dio_learn_more;
    public static final int videoViewId = R.id.dio_video_view;
}
