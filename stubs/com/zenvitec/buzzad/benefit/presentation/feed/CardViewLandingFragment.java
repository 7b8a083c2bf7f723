// Stand-in for com.zenvitec.buzzad.benefit.presentation.feed.CardViewLandingFragment of the com.zenvitec SDK (absent): a
// card landing page over the feed.
package com.zenvitec.buzzad.benefit.presentation.feed;

import androidx.fragment.app.Fragment;

public class CardViewLandingFragment extends Fragment {
    /** Consumes back while the landing has its own pages to go back through. */
    public boolean onBackPressed() {
        return getChildFragmentManager().popBackStackImmediate();
    }
}
