/*
 * Opens the profile form bottom sheet for a unit and reports when it has been closed.
 * launchProfileForm shows the form directly when the context is an AppCompatActivity, and
 * otherwise starts ProfileFormDummyActivity, which hosts the same form itself. The close signal
 * comes from the use case supplied by ProfileModule. observeProfileViewClosed wraps it in a
 * Single, which is handed to the optional listener.
 */
package com.zenvitec.buzzad.benefit.profile.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.zenvitec.buzzad.benefit.profile.di.ProfileModule
import com.zenvitec.buzzad.benefit.profile.presentation.view.ProfileFormDummyActivity
import com.zenvitec.buzzad.benefit.profile.presentation.view.ProfileFormFragment
import com.zenvitec.lib.BuzzLog
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ProfileFormViewManager(private val context: Context, private val unitId: String) {
    /**
     * Built once per manager from the constructor's context and unitId; each call to it returns
     * the source that observeProfileViewClosed subscribes to.
     */
    private val profileViewClosedUsecase = ProfileModule(context, unitId).provideGetProfileViewClosedObservableUsecase()

    fun startDummyActivity(context: Context, unitId: String) {
        val intent = Intent(context, ProfileFormDummyActivity::class.java)
        intent.putExtra(ProfileFormDummyActivity.KEY_UNIT_ID, unitId)
        // Starting an activity from a non-Activity context, such as an application context,
        // requires FLAG_ACTIVITY_NEW_TASK.
        if (context !is Activity) {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        context.startActivity(intent)
    }

    fun isAppCompatActivity(context: Context) = context is AppCompatActivity

    @JvmOverloads
    fun launchProfileForm(closeListener: ((Single<Boolean>) -> Unit)? = null) {
        if (isAppCompatActivity(context)) {
            openProfileForm(context, unitId)
        } else {
            startDummyActivity(context, unitId)
        }
        // The listener receives the Single right after the launch, but nothing subscribes to the
        // close source until the listener subscribes to that Single.
        closeListener?.invoke(observeProfileViewClosed())
    }

    /**
     * Errors are only logged, so this Single never fails and stays pending.
     */
    fun observeProfileViewClosed(): Single<Boolean> = Single.create { e ->
        val d = profileViewClosedUsecase().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    BuzzLog.d("ProfileFormViewManager", "ProfileView is detected closed")
                    e.onSuccess(true)
                    // The first close completes the Single, which disposes the upstream
                    // subscription set on the emitter.
                }, {
                    BuzzLog.e("ProfileFormViewManager", it)
                })
        e.setDisposable(d)
    }

    companion object {
        /**
         * Does nothing for contexts that are not an AppCompatActivity, because the bottom sheet is
         * shown through its supportFragmentManager.
         */
        fun openProfileForm(context: Context, unitId: String) {
            if (context is AppCompatActivity) {
                val profileFormDialogFragment = ProfileFormFragment().apply {
                    setUnitId(unitId)
                }
                profileFormDialogFragment.show(context.supportFragmentManager, "external_auth_fragment")
            }
        }
    }
}
