// Stand-in for com.zenvitec.dagger.base.ViewModelKey of the com.zenvitec SDK's Dagger base (absent): the map key of a view model binding.
package com.zenvitec.dagger.base

import androidx.lifecycle.ViewModel
import dagger.MapKey
import kotlin.reflect.KClass

@MapKey
@Retention(AnnotationRetention.RUNTIME)
annotation class ViewModelKey(val value: KClass<out ViewModel>)
