/*
 * Hosts the calculator screens: a drawer list of favourite calculators chooses which fragment
 * fills the calculator container, and the chosen name is stored as the last used one. Drawer state
 * lives in CalculatorViewModel2 as a flag that the activity observes and copies onto the
 * DrawerLayout, while screen-on, favourites and the startup choice come from SettingsViewModel. On
 * create, a coroutine first initializes settings, then resolves the startup calculator and starts
 * ads. Once the activity is created, it selects that calculator and checks the purchase to show or
 * hide ads. Back closes the drawer first and then asks to exit through a dialog, and a review
 * prompt is offered at most weekly.
 */
package com.zensatia.calculator

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenCreated
import app.calculator.adapter.NavigationAdapter as CalculatorListAdapter
import app.billing.BillingManager
import app.ui.binding.MainActivityBinding as ActivityMainBinding
import app.dialog.ExitDialogFragment
import app.calc.screen.SettingsFragment2
import app.timezone.DeviceUtils
import app.viewmodel.CalculatorViewModel2
import app.viewmodel.SettingsViewModel
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.gms.tasks.Task
import com.zensatia.calculator.type.Calculator
import kotlinx.coroutines.launch

class MainActivity : AdActivity() {

    companion object {

    }

    private lateinit var mBinding: ActivityMainBinding
    private lateinit var mAdapter: CalculatorListAdapter

    private val calculatorViewModel: CalculatorViewModel2 by viewModels()
    private val settingsViewModel: SettingsViewModel by viewModels()
    /**
     * Non-null only while an exit dialog is showing. The back callback checks it so repeated
     * presses never stack a second dialog, and the dismiss listener clears it.
     */
    private var exitDialog: ExitDialogFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = DataBindingUtil.setContentView<ActivityMainBinding>(this, R.layout.activity_main)
            .apply {
                lifecycleOwner = this@MainActivity
                setActivity(this@MainActivity)
            }

        mAdapter = CalculatorListAdapter()
        mAdapter.setOnCalculatorClickListener(object : CalculatorListAdapter.OnCalculatorClickListener {
            override fun onCalculatorSelected(calculator: Calculator) {
                println("onItemSelected calculator: ${calculator.name}")
                selectCalculator(calculator.name)
            }
        })
        // The adapter must be in the RecyclerView before the favorites observer runs, because
        // onCalculatorListChanged reads it back from the view with a cast.
        mBinding.recyclerView.adapter = mAdapter

        // The view model flag drives the drawer: markDrawerOpen and markDrawerClosed update it,
        // and this observer moves the DrawerLayout to match.
        calculatorViewModel.getDrawerOpen().observe(this) {
            onDrawerOpenChanged(it)
        }
        // A swipe opens or closes the drawer without the view model; keep its flag in step so back
        // closes a swiped-open drawer.
        mBinding.drawerLayout.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerOpened(drawerView: View) {
                calculatorViewModel.markDrawerOpen()
            }

