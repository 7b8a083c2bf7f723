// Stand-in for com.zenvitec.buzzad.benefit.presentation.feed.di.FeedComponentProvider of the com.zenvitec SDK (absent):
// gives the feed component of a unit.
package com.zenvitec.buzzad.benefit.presentation.feed.di;

import android.content.Context;

import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig;

public interface FeedComponentProvider {
    FeedComponent getFeedComponent(FeedConfig feedConfig);

    FeedComponent getFeedComponent(Context context, String unitId);
}
