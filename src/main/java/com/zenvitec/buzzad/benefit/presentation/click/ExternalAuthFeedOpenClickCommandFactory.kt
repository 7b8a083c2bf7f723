/*
 * Works like the plain external-auth factory but adds a middle case. When login is not required
 * and ConfigUtil.getConfig() returns non-null, the click gets a LoginStatusCheckCommand; otherwise
 * it falls through to a ContinueCommand. with() again builds a configured copy holding a weak
 * context and the unit id.
 */
package com.zenvitec.buzzad.benefit.presentation.click

import android.content.Context
import com.zenvitec.buzzad.benefit.anonymous.IsAnonymousUsecase
import com.zenvitec.buzzad.benefit.extauth.presentation.util.ConfigUtil
import java.lang.ref.WeakReference

internal class ExternalAuthFeedOpenClickCommandFactory(private val anonymousUsecase: IsAnonymousUsecase) : ClickCommandFactory {
    private var contextRef: WeakReference<Context>? = null
    private var unitId: String? = null

    override fun with(context: Context, unitId: String): ClickCommandFactory {
        val factory = ExternalAuthFeedOpenClickCommandFactory(anonymousUsecase)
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

    /**
     * Branches are tested in order, so the anonymous check beats the config check. For example,
     * execute() true with a unit id gives LoginCommand even when a config exists, while execute()
     * false with a config gives LoginStatusCheckCommand.
     */
    override fun getClickCommand(continueListener: ContinueListener): ClickCommand {
        return if (isLoginRequired() && unitId != null) {
            LoginCommand(contextRef, unitId!!, continueListener)
        } else if (isLoginStatusCheckRequired()) {
            LoginStatusCheckCommand(contextRef, unitId!!, continueListener)
        } else {
            ContinueCommand(continueListener)
        }
    }

    fun isLoginRequired(): Boolean {
        return anonymousUsecase.execute()
    }

    /**
     * Only the presence of a config is checked, not its contents.
     */
    fun isLoginStatusCheckRequired(): Boolean {
        return ConfigUtil.getConfig() != null
    }

}