            override fun onDrawerClosed(drawerView: View) {
                calculatorViewModel.markDrawerClosed()
            }
        })

        settingsViewModel.screenOn.observe(this) {
            onKeepScreenOnChanged(it)
        }

        settingsViewModel.favorites.observe(this) {
            onCalculatorListChanged(it)
        }

        lifecycleScope.launch {
            settingsViewModel.initialize()
            var currentCalculator: String = settingsViewModel.observeStartUpCalculator()
            "start up calculator: $currentCalculator"
            // LAST_USED_CALCULATOR is a marker rather than a screen. It is replaced by the name
            // last stored through setLastUsedCalculator.
            if (currentCalculator == Calculator.LAST_USED_CALCULATOR.name) {
                currentCalculator = settingsViewModel.observeLastUsedCalculator()
                "last used calculator: $currentCalculator"
            }
            // This runs after initialize(), so getAdNetworks reads loaded settings.
            initAds(this@MainActivity, settingsViewModel.getAdNetworks())

            // Load the selected calculator after the activity is created
            whenCreated {
                // Runs only once the lifecycle has reached CREATED, so the fragment transaction in
                // selectCalculator is made on a created activity.
                selectCalculator(currentCalculator)

                // This comes after selectCalculator, which itself marks the drawer closed, so the
                // saved open-drawer setting is the state that wins.
                if (settingsViewModel.isOpenDrawer()) {
                    calculatorViewModel.markDrawerOpen()
                }
                handleAdView()

                // request the review at most once a week
                if (System.currentTimeMillis() - settingsViewModel.getReviewLaunchTime().toLong() > 604800000/*7 * 24 * 60 * 60 * 1000*/) {
                    // Example: with a stored time of 0 the difference is the whole current epoch
                    // time, far above 604800000 ms, so a review is requested. Passing true makes
                    // completion store the new time, which holds the next request off for seven
                    // days.
                    launchReview(true)
                }
            }
        }

        val callback =
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (exitDialog == null) {
                        exitDialog = ExitDialogFragment()
                        exitDialog!!.setOnClickListener { _, which: Int ->
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                // The positive button sends the task to the back and finishes the
                                // activity. Other buttons only let the dialog dismiss.
                                moveTaskToBack(true)
                                finish()
                            }
                        }
                        exitDialog!!.setOnDismissListener {
                            exitDialog = null
                        }
                        exitDialog!!.show(supportFragmentManager, "exit_dialog")
                    }
                }
            }
        onBackPressedDispatcher.addCallback(callback)
    }

    /**
     * An open drawer is closed by clearing the view model flag, which the observer turns into
     * closeDrawer. With the drawer closed, super passes the press to the dispatcher, where the
     * registered callback shows the exit dialog.
     */
    override fun onBackPressed() {
        // close the drawer first if it is open
        if (calculatorViewModel.isDrawerOpen()) {
            calculatorViewModel.markDrawerClosed()
        } else {
            super.onBackPressed()
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Before settings are initialized, the startup coroutine calls handleAdView itself, and
        // the ad decision reads settings, so resume skips it until then.
        if (settingsViewModel.isInitialized()) {
            handleAdView()
        }
    }

    /**
     * Only a successful request starts the review flow, and only once the activity is started. The
     * time is saved when the flow completes, whether or not it succeeded, and only if saveTime is
     * true. A failed request saves nothing, so the next start tries again.
     */
    private fun onReviewRequestComplete(manager: ReviewManager, saveTime: Boolean, task: Task<ReviewInfo>) {
        if (task.isSuccessful) {
            lifecycleScope.launchWhenStarted {
                val flow = manager.launchReviewFlow(this@MainActivity, task.result)
                flow.addOnCompleteListener {
                    if (!it.isSuccessful) {
                        "review error: ${it.exception?.message}"
                    }
                    if (saveTime) {
                        settingsViewModel.setReviewLaunchTime(System.currentTimeMillis().toString())
                    }
                }
            }
        } else {
            "review request error: ${task.exception?.message}"
        }
    }

    private fun onDrawerOpenChanged(isDrawerOpen: Boolean) {
        "drawer data: $isDrawerOpen"
        // Both branches check the DrawerLayout's real state first, so a flag change that came from
        // a swipe does not open or close the drawer a second time.
        if (isDrawerOpen) {

            // open the drawer only if it's closed
            if (!mBinding.drawerLayout.isDrawerOpen(Gravity.START)) {
                mBinding.drawerLayout.openDrawer(Gravity.START)
            }
        } else {

            // close the drawer only if it's opened
            if (mBinding.drawerLayout.isDrawerOpen(Gravity.START)) {
                mBinding.drawerLayout.closeDrawer(Gravity.START)
            }
        }
    }

    private fun onKeepScreenOnChanged(keepScreenOn: Boolean) {
        "keepScreenOn: $keepScreenOn"
        if (keepScreenOn) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    /**
     * The order of the names is kept: element i of the array is the constant named by order[i].
     * Each stored name must match a Calculator constant for valueOf to succeed.
     */
    private fun onCalculatorListChanged(order: List<String>) {
        val adapter = mBinding.recyclerView.adapter as CalculatorListAdapter
        val temp = Array(order.size) { i -> Calculator.valueOf(order[i]) }
        adapter.setFavorites(temp)
    }

    /**
     * Requests a review from the user using the Play In-App Review API
     */
    fun launchReview(saveTime: Boolean) {
        val manager: ReviewManager = ReviewManagerFactory.create(this)
        val request: Task<ReviewInfo> = manager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            onReviewRequestComplete(manager, saveTime, task)
        }
    }

    /**
     * Only result codes 0 and 1004 give feedback, each with its own toast. Any other result shows
     * nothing here.
     */
    fun purchaseRemoveAds() {
        val billingManager = BillingManager.getOrCreate(applicationContext)
        val result = billingManager.launchPurchaseFlow(this, "com.zensatia.calculator.remove_ads")
        when (result) {
            0 -> {
                Toast.makeText(this, this.resources.getString(R.string.str_try_later), Toast.LENGTH_SHORT).show()
            }
            1004 -> {
                Toast.makeText(this, this.resources.getString(R.string.str_no_products), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Hiding covers three places: the top bar, the banner in ads_layout and the app-wide app-open
     * ad manager. showAdView reverses all three.
     */
    private fun hideAdView() {
        mBinding.topBar.visibility = View.GONE
        clearBanner(R.id.ads_layout)
        (application as App).appOpenAdManager.setEnabled(false)
    }

    private fun showAdView(enableScheduleSync: Boolean) {
        "enableAdView: $enableScheduleSync"
        mBinding.topBar.visibility = View.VISIBLE
        showBanner(R.id.ads_layout, enableScheduleSync)
        (application as App).appOpenAdManager.setEnabled(true)
    }

    /**
     * Selects the calculator with the given name, falling back to the general calculator.
     * @param calculatorName
     */
    private fun selectCalculator(calculatorName: String) {

        // Make sure that the calculator exists
        var calc = calculatorName
        // Example: a name the adapter does not contain falls back to GENERAL_CALCULATOR.
        if (!mAdapter.containsCalculator(calculatorName)) {
            calc = Calculator.GENERAL_CALCULATOR.name
        }

        // Get the fragment of the calculator
        val calculator = calculatorViewModel.getCalculator(calc)
        // If the view model returns no fragment, nothing changes: the drawer stays as it is and no
        // last used name is stored.
        if (calculator != null) {

            // Attach selected calculator fragment to the activity's container
            val transaction =
                supportFragmentManager.beginTransaction()
                    .replace(R.id.calculator_layout, calculator)
            // The replace is not added to the back stack, so switching calculators leaves no entry
            // to return to.
            transaction.commit()

            // close the drawer
            calculatorViewModel.markDrawerClosed()
            // Stores the resolved name, so after a fallback the next LAST_USED_CALCULATOR start
            // opens GENERAL_CALCULATOR.
            settingsViewModel.setLastUsedCalculator(calc)

            DeviceUtils.logEvent(this, "CALC_$calc")
        }
    }

    /**
     * Unlike selectCalculator, this replacement is added to the back stack and leaves the stored
     * last used calculator unchanged.
     */
    fun showMainFragment() {
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.calculator_layout, SettingsFragment2())
            .addToBackStack(null)
            .commit()
        calculatorViewModel.markDrawerClosed()
    }

    /**
     * The purchase result is handled only once the activity is started. Result 1001 shows ads when
     * isSoundEnabled is true and hides them otherwise, and 1003 always shows them. Any other
     * result leaves the current ad views as they are. isConfirmExit is passed as showAdView's
     * enableScheduleSync argument.
     */
    private fun handleAdView() {
        BillingManager.getOrCreate(applicationContext).checkPurchased("com.zensatia.calculator.remove_ads") { result ->
            "isPurchased result: $result"
            lifecycleScope.launchWhenStarted {
                if (result == 1001) {
                    if (settingsViewModel.isSoundEnabled()) {
                        showAdView(settingsViewModel.isConfirmExit())
                    } else {
                        hideAdView()
                    }
                } else if (result == 1003) {
                    showAdView(settingsViewModel.isConfirmExit())
                }
            }
        }
    }
}
