/*
 * Hosts the profile form for callers that have no AppCompatActivity. It reads the unit id from its
 * launch intent and shows ProfileFormFragment on itself. That fragment finishes this activity when
 * the sheet is dismissed.
 */
package com.zenvitec.buzzad.benefit.profile.presentation.view

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zenvitec.buzzad.benefit.base.R
import com.zenvitec.buzzad.benefit.profile.presentation.ProfileFormViewManager
import com.zenvitec.lib.BuzzLog

class ProfileFormDummyActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        BuzzLog.d("ProfileFormDummyActivity", "onCreate")
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bz_profile_form_dummy_activity)
        // After a recreation the restored form is already showing.
        if (savedInstanceState == null) openProfileForm()
    }

    override fun onDestroy() {
        super.onDestroy()
        BuzzLog.d("ProfileFormDummyActivity", "onDestroy")
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Each new intent delivered to an existing instance shows the form again.
        openProfileForm()
    }

    fun openProfileForm() {
        // When the unit id extra is missing, no form is shown and the activity stays open.
        val unitId = intent.getStringExtra(KEY_UNIT_ID)
        unitId?.let {
            ProfileFormViewManager.openProfileForm(this, it)
        }
    }

    companion object {
        const val KEY_UNIT_ID = "com.zenvitec.buzzad.benefit.profile.presentation.view.ProfileFormDummyActivity.KEY_UNIT_ID"
    }
}
