/*
 * Supplies the bottom-sheet content: a new BridgePointFragment whose arguments are the given
 * bundle, which may carry a BridgePointConfig under BridgePointFragment.EXTRA_CONFIG.
 */
package com.zenvitec.buzzad.benefit.presentation.bridgepoint

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.zenvitec.buzzresource.bottomsheet.ZenvitecBottomSheetFragmentProvider

class BridgePointBottomSheetFragmentProvider : ZenvitecBottomSheetFragmentProvider {
    override fun getFragment(context: Context, bundle: Bundle?): Fragment {
        return BridgePointFragment.newInstance().apply {
            arguments = bundle
        }
    }
}
