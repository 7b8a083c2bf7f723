// Stand-in for com.zenvitec.buzzresource.bottomsheet.ZenvitecViewPagerBottomSheetBehavior of the absent buzzresource
// library: the bottom sheet behaviour of a sheet holding a view pager.
package com.zenvitec.buzzresource.bottomsheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class ZenvitecViewPagerBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {
}
