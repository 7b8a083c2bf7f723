/*
 * Builds and hands out the SDK's Dagger components from one root component.
 * createBuzzAdBenefitComponent must run first, because every other getter reads the lateinit root
 * for its context, app id, config and shared managers. Extauth and push components are built on
 * first request and then reused. Native components are made fresh on each call. Feed components
 * are kept per unit id in a map that the FeedConfig overload fills and the unit-id overload reads.
 */
package com.zenvitec.buzzad.benefit.di

import android.content.Context

import com.zenvitec.buzzad.benefit.BuzzAdBenefitConfig
import com.zenvitec.buzzad.benefit.extauth.di.DaggerExtauthComponent
import com.zenvitec.buzzad.benefit.extauth.di.ExtauthComponent
import com.zenvitec.buzzad.benefit.extauth.di.ExtauthComponentProvider
import com.zenvitec.buzzad.benefit.presentation.di.NativeComponent
import com.zenvitec.buzzad.benefit.presentation.di.NativeComponentProvider
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig
import com.zenvitec.buzzad.benefit.presentation.feed.di.DaggerFeedComponent
import com.zenvitec.buzzad.benefit.presentation.feed.di.FeedComponent
import com.zenvitec.buzzad.benefit.presentation.feed.di.FeedComponentProvider
import com.zenvitec.buzzad.benefit.presentation.notification.di.PushComponent
import com.zenvitec.buzzad.benefit.presentation.notification.di.PushComponentProvider

class BuzzAdBenefitProvider : BuzzAdBenefitComponent.BuzzAdProvider, FeedComponentProvider,
    NativeComponentProvider,
    PushComponentProvider, ExtauthComponentProvider {

    /**
     * Set only by createBuzzAdBenefitComponent; reading it earlier, directly or through any
     * getter, throws UninitializedPropertyAccessException.
     */
    lateinit var buzzAdBenefitComponent: BuzzAdBenefitComponent
    private var extauthComponent: ExtauthComponent? = null
    private var pushComponent: PushComponent? = null
    /**
     * Keyed by unit id; a later FeedConfig call for the same id replaces the entry.
     */
    private val feedComponentMap = mutableMapOf<String, FeedComponent>()

    override fun createBuzzAdBenefitComponent(context: Context, config: BuzzAdBenefitConfig): BuzzAdBenefitComponent {
        // Built only once: later calls return the first component and ignore the context and
        // config they pass.
        if (!::buzzAdBenefitComponent.isInitialized) {
            buzzAdBenefitComponent = DaggerBuzzAdBenefitComponent.factory().create(context, config.appId, config)
        }
        return buzzAdBenefitComponent
    }

    /**
     * Returns null for any unit id not yet stored by getFeedComponent(feedConfig).
     */
    fun findFeedComponentByUnitId(unitId: String): FeedComponent? {
        return feedComponentMap[unitId]
    }

    override fun getExtauthComponent(): ExtauthComponent {
        // Built lazily from the root component's context and kept for later calls.
        if (extauthComponent == null) {
            extauthComponent = DaggerExtauthComponent.factory().create(buzzAdBenefitComponent.context)
        }

        return extauthComponent!!
    }

    override fun getFeedComponent(context: Context, unitId: String): FeedComponent {
        // A stored component is returned even when the caller passes a different context.
        if (feedComponentMap.containsKey(unitId)) {
            return feedComponentMap.getValue(unitId)
        } else {
            val config: BuzzAdBenefitConfig = buzzAdBenefitComponent.buzzAdBenefitConfig
            // Falls back to a default FeedConfig built from this context and unit id when the root
            // config has no feed config for the unit.
            val unitConfig = config.getUnitConfig(unitId, FeedConfig::class.java)
                ?: FeedConfig.Builder(context, unitId).build()

            // The result is returned without being stored in feedComponentMap, so each call for an
            // unstored unit builds a new component.
            val feedComponent = DaggerFeedComponent.factory().create(
                context,
                buzzAdBenefitComponent.appId,
                unitId,
                unitConfig,
                config,
                buzzAdBenefitComponent.privacyPolicyUseCase,
                buzzAdBenefitComponent.retrofit,
                buzzAdBenefitComponent.unitManager,
                buzzAdBenefitComponent.optInAndShowPopCommand,
                buzzAdBenefitComponent.authManager,
                buzzAdBenefitComponent.fetchCpsCategoryUseCase,
                buzzAdBenefitComponent.baseRewardUseCase,
                buzzAdBenefitComponent.pointManager,
                buzzAdBenefitComponent.buzzRoulette,
            )

            return feedComponent
        }
    }

    override fun getNativeComponent(unitId: String): NativeComponent {
        // Each call asks the root's factory for a new native component.
        return buzzAdBenefitComponent.nativeComponentFactory.create(unitId)
    }

    override fun getPushComponent(): PushComponent {
        if (pushComponent == null) {
            // Created by the root's subcomponent factory on first use and reused afterward.
            pushComponent = buzzAdBenefitComponent.pushComponentFactory.create()
        }

        return pushComponent!!
    }

    override fun getFeedComponent(feedConfig: FeedConfig): FeedComponent {
        // Always builds a new component, taking context, app id and base config from the root
        // rather than from the caller.
        val feedComponent = DaggerFeedComponent.factory().create(
            buzzAdBenefitComponent.context,
            buzzAdBenefitComponent.appId,
            feedConfig.unitId,
            feedConfig,
            buzzAdBenefitComponent.buzzAdBenefitConfig,
            buzzAdBenefitComponent.privacyPolicyUseCase,
            buzzAdBenefitComponent.retrofit,
            buzzAdBenefitComponent.unitManager,
            buzzAdBenefitComponent.optInAndShowPopCommand,
            buzzAdBenefitComponent.authManager,
            buzzAdBenefitComponent.fetchCpsCategoryUseCase,
            buzzAdBenefitComponent.baseRewardUseCase,
            buzzAdBenefitComponent.pointManager,
            buzzAdBenefitComponent.buzzRoulette,
        )
        // Cached so later lookups by unit id reuse this component
        feedComponentMap[feedConfig.unitId] = feedComponent

        return feedComponent
    }
}
