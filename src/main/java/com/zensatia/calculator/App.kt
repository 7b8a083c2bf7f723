/*
 * Application subclass that installs multidex, keeps a static reference to itself, and starts
 * app-wide managers when it is created. Its companion exposes the instance and its context, and
 * keeps one Preferences DataStore per file name. onCreate must run before any companion accessor
 * is used, because app is lateinit. It then creates the app-open ad manager and the billing and
 * exchange-rate singletons, and registers settings for two mediation adapters.
 */
package com.zensatia.calculator

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import com.mopub.mobileads.AdColonyAdapterConfiguration
import com.mopub.mobileads.InMobiAdapterConfiguration
import com.zensatia.ads.mediation.adapter.MopubAdapterConfiguration
import com.zensatia.calculator.manager.AppOpenAdManager
import app.billing.BillingManager
import app.billing.ExchangeRateManager

class App : MultiDexApplication() {
    companion object {
        /**
         * Assigned in onCreate. Reading it earlier throws UninitializedPropertyAccessException.
         */
        lateinit var app : App

        /** The same application object, under the name most callers use. */
        val instance: App
            get() = app

        public val appContext: Context
            get() = app.getApplicationContext()


        /**
         * DataStore allows only one active instance per file, so stores are reused by name rather
         * than created again.
         */
        private val cachedStores: MutableMap<String, DataStore<Preferences>> = mutableMapOf()

        /**
         * The first call for a name creates a store backed by preferencesDataStoreFile(name) and
         * caches it. Later calls return that same store.
         */
        fun getCache(name: String) = cachedStores[name] ?: PreferenceDataStoreFactory.create(produceFile = {
            appContext.preferencesDataStoreFile(name)
        }).also { cachedStores[name] = it }

    }

    lateinit var appOpenAdManager: AppOpenAdManager

    override fun attachBaseContext(context: Context) {
        super.attachBaseContext(context)

        // Installing here, before onCreate, makes classes in secondary dex files loadable for the
        // rest of startup.
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()

        // This is assigned before the managers below are created, so the companion accessors work
        // from this point on.
        app = this

        appOpenAdManager = AppOpenAdManager(this)

        BillingManager.getOrCreate(applicationContext)

        // 환율
        ExchangeRateManager.getOrCreate();

        // MOPUB mediation network configuration
        MopubAdapterConfiguration.setMediatedNetworkConfiguration(
            InMobiAdapterConfiguration::class.java.name,
            mapOf<String, String>("accountid" to "YOUR_INMOBI_ACCOUNT_ID"),
        )

        // Each adapter is keyed by its class name with a string map. Zone ids are flattened with
        // contentToString, so ids "a" and "b" would become "[a, b]".
        MopubAdapterConfiguration.setMediatedNetworkConfiguration(
            AdColonyAdapterConfiguration::class.java.name,
            mapOf<String, String>(
                "appId" to "YOUR_ADCOLONY_APP_ID",
                "allZoneIds" to arrayOf("YOUR_ADCOLONY_ZONE_ID").contentToString()
            ),
        )

    }
}
