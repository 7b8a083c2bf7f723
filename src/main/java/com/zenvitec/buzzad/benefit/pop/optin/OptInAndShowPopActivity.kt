/*
 * Hosts the opt-in bottom sheet and acts on the user's answer. The fragment posts confirm or
 * cancel into a ViewModel shared with this activity. The observers here track the click, then
 * either finish, show the pop, or first send the user to overlay settings. In the settings case
 * the activity stays open, and the pop is shown only when a matching settings result arrives
 * through onNewIntent. Analytics go through an optional tracker built from the feed unit id extra.
 */
package com.zenvitec.buzzad.benefit.pop.optin

import android.annotation.TargetApi
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.zenvitec.buzzad.benefit.pop.BuzzAdPop
import com.zenvitec.buzzad.benefit.pop.application.BuzzAdPopInternal
import com.zenvitec.buzzad.benefit.pop.bi.AttributeMapBuilderImpl
import com.zenvitec.buzzad.benefit.pop.bi.PopEventTracker
import com.zenvitec.buzzad.benefit.pop.bi.PopEventTracker.EventName
import com.zenvitec.buzzad.benefit.pop.bi.PopEventTracker.EventType
import com.zenvitec.buzzad.benefit.presentation.feed.fab.OptInAndShowPopSuccessEvent
import com.zenvitec.buzzresource.bottomsheet.ZenvitecBottomSheet
import com.zenvitec.lib.BuzzLog
import com.zenvitec.lib.buzzsettingsmonitor.OverlaySettingsMonitor
import com.zenvitec.lib.buzzsettingsmonitor.SettingsMonitorManager
import com.zenvitec.lib.rxbus.RxBus
import lib.permission.overlay.util.OverlayPermission
import javax.inject.Inject

internal class OptInAndShowPopActivity: ZenvitecBottomSheet() {

    /**
     * Null when the launching intent had no feed unit id; every track call then does nothing.
     */
    private var eventTracker: PopEventTracker? = null
    private lateinit var viewModel: OptInAndShowPopViewModel
    /**
     * Kept in the saved state, so the shown event is tracked once per opened sheet rather than
     * again after each recreation.
     */
    private var firstOpenEventSent = false

    @Inject
    lateinit var buzzAdPop: BuzzAdPop

