/*
 * Keeps one process-wide set of exchange rates. On creation it loads the last saved JSON from a
 * DataStore, or the bundled asset if nothing is saved, and publishes it. It then loops forever on
 * an IO coroutine, fetching fresh rates once the stored next-update time has passed. Each
 * successful fetch is sent to a conflated channel, which getRateFlow exposes, and is written back
 * to the store so later starts begin from it.
 */
package app.billing

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.calculator.config.CalcConfig
import app.network2.ExchangeRateRepository
import com.google.gson.Gson
import com.zensatia.calculator.App
import com.zensatia.calculator.model.ExchangeRate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import java.text.DateFormat
import java.util.Currency
import java.util.Date

class ExchangeRateManager private constructor() {
    // keeps the latest rates for the flow observers
    private val rateState = BroadcastChannel<ExchangeRate>(Channel.CONFLATED)
    private val dataStore = App.getCache("exchange_rate")

    /**
     * Set only inside fetch, so readers such as getCurrencies must check isInitialized first.
     */
    private lateinit var exchangeRate: ExchangeRate

    // fetch the exchange rates when getting changed
    init {
        // Any exception ends the loop silently; if the first load fails, no rate is ever
        // published.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                fetch()
            } catch (e: Exception) {
            }
        }
    }

    private suspend fun fetch() {
        // first() takes only the current snapshot; an empty string means no rates have been saved
        // yet.
        var json = getValue(CalcConfig.exchangeRate, "").first()
        if (json.isEmpty()) {
            val input = App.appContext.assets.open("exchange_rate.json")
            json = input.bufferedReader().use { it.readText() }
        }
        exchangeRate = Gson().fromJson(json, ExchangeRate::class.java)
        rateState.send(exchangeRate)

        // Five minutes, 300000 ms.
        val retryTime: Long = 5 * 60 * 1000

        val repository = ExchangeRateRepository()
        while (true) {
            // The field is in Unix seconds, so times 1000 gives milliseconds; if that moment has
            // already passed, the fetch runs at once.
            val nextTime = exchangeRate.time_next_update_unix * 1000
            val currentTime = System.currentTimeMillis()
            if (nextTime > currentTime) {
                val diff = nextTime - currentTime
                val message = "fetch next update time: " + DateFormat.getDateInstance(DateFormat.FULL).format(Date(nextTime))
                delay(diff)
            }

            try {
                // A null result is treated as a failure and retried after retryTime.
                val rate = repository.fetchRate() ?: throw Exception()
                if (rate.result == "success") {
                    val prevTime = exchangeRate.time_next_update_unix
                    rateState.send(rate)
                    exchangeRate = rate

                    val json = Gson().toJson(rate)
                    setValue(CalcConfig.exchangeRate, json)

                    // An unchanged next-update time would already be in the past, which would make
                    // the loop fetch again immediately, so it waits retryTime instead.
                    if (prevTime == rate.time_next_update_unix) {
                        val message = "next update time is not changed. tried it again after $retryTime ms"
                        delay(retryTime)
                    }
                } else {
                    // retry
                    delay(retryTime)
                }
            } catch (e: Exception) {
                // resume retry
                val message = "fetch: " + e.message
                delay(retryTime)
            }
        }
    }

    fun getRateFlow(): Flow<ExchangeRate>
        = rateState.asFlow()

    fun getCurrencies(): Array<Currency> {
        val currencies = arrayListOf<Currency>()
        // Before the first load completes, this returns an empty array.
        if (!::exchangeRate.isInitialized) return currencies.toTypedArray()
        for (c in exchangeRate.rates.keys) {
            try {
                currencies.add(Currency.getInstance(c))
            } catch (e: Exception) {
                // skip codes that Currency does not know
            }
        }
        return currencies.toTypedArray()
    }

    fun getValue(pref: Preferences.Key<String>, defaultValue: String): Flow<String> {
        return dataStore.data.map { preferences ->
            preferences[pref] ?: defaultValue
        }
    }

    suspend fun setValue(pref: Preferences.Key<String>, value: String) {
        dataStore.edit { preferences ->
            preferences[pref] = value
        }
    }

    companion object {
        @Volatile
        private var INSTANCE: ExchangeRateManager? = null

        fun getOrCreate(): ExchangeRateManager {
            // Double-checked locking: the @Volatile field makes the new instance visible to other
            // threads.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: ExchangeRateManager().also { INSTANCE = it }
            }
        }
    }
}
