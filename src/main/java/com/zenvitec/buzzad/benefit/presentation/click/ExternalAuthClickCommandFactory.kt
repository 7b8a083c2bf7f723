/*
 * Decides what an ad click does. When the anonymous usecase returns true and a unit id is set, the
 * click gets a LoginCommand; otherwise it gets a ContinueCommand. The instance built with only the
 * usecase acts as a template. Its with() returns a fresh copy that carries the context and unit
 * id, so the template never keeps per-click state.
 */
package com.zenvitec.buzzad.benefit.presentation.click

import android.content.Context
import com.zenvitec.buzzad.benefit.anonymous.IsAnonymousUsecase
import java.lang.ref.WeakReference

internal class ExternalAuthClickCommandFactory(private val anonymousUsecase: IsAnonymousUsecase) :
    ClickCommandFactory {
    /**
     * Held weakly so the factory does not stop the context from being collected. The same
     * reference is passed unchanged to LoginCommand, which may find it cleared.
     */
    private var contextRef: WeakReference<Context>? = null
    private var unitId: String? = null

    override fun with(context: Context, unitId: String): ClickCommandFactory {
        val factory = ExternalAuthClickCommandFactory(anonymousUsecase)
        factory.setContextRef(context)
        factory.setUnitId(unitId)
        return factory
    }

    fun setContextRef(context: Context) {
        this.contextRef = WeakReference<Context>(context)
    }

    fun setUnitId(unitId: String) {
        this.unitId = unitId
    }

    override fun getClickCommand(continueListener: ContinueListener): ClickCommand {
        return if (isLoginRequired() && unitId != null) {
            LoginCommand(contextRef, unitId!!, continueListener)
        } else {
            ContinueCommand(continueListener)
        }
    }

    fun isLoginRequired(): Boolean {
        return anonymousUsecase.execute()
    }
}
