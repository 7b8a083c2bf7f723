// Stand-in for com.zenvitec.buzzad.benefit.presentation.feed.header.FeedHeaderViewAdapter of the com.zenvitec SDK (absent): a feed header.
package com.zenvitec.buzzad.benefit.presentation.feed.header;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public interface FeedHeaderViewAdapter {
    View onCreateView(Context context, ViewGroup parent);

    void onBindView(View view, int reward);

    void onDestroyView();
}
