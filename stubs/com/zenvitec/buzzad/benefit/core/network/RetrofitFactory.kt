// Stand-in for com.zenvitec.buzzad.benefit.core.network.RetrofitFactory of the com.zenvitec SDK (absent): a Retrofit on a base URL.
package com.zenvitec.buzzad.benefit.core.network

import android.content.Context
import retrofit2.Retrofit

object RetrofitFactory {
    @JvmStatic
    fun create(context: Context, baseUrl: String): Retrofit = Retrofit.Builder().baseUrl(baseUrl).build()
}
