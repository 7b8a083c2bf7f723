/*
 * Declares Dagger bindings that let the overlay's presenter, data source and repository interfaces
 * be injected as their concrete classes.
 */
package com.zenvitec.buzzad.benefit.presentation.overlay.di

import com.zenvitec.buzzad.benefit.presentation.overlay.data.NativeToFeedOverlayDataSource
import com.zenvitec.buzzad.benefit.presentation.overlay.data.NativeToFeedOverlayLocalDataSource
import com.zenvitec.buzzad.benefit.presentation.overlay.data.NativeToFeedOverlayRepositoryImpl
import com.zenvitec.buzzad.benefit.presentation.overlay.domain.NativeToFeedOverlayRepository
import com.zenvitec.buzzad.benefit.presentation.overlay.presentation.NativeToFeedOverlayContract
import com.zenvitec.buzzad.benefit.presentation.overlay.presentation.NativeToFeedOverlayPresenter
import dagger.Binds
import dagger.Module

/**
 * The outer object holds no providers of its own. The bindings live in the nested abstract module,
 * and Dagger applies them only in a component that includes that module.
 */
@Module
internal object NativeToFeedOverlayModule {

    @Module
    abstract class NativeToFeedOverlayBindingModule {

        @Binds
        abstract fun bindNativeToFeedOverlayPresenter(
            presenter: NativeToFeedOverlayPresenter
        ): NativeToFeedOverlayContract.Presenter

        @Binds
        abstract fun bindNativeToFeedOverlayDataSource(
            dataSource: NativeToFeedOverlayLocalDataSource
        ): NativeToFeedOverlayDataSource

        @Binds
        abstract fun bindNativeToFeedOverlayRepository(
            repository: NativeToFeedOverlayRepositoryImpl
        ): NativeToFeedOverlayRepository
    }
}
