/*
 * Supplies the opt-in fragment for the bottom sheet, passing the given bundle, null included,
 * through unchanged as its arguments.
 */
package com.zenvitec.buzzad.benefit.pop.optin

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.zenvitec.buzzresource.bottomsheet.ZenvitecBottomSheetFragmentProvider

internal class OptInAndShowPopBottomSheetFragmentProvider: ZenvitecBottomSheetFragmentProvider {
    override fun getFragment(context: Context, bundle: Bundle?): Fragment {
        return OptInAndShowPopFragment.newInstance().also {
            it.arguments = bundle
        }
    }
}
