/*
 * Shows a single drawn lottery number in a dialog with no title and a transparent window, and
 * reports dismissal to an optional listener. The number travels through the fragment arguments:
 * newInstance stores it, onCreate reads it back, and onViewCreated writes it into the layout. The
 * listener is held only in a field, so setDissmissListener must be called on the same instance
 * before it is dismissed for the callback to run.
 */
package com.zenvitec.buzzad.benefit.pop.potto.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.zenvitec.buzzad.benefit.pop.R

class PottoDrawnNumberDialogFragment : DialogFragment() {
    interface PottoDialogDissmissListner {
        fun onDismissed()
    }

    private var drawnNumber: Int? = null
    private var dismissListener: PottoDialogDissmissListner? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // getInt returns 0 when the key is absent, so drawnNumber stays null only when no
        // arguments bundle was set.
        arguments?.let { bundle ->
            drawnNumber = bundle.getInt(ARG_DRAWN_NUMBER)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Both window calls run here, before the dialog's content view is set, which is when
        // requestFeature must be called.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(R.layout.bz_fragment_potto_dialog, container, false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onDismissed()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        val textView = requireView().findViewById<TextView>(R.id.lotteryNumber)
        // Shows an empty label when drawnNumber is null.
        textView.text = "${drawnNumber ?: ""}"

        val okButton = requireView().findViewById<TextView>(R.id.okButton)
        okButton.setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Removes this fragment through the host activity's fragment manager and does
                    // nothing if the fragment has no activity.
                    activity?.run {
                        supportFragmentManager
                            .beginTransaction()
                            .remove(this@PottoDrawnNumberDialogFragment)
                            .commit()
                    }
                }
            },
        )
    }

    fun setDissmissListener(listner: PottoDialogDissmissListner) {
        dismissListener = listner
    }

    companion object {
        val TAG = "PottoDrawnNumberDialogFragment"
        private const val ARG_DRAWN_NUMBER = "DRAWN_NUMBER"

        @JvmStatic
        fun newInstance(number: Int): PottoDrawnNumberDialogFragment {
            return PottoDrawnNumberDialogFragment().apply {
                val bundle = Bundle()
                bundle.putInt(ARG_DRAWN_NUMBER, number)
                arguments = bundle
            }
        }
    }
}
