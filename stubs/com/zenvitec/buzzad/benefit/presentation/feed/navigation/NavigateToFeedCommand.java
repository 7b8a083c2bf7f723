// Stand-in for com.zenvitec.buzzad.benefit.presentation.feed.navigation.NavigateToFeedCommand of the com.zenvitec SDK (absent): opens the full-screen feed.
package com.zenvitec.buzzad.benefit.presentation.feed.navigation;

import android.content.Context;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedHandler;
import com.zenvitec.buzzad.benefit.presentation.navigation.EntryPoint;
import com.zenvitec.buzzad.benefit.presentation.navigation.NavigateCommand;

public class NavigateToFeedCommand implements NavigateCommand {
    private final String unitId;
    private EntryPoint entryPoint;

    public NavigateToFeedCommand(String unitId) {
        this.unitId = unitId;
    }

    @Override
    public void setEntryPoint(EntryPoint entryPoint) {
        this.entryPoint = entryPoint;
    }

    @Override
    public void execute(Context context) {
        new FeedHandler(context, unitId).startFeedActivity(context, entryPoint);
    }
}
