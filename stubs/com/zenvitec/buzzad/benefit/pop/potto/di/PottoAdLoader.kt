// Stand-in for com.zenvitec.buzzad.benefit.pop.potto.di.PottoAdLoader of the Pop SDK (absent): the qualifier of the potto ad loader.
package com.zenvitec.buzzad.benefit.pop.potto.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class PottoAdLoader
