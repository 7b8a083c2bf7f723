/*
 * Fetches the latest exchange rates over HTTP. A private Retrofit service interface is built once
 * per instance through ApiClient's createService. getLatest passes the call straight through and
 * may throw, while fetchRate turns any exception into null.
 */
package app.network2

import com.zensatia.calculator.model.ExchangeRate
import retrofit2.http.GET

class ExchangeRateRepository {
    private interface ExchangeRateService {
        @GET("/v6/latest")
        suspend fun getLatest(): ExchangeRate
    }

    private val service: ExchangeRateService

    init {
        val builder = ApiClient("https://open.er-api.com")
        service = builder.createService(ExchangeRateService::class.java)
    }

    suspend fun getLatest(): ExchangeRate {
        return service.getLatest()
    }

    /**
     * getLatest without the throw: any failure, such as no network, gives null.
     */
    suspend fun fetchRate(): ExchangeRate? {
        return try {
            getLatest()
        } catch (e: Exception) {
            null
        }
    }
}
