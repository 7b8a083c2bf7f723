// Stand-in for the com.zenvitec SDK's bottom sheet content provider interface (absent): the fragment a bottom sheet shows.
package com.zenvitec.buzzresource.bottomsheet;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

public interface ZenvitecBottomSheetFragmentProvider {
    Fragment getFragment(Context context, Bundle bundle);
}
