// Stand-in for com.zenvitec.buzzad.benefit.presentation.feed.fab.OptInAndShowPopSuccessEvent of the com.zenvitec SDK (absent): the opt-in succeeded.
package com.zenvitec.buzzad.benefit.presentation.feed.fab;

public class OptInAndShowPopSuccessEvent {
}
