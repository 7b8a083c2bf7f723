// Stand-in for com.zenvitec.buzzad.benefit.pop.Injection of the Pop SDK (absent): the one PopObjectHolder its readers and writer share.
package com.zenvitec.buzzad.benefit.pop

object Injection {
    private val popObjectHolder = PopObjectHolder()

    @JvmStatic
    fun provideNativeArticleStore(): PopObjectHolder = popObjectHolder

    @JvmStatic
    fun getPopObjectHolder(): PopObjectHolder = popObjectHolder

    @JvmStatic
    fun getNativeContainerMap(): PopObjectHolder = popObjectHolder
}