    companion object {
        private val logTag: String = OptInAndShowPopActivity::class.java.simpleName

        @JvmStatic
        fun getIntent(context: Context, feedUnitId: String): Intent {
            return Intent(context, OptInAndShowPopActivity::class.java).apply {
                putExtra("com.zenvitec.buzzresource.bottomsheet.KEY_VIEW_PROVIDER", OptInAndShowPopBottomSheetFragmentProvider::class.java)
                putExtra("com.zenvitec.buzzresource.bottomsheet.KEY_WRAP_CONTENT", true)
                putExtra("com.zenvitec.buzzad.benefit.pop.optin.KEY_FEED_UNIT_ID", feedUnitId)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored before anything else so the check at the end of onCreate sees the saved value.
        savedInstanceState?.let {
            firstOpenEventSent = it.getBoolean("com.zenvitec.buzzad.benefit.pop.optin.KEY_IS_FIRST_OPEN_EVENT_SENT")
        }

        // Injection must run before the observers below can reach buzzAdPop.
        BuzzAdPopInternal.getComponent().inject(this)

        eventTracker = createEventTracker()

        // Scoped to this activity, which is the same instance the fragment gets through
        // requireActivity, so its button clicks reach these observers.
        viewModel = ViewModelProvider(this).get(OptInAndShowPopViewModel::class.java).also { viewModel ->
            // Without overlay permission the settings screen is opened first; the pop is shown once it is granted
            viewModel.shouldContinue.observe(this) {
                // Ignores a confirmation that arrives once the activity is already closing.
                if (!isFinishing) {
                    trackOptInConfirm()
                    // Example: on API 23 or later without overlay permission, settings open and
                    // the activity stays up. On API 22, or with permission held, the pop is
                    // preloaded, the success event is published and the sheet closes.
                    if (needsPermissionRequest()) {
                        openOverlaySettings()
                    } else {
                        buzzAdPop.preloadAndShowPop()
                        RxBus.publish(OptInAndShowPopSuccessEvent())
                        finish()
                    }
                }
            }
            viewModel.shouldFinish.observe(this) {
                trackOptInCancel()
                finish()
            }
        }

        if (!firstOpenEventSent) {
            trackOptInShown()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The pop is shown only for a result flagged successful and carrying request code 100, the
        // code given to the overlay monitor. Any other new intent leaves the sheet as it is.
        if (isSettingsResultOk(intent)) {
            buzzAdPop.preloadAndShowPop()
            RxBus.publish(OptInAndShowPopSuccessEvent())
            finish()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("com.zenvitec.buzzad.benefit.pop.optin.KEY_IS_FIRST_OPEN_EVENT_SENT", firstOpenEventSent)
    }

    @TargetApi(Build.VERSION_CODES.M)
    private fun openOverlaySettings() {
        // The monitor is created with this activity class and request code 100, which
        // isSettingsResultOk later requires.
        val settingsMonitorManager = SettingsMonitorManager()
        val settingsMonitor = OverlaySettingsMonitor(
            this,
            OptInAndShowPopActivity::class.java,
            100
        )
        settingsMonitorManager.openSettingsActivity(
            settingsMonitor,
            this,
            OverlayPermission.createIntentForOverlayPermission(applicationContext)
        )
    }

    private fun isSettingsResultOk(intent: Intent?): Boolean {
        return intent != null
                && intent.getBooleanExtra("com.zenvitec.lib.buzzsettingsmonitor.SettingsMonitor.KEY_SETTINGS_RESULT", false)
                && intent.getIntExtra("com.zenvitec.lib.buzzsettingsmonitor.SettingsMonitor.KEY_SETTINGS_REQUEST_CODE", 0) == 100
    }

    private fun createEventTracker(): PopEventTracker? {
        // Returns a tracker when the id is present; otherwise logs and returns null.
        intent.getStringExtra("com.zenvitec.buzzad.benefit.pop.optin.KEY_FEED_UNIT_ID")?.let {
            return PopEventTracker(it, AttributeMapBuilderImpl())
        } ?: run {
            BuzzLog.d(logTag, "Could not get feed unit id from intent.")
            return null
        }
    }

    private fun needsPermissionRequest(): Boolean {
        // Below API 23 this is always false, so the settings screen is never opened there.
        return !BuzzAdPop.hasPermission(applicationContext) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
    }

    private fun trackOptInConfirm() {
        eventTracker?.let {
            // Each event records whether a permission request is still needed at the moment it
            // fires.
            val permissionAttributeMap = it.buildPermissionAttributeMap(needsPermissionRequest())
            it.trackEvent(
                EventType.BOTTOMSHEET_CLICK,
                EventName.FEED_TO_POP_OPT_IN_OK,
                permissionAttributeMap
            )
        }
    }

    private fun trackOptInCancel() {
        eventTracker?.let {
            val permissionAttributeMap = it.buildPermissionAttributeMap(needsPermissionRequest())
            it.trackEvent(
                EventType.BOTTOMSHEET_CLICK,
                EventName.FEED_TO_POP_OPT_IN_CANCEL,
                permissionAttributeMap
            )
        }
    }

    private fun trackOptInShown() {
        eventTracker?.let {
            val permissionAttributeMap = it.buildPermissionAttributeMap(needsPermissionRequest())
            it.trackEvent(EventType.BOTTOMSHEET_SHOW, EventName.FEED_TO_POP_OPT_IN, permissionAttributeMap)
        }

        // Set even when there is no tracker, so a missing id does not lead to repeated attempts
        // after recreation.
        firstOpenEventSent = true
    }
}
