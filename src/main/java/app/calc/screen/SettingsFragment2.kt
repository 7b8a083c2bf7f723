package app.calc.screen

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.ui.binding.BaseDisplayBinding
import app.viewmodel.SettingsViewModel
import com.zensatia.calculator.MainActivity
import com.zensatia.calculator.R
import com.zensatia.calculator.model.SelectionItem
import com.zensatia.calculator.type.Calculator

/**
 * The settings screen (layout settings). Switch rows write straight to the activity's
 * SettingsViewModel through the binding; a click on the rest of such a row flips the same value.
 * The two text rows open a picker, and the last rows start the remove-ads purchase, the review
 * flow and the store page.
 */
class SettingsFragment2 : BaseDialogFragment() {

    private val settingsViewModel: SettingsViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val binding: BaseDisplayBinding = DataBindingUtil.inflate(inflater, R.layout.settings, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setDisplayModel(this)
        binding.setDateViewModel(settingsViewModel)
        return binding.root
    }

    fun getVersionName(): String {
        val context = requireContext()
        return context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    }

    /* remove ads */
    fun onFirstRowClick() {
        (activity as? MainActivity)?.purchaseRemoveAds()
    }

    /* decimal places: 0 to 10 digits after the point */
    fun onSecondRowClick() {
        val current = settingsViewModel.decimalPlaces.value
        val items = Array(11) { i -> SelectionItem(i.toString(), i.toString(), i.toString() == current) }
        showSelectionDialog(R.string.settings_decimal_places, items, getString(R.string.settings_decimal_places))
    }

    /* keep record */
    fun onThirdRowClick() {
        settingsViewModel.setKeepRecord(settingsViewModel.keepRecord.value != true)
    }

    /* keep the screen on */
    fun onFourthRowClick() {
        settingsViewModel.setScreenOn(settingsViewModel.screenOn.value != true)
    }

    /* open the drawer at start-up */
    fun onFifthRowClick() {
        settingsViewModel.setOpenDrawer(settingsViewModel.openDrawer.value != true)
    }

    /* version: the app's store page */
    fun onSixthRowClick() {
        val context = requireContext()
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName)))
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    /* ad test (stored as soundEnabled) */
    fun onSeventhRowClick() {
        settingsViewModel.setSoundEnabled(!settingsViewModel.isSoundEnabled())
    }

    /* rate: asks for the review flow without moving the weekly prompt */
    fun onEighthRowClick() {
        (activity as? MainActivity)?.launchReview(false)
    }

    /* ad schedule sync (stored as confirmExit) */
    fun onNinthRowClick() {
        settingsViewModel.setConfirmExit(!settingsViewModel.isConfirmExit())
    }

    /* calculator at start-up */
    fun onTenthRowClick() {
        val current = settingsViewModel.readStartUpCalculator()
        val items = Calculator.values().map {
            SelectionItem(getString(it.stringId), it.name, it.name == current)
        }.toTypedArray()
        showSelectionDialog(R.string.settings_start_up_calculator, items, getString(R.string.settings_start_up_calculator))
    }

    override fun onSelectionItem(titleId: Int, item: SelectionItem) {
        when (titleId) {
            R.string.settings_decimal_places -> settingsViewModel.setDecimalPlaces(item.value)
            R.string.settings_start_up_calculator -> settingsViewModel.setCurrentCalculator(item.value)
        }
    }

    /* nothing to clear here */
    override fun onClearConfirmed() {}
}
