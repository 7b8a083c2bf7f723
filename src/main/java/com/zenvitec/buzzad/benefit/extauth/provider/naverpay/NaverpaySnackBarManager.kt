/*
 * Specializes the shared snack bar manager for the NAVERPAY external auth provider by supplying
 * just two values: the provider name from the BuzzAdBenefitExternalAuthProvider constant and a
 * fixed point history page. All constructor arguments pass straight to SnackBarManager, and no
 * lifecycle callbacks are declared here.
 */
package com.zenvitec.buzzad.benefit.extauth.provider.naverpay

import android.content.Context
import androidx.lifecycle.LifecycleObserver
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.LoadExternalAuthAccountIdUseCase
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.LoadExternalAuthCurrentProviderUseCase
import com.zenvitec.buzzad.benefit.extauth.provider.BuzzAdBenefitExternalAuthProvider
import com.zenvitec.buzzad.benefit.extauth.provider.SnackBarManager

class NaverpaySnackBarManager(
    context: Context,
    loadExternalAuthCurrentProviderUseCase: LoadExternalAuthCurrentProviderUseCase,
    loadExternalAuthAccountIdUseCase: LoadExternalAuthAccountIdUseCase
) : SnackBarManager(context, loadExternalAuthCurrentProviderUseCase, loadExternalAuthAccountIdUseCase), LifecycleObserver {

    /**
     * Computed on each read, so it always follows the constant's providerName rather than a copy
     * taken at construction.
     */
    override val providerName: String
        get() = BuzzAdBenefitExternalAuthProvider.NAVERPAY.providerName

    /**
     * Fixed mobile page for the point history; no account id or other value is inserted into it
     * here.
     */
    override val pointHistoryUrl: String
        get() = "https://m.pay.naver.com/o/point?tabMenu=POINT_TOTAL"
}
