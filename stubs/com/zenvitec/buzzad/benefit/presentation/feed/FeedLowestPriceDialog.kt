// Stand-in for com.zenvitec.buzzad.benefit.presentation.feed.FeedLowestPriceDialog of the com.zenvitec SDK (absent):
// explains the shopping tab's lowest price guarantee.
package com.zenvitec.buzzad.benefit.presentation.feed

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

class FeedLowestPriceDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = AlertDialog.Builder(requireContext())
        .setMessage(R.string.bz_feed_lowest_price_guarantee)
        .setPositiveButton(android.R.string.ok, null)
        .create()
}
