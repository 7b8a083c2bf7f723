/*
 * Shows the outcome of a Potto draw (pending, won or lost) as a dialog with a title, a description
 * and a row of ball views. newInstance packs the type, the numbers and a completion flag into the
 * arguments, and onCreate unpacks them. onViewCreated then hands them to showResult, which picks
 * the texts and maps each number to a ball status through applyBallStatuses. The completion flag
 * matters only for LOSE, where it chooses between the lost texts and the uncollected texts. For
 * DRAWING the passed numbers are ignored and six blank pending balls are shown instead.
 */
package com.zenvitec.buzzad.benefit.pop.potto.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.zenvitec.buzzad.benefit.pop.R
import com.zenvitec.buzzad.benefit.pop.potto.PottoBallView
import com.zenvitec.buzzresource.setImageViewSaturation

class PottoResultDialogFragment : DialogFragment() {
    /**
     * Set from the arguments in onCreate. If this or resultType is still null, onViewCreated skips
     * all rendering, including the OK button listener.
     */
    private var resultNumbers: IntArray? = null
    private var resultType: PottoResultType? = null
    private var isComplete: Boolean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            resultNumbers = bundle.getIntArray(ARG_RESULT_NUMBERS)
            // The cast assumes the argument is present and holds a PottoResultType.
            resultType = bundle.getSerializable(ARG_RESULT_TYPE) as PottoResultType
            isComplete = bundle.getBoolean(ARG_RESULT_COMPLETE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(R.layout.bz_fragment_potto_result_dialog, container, false)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        resultType?.let { type ->
            resultNumbers?.let { numbers ->
                showResult(type, numbers.toCollection(ArrayList<Int?>()))
                requireView().findViewById<TextView>(R.id.okButton).setOnClickListener {
                    activity?.run {
                        supportFragmentManager
                            .beginTransaction()
                            .remove(this@PottoResultDialogFragment)
                            .commit()
                    }
                }
            }
        }
    }

    /**
     * Ball i is the i-th child of resultNumbersView. Every index passed here needs a child at that
     * position that is a PottoBallView, otherwise the cast or lookup fails.
     */
    private fun getBallView(index: Int): PottoBallView {
        return requireView().findViewById<LinearLayout>(R.id.resultNumbersView).getChildAt(index) as PottoBallView
    }

    private fun applyBallStatuses(
        numbers: ArrayList<Int?>,
        pottoStatus: (number: Int?) -> PottoBallView.PottoBallStatus,
    ) {
        // For example, numbers [3, 17] under WIN set ball 0 to Active("3") and ball 1 to
        // Active("17"). Balls beyond the list size keep their current status.
        numbers.forEachIndexed { index, number ->
            val status = pottoStatus(number)
            getBallView(index).status = status
        }
    }

    private fun showResult(
        resultType: PottoResultType,
        numbers: ArrayList<Int?>,
    ) {
        when (resultType) {
            PottoResultType.WIN -> {
                requireView().findViewById<TextView>(R.id.titleView).text =
                    context?.getString(R.string.pop_potto_dialog_result_title_win)
                requireView().findViewById<TextView>(R.id.descriptionView).text =
                    context?.getString(R.string.pop_potto_dialog_result_description_win)
                applyBallStatuses(numbers) { number -> PottoBallView.PottoBallStatus.Active("$number") }
            }

            PottoResultType.LOSE -> {
                // isComplete is compared with true, so a null flag falls through to the
                // uncollected texts.
                if (isComplete == true) {
                    requireView().findViewById<TextView>(R.id.titleView).text =
                        context?.getString(R.string.pop_potto_dialog_result_title_lose)
                    requireView().findViewById<TextView>(R.id.descriptionView).text =
                        context?.getString(R.string.pop_potto_dialog_result_description_lose)
                } else {
                    requireView().findViewById<TextView>(R.id.titleView).text =
                        context?.getString(R.string.pop_potto_dialogue_result_title_uncollected)
                    requireView().findViewById<TextView>(R.id.descriptionView).text =
                        context?.getString(R.string.pop_potto_dialogue_result_description_uncollected)
                }
                // A loss, whether collected or not, shows the background with saturation 0. WIN
                // and DRAWING leave the background untouched.
                requireView().findViewById<ImageView>(R.id.pottoBackground)
                    .setImageViewSaturation(0f)
                applyBallStatuses(numbers) { number -> PottoBallView.PottoBallStatus.Disabled("$number") }
            }

            PottoResultType.DRAWING -> {
                requireView().findViewById<TextView>(R.id.titleView).text =
                    context?.getString(R.string.pop_potto_dialogue_result_title_pending)
                requireView().findViewById<TextView>(R.id.descriptionView).text =
                    context?.getString(R.string.pop_potto_dialogue_result_description_pending)
                // This shadows the numbers parameter: six null entries give six Pending balls
                // whatever numbers were passed.
                val numbers = ArrayList<Int?>().apply { repeat(6) { add(null) } }
                applyBallStatuses(numbers) { PottoBallView.PottoBallStatus.Pending }
            }
        }
    }

    enum class PottoResultType {
        DRAWING,
        WIN,
        LOSE,
    }

    companion object {
        val TAG = "PottoResultDialog"
        private const val ARG_RESULT_NUMBERS = "RESULT_NUMBERS"
        private const val ARG_RESULT_TYPE = "RESULT_TYPE"
        private const val ARG_RESULT_COMPLETE = "RESULT_COMPLETE"

        @JvmStatic
        fun newInstance(
            resultType: PottoResultType,
            resultNumbers: List<Int>,
            isComplete: Boolean,
        ): PottoResultDialogFragment {
            return PottoResultDialogFragment().apply {
                // The numbers are stored as an IntArray and the enum as a Serializable, and
                // onCreate reads them back under the same keys.
                arguments =
                    Bundle().apply {
                        putIntArray(ARG_RESULT_NUMBERS, resultNumbers.toIntArray())
                        putSerializable(ARG_RESULT_TYPE, resultType)
                        putBoolean(ARG_RESULT_COMPLETE, isComplete)
                    }
            }
        }
    }
}
