/*
 * Bottom-sheet form where the user picks a birth year and a gender for a unit. setUnitId must be
 * called before the fragment is created, because onCreate reads the unit id from the arguments to
 * obtain an activity-scoped ProfileFormViewModel. The view model's LiveData drive the error
 * styling and the dismissal. The spinner, radio group and button listeners push input and actions
 * back to the view model. On dismissal the fragment notifies the view model and finishes a
 * ProfileFormDummyActivity host.
 */
package com.zenvitec.buzzad.benefit.profile.presentation.view

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zenvitec.buzzad.benefit.base.R
import com.zenvitec.buzzad.benefit.presentation.theme.ZenvitecButton
import com.zenvitec.buzzad.benefit.profile.presentation.viewmodel.ProfileFormViewModel
import com.zenvitec.buzzad.benefit.profile.presentation.viewmodel.ProfileFormViewModelFactory
import com.zenvitec.lib.BuzzLog

class ProfileFormFragment : BottomSheetDialogFragment() {
    /**
     * Assigned in onCreate, and only when a unit id argument is present.
     */
    private lateinit var viewModel: ProfileFormViewModel

    fun setUnitId(unitId: String) {
        val bundle = Bundle()
        bundle.putString(KEY_UNIT_ID, unitId)
        // Keeping the id in the arguments rather than in a field lets it survive when the
        // framework recreates the fragment.
        arguments = bundle
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BuzzLog.d("ProfileFormFragment", "onCreate")
        arguments?.getString(KEY_UNIT_ID)?.let { unitId ->
            activity?.let {
                // Scoped to the host activity, so a recreated fragment in the same activity gets
                // back the same view model instance.
                viewModel = ViewModelProvider(it, ProfileFormViewModelFactory(it, unitId)).get(ProfileFormViewModel::class.java)
                viewModel.init()
            } ?: throw Exception("Invalid Activity")
        } ?: run {
            // Without a unit id there is no view model, so the fragment dismisses itself and
            // returns before any observer is registered.
            dismiss()
            return
        }
        // The observers use the fragment as their lifecycle owner, so LiveData delivers values
        // only while it is at least started, which is after its view has been created.
        viewModel.isBirthYearInvalid.observe(this, Observer { isInvalid ->
            if (isInvalid) {
                showBirthYearError()
            } else {
                hideBirthYearError()
            }
        })
        viewModel.isGenderInvalid.observe(this, Observer { isInvalid ->
            if (isInvalid) {
                showGenderError()
            } else {
                hideGenderError()
            }
        })
        // Only a true value closes the sheet; false is ignored.
        viewModel.close.observe(this, Observer {
            if (it) {
                dismiss()
            }
        })
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.bz_profile_form_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        context?.run {
            // Position 0 holds the prompt string, so the view model's years start at position 1;
            // for example, 50 years give a spinner with 51 items.
            val birthYears = arrayOf(getString(R.string.bz_profile_select_birth_year)) + viewModel.birthYears
            val adapter = ArrayAdapter(
                    this,
                    R.layout.bz_profile_form_birth_year_spinner_item,
                    birthYears
            )
            adapter.setDropDownViewResource(R.layout.bz_profile_form_birth_year_spinner_dropdown_item)
            requireView().findViewById<AppCompatSpinner>(R.id.birthYear)
                    .adapter = adapter
        }
        requireView().findViewById<Spinner>(R.id.birthYear)
                .onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Takes the displayed text of the chosen row, so picking the prompt at position 0
                // passes the prompt string itself. A null view yields the string "null", because
                // toString on a null receiver returns it.
                viewModel.birthYear = (view as? TextView)?.text.toString()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // Nothing to do
            }
        }
        requireView().findViewById<RadioGroup>(R.id.gender)
                .setOnCheckedChangeListener { _, checkedId ->
                    when (checkedId) {
                        R.id.radioMan -> viewModel.gender = ProfileFormViewModel.Gender.MALE
                        R.id.radioWoman -> viewModel.gender = ProfileFormViewModel.Gender.FEMALE
                    }
                }
        // Both buttons only forward the action to the view model.
        requireView().findViewById<ZenvitecButton>(R.id.skipButton).setOnClickListener {
            viewModel.skip()
        }
        requireView().findViewById<ZenvitecButton>(R.id.submitButton).setOnClickListener {
            viewModel.submit()
        }
    }

    /**
     * Error styling recolors the guide text and the divider; each show method has a matching hide
     * method that restores the normal colors.
     */
    fun showBirthYearError() {
        context?.let { c ->
            requireView().findViewById<TextView>(R.id.birthYearGuide)
                    .setTextColor(ContextCompat.getColor(c, R.color.bz_profile_guide_error))
            requireView().findViewById<View>(R.id.birthYearDivider)
                    .setBackgroundColor(ContextCompat.getColor(c, R.color.bz_profile_divider_error))
        }
    }

    fun hideBirthYearError() {
        context?.let { c ->
            requireView().findViewById<TextView>(R.id.birthYearGuide)
                    .setTextColor(ContextCompat.getColor(c, R.color.bz_profile_guide_normal))
            requireView().findViewById<View>(R.id.birthYearDivider)
                    .setBackgroundColor(ContextCompat.getColor(c, R.color.bz_profile_divider_normal))
        }
    }

    fun showGenderError() {
        context?.let { c ->
            requireView().findViewById<TextView>(R.id.genderGuide)
                    .setTextColor(ContextCompat.getColor(c, R.color.bz_profile_guide_error))
            requireView().findViewById<View>(R.id.genderDivider)
                    .setBackgroundColor(ContextCompat.getColor(c, R.color.bz_profile_divider_error))
        }
    }

    fun hideGenderError() {
        context?.let { c ->
            requireView().findViewById<TextView>(R.id.genderGuide)
                    .setTextColor(ContextCompat.getColor(c, R.color.bz_profile_guide_normal))
            requireView().findViewById<View>(R.id.genderDivider)
                    .setBackgroundColor(ContextCompat.getColor(c, R.color.bz_profile_divider_normal))
        }
    }

    /**
     * Uses the theme from getTheme, which gives the rounded-corner bottom sheet style.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
            BottomSheetDialog(requireContext(), theme)

    override fun getTheme(): Int = R.style.RoundCornerBottomSheetDialog

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Notifies the view model on every dismissal. When the host is ProfileFormDummyActivity,
        // finishing it keeps the host from staying open after the sheet closes.
        viewModel.onDismiss()
        (activity as? ProfileFormDummyActivity)?.finish()
    }

    companion object {
        /**
         * Private key, separate from the activity's KEY_UNIT_ID extra.
         */
        private const val KEY_UNIT_ID = "KEY_UNIT_ID"
    }

    interface OnDismissListener {
        fun onDismiss()
    }
}
