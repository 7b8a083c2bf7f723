// Stand-in for com.zenvitec.lottery.di.LotteryHttpClient of the absent lottery API: the qualifier of its Retrofit.
package com.zenvitec.lottery.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class LotteryHttpClient
