/*
 * Builds and gates a native-ad ticker message for the current external auth provider, using three
 * use cases that a Dagger component injects during construction. The message text fills a string
 * resource with the provider's point name. The ticker is allowed only while a provider exists and
 * the stored ad click count is below a fixed limit. onClicked raises that stored count through the
 * increment use case.
 */
package com.zenvitec.buzzad.benefit.extauth.provider

import android.content.Context

import com.zenvitec.buzzad.benefit.extauth.R
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.IncrementExternalAuthAdClickCountUseCase
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.LoadExternalAuthAdClickCountUseCase
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.LoadExternalAuthCurrentProviderUseCase
import com.zenvitec.buzzad.benefit.extauth.provider.di.DaggerExtauthProviderComponent
import com.zenvitec.buzzad.benefit.presentation.extauth.ExtauthProviderTickerManager

import javax.inject.Inject

class ExternalAuthProviderTickerManager(private val context: Context) : ExtauthProviderTickerManager {
    @Inject
    lateinit var loadExternalAuthCurrentProviderUseCase: LoadExternalAuthCurrentProviderUseCase
    @Inject
    lateinit var loadExternalAuthAdClickCountUseCase: LoadExternalAuthAdClickCountUseCase
    @Inject
    lateinit var incrementExternalAuthAdClickCountUseCase: IncrementExternalAuthAdClickCountUseCase

    /**
     * Injection runs inside the constructor, so the lateinit use cases are set before any override
     * can read them.
     */
    init {
        injectDependencies(context)
    }

    private fun injectDependencies(context: Context) {
        DaggerExtauthProviderComponent.factory().create(context).inject(this)
    }

    companion object {
        /**
         * Counts 0, 1 and 2 allow the ticker; 3 or more hide it.
         */
        const val MAX_AD_CLICK_COUNT = 3
    }

    override fun getExternalAuthMessage(): String {
        val extauth = loadExternalAuthCurrentProviderUseCase.execute()
        return context.getString(
            R.string.bz_extauth_native_ad_ticker_message,
            extauth?.pointName ?: ""
        )
    }

    override fun shouldShowTickerMessage(): Boolean {
        val extauth = loadExternalAuthCurrentProviderUseCase.execute()
        val adClickCount = loadExternalAuthAdClickCountUseCase.execute()
        return extauth != null && adClickCount < MAX_AD_CLICK_COUNT
    }

    override fun onClicked() {
        incrementExternalAuthAdClickCountUseCase.execute()
    }

}
