/*
 * Supplies the default pop feed header, which may carry a timed custom preview message.
 * onCreateView injects popConfig and popRemoteConfig, inflates the header, and builds a
 * CustomPreviewMessageUseCase only when a pop unit id is configured. bindCustomPreviewMessage asks
 * that use case for a message config, checks it against the current time and, when valid, adds the
 * view from the open getCustomPreviewMessageLayout to the header's container. That layout fills
 * its title, icon and call-to-action, and a tap launches the landing URL as an ACTION_VIEW intent.
 */
package com.zenvitec.buzzad.benefit.pop

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase
import com.zenvitec.buzzad.benefit.core.io.DataStore
import com.zenvitec.buzzad.benefit.core.io.PreferenceStore
import com.zenvitec.buzzad.benefit.pop.application.BuzzAdPopInternal
import com.zenvitec.buzzad.benefit.pop.domain.CustomPreviewMessageUseCase
import com.zenvitec.buzzad.benefit.pop.domain.model.CustomPreviewMessage
import com.zenvitec.buzzad.benefit.presentation.BuzzImageLoader
import com.zenvitec.buzzad.benefit.presentation.ZenvitecTheme
import com.zenvitec.buzzad.benefit.presentation.feed.header.FeedHeaderViewAdapter
import com.zenvitec.lib.BuzzLog

import javax.inject.Inject

open class DefaultPopHeaderViewAdapter : FeedHeaderViewAdapter {
    companion object {
        const val TAG = "DefaultPopHeaderViewAdapter"
    }

    @Inject
    internal lateinit var popConfig: PopConfig
    @Inject
    internal lateinit var popRemoteConfig: PopRemoteConfig

    private fun bindCustomPreviewMessage(context: Context, parent: ViewGroup, view: View, customPreviewMessageUseCase: CustomPreviewMessageUseCase) {
        val viewCustomPreviewMessage = view.findViewById<ViewGroup>(R.id.customPreviewMessageLayout)
        // A null config, a period that is not valid now, or a null layout all leave the container
        // as inflated with nothing added.
        customPreviewMessageUseCase.getCustomPreviewMessageConfig()?.run {
            val currentTimestamp = System.currentTimeMillis()
            if (customPreviewMessageUseCase.isValidPeriodAndTime(currentTimestamp, this)) {
                getCustomPreviewMessageLayout(context, parent, CustomPreviewMessage(message, landingUrl, iconUrl))?.run {
                    viewCustomPreviewMessage.visibility = View.VISIBLE
                    viewCustomPreviewMessage.addView(this)
                }
            }
        }
    }

    /**
     * A non-empty landing URL shows the CTA text and makes the whole message view open the URL on
     * tap; a null or empty one hides the CTA and clears the listener.
     */
    fun setCustomPreviewMessageCta(context: Context, customPreviewMessage: CustomPreviewMessage, viewCustomPreviewMessage: View, customPreviewMessageCta: TextView) {
        if (!TextUtils.isEmpty(customPreviewMessage.landingUrl)) {
            customPreviewMessageCta.visibility = View.VISIBLE
            viewCustomPreviewMessage.setOnClickListener {
                startDeeplinkActivity(context, customPreviewMessage.landingUrl)
            }
        } else {
            customPreviewMessageCta.visibility = View.GONE
            viewCustomPreviewMessage.setOnClickListener(null)
        }
    }

    fun setCustomPreviewMessageIcon(imagePreviewMessageIcon: ImageView, iconUrl: String?) {
        // A null or empty URL hides the icon instead of loading it.
        if (iconUrl.isNullOrEmpty()) {
            imagePreviewMessageIcon.visibility = View.GONE
        } else {
            imagePreviewMessageIcon.visibility = View.VISIBLE
            displayIcon(imagePreviewMessageIcon, iconUrl)
        }
    }

    fun startDeeplinkActivity(context: Context, landingUrl: String?) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(landingUrl)
        // Any exception from startActivity, such as no activity for the URI, is logged at debug
        // level and dropped, so a bad link does nothing visible.
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            BuzzLog.d(TAG, "Fail to launch deep link")
        }
    }

    /**
     * No-op: the header content is fixed at creation and does not change with the reward.
     */
    override fun onBindView(view: View, reward: Int) {}

    override fun onDestroyView() {}

    /**
     * Open so subclasses can return their own view, or null to show no message; the CTA text color
     * follows the primary color of ZenvitecTheme.
     */
    open fun getCustomPreviewMessageLayout(context: Context, parent: ViewGroup?, customPreviewMessage: CustomPreviewMessage): View? {
        val viewCustomPreviewMessage = LayoutInflater.from(context).inflate(R.layout.bz_pop_view_default_custom_preview_message, parent, false)
        val viewCustomPreviewMessageTitle = viewCustomPreviewMessage.findViewById<TextView>(R.id.textCustomPreviewMessageTitle)
        val imageCustomPreviewMessageIcon = viewCustomPreviewMessage.findViewById<ImageView>(R.id.imageCustomPreviewMessageIcon)
        val textCustomPreviewMessageCta = viewCustomPreviewMessage.findViewById<TextView>(R.id.textCustomPreviewMessageCta)
        viewCustomPreviewMessageTitle.setText(customPreviewMessage.message)
        textCustomPreviewMessageCta.setTextColor(ZenvitecTheme().getZenvitecColorPrimary(context))

        setCustomPreviewMessageIcon(imageCustomPreviewMessageIcon, customPreviewMessage.iconUrl)
        setCustomPreviewMessageCta(context, customPreviewMessage, viewCustomPreviewMessage, textCustomPreviewMessageCta)

        return viewCustomPreviewMessage
    }

    fun displayIcon(imagePreviewMessageIcon: ImageView?, iconUrl: String?) {
        // A null image view makes this a no-op; a new BuzzImageLoader is made per call from the
        // view's context.
        imagePreviewMessageIcon?.let {
            val imageLoader = BuzzImageLoader(it.context)
            imageLoader.displayImage(iconUrl, it)
        }
    }

    private fun createCustomPreviewMessageUseCase(context: Context): CustomPreviewMessageUseCase? {
        val dataStore = createDataStore(context)
        val popUnitId = getPopUnitId()
        // Without a pop unit id there is no use case, so onCreateView skips the preview message
        // entirely.
        return if (popUnitId != null) {
            val customPreviewMessageRepository = com.zenvitec.buzzad.benefit.pop.domain.Injection.getCustomPreviewMessageRepository(
                dataStore, popRemoteConfig
            )
            CustomPreviewMessageUseCase(
                popUnitId, customPreviewMessageRepository
            )
        } else null
    }

    /**
     * Null when no PopConfig unit config is registered or its unitId is null.
     */
    private fun getPopUnitId(): String? =
        BuzzAdBenefitBase.getInstance().config.getUnitConfig(PopConfig::class.java)?.unitId

    private fun createDataStore(context: Context): DataStore = PreferenceStore(context, BuzzAdBenefitBase.getInstance().core.appId)

    override fun onCreateView(context: Context, parent: ViewGroup): View {
        // Injection must come first: createCustomPreviewMessageUseCase reads the lateinit
        // popRemoteConfig, which would throw if still unset.
        BuzzAdPopInternal.getComponent().inject(this)

        val view = LayoutInflater.from(context).inflate(R.layout.bz_view_pop_feed_header, parent, false)

        val customPreviewMessageUseCase = createCustomPreviewMessageUseCase(context)
        customPreviewMessageUseCase?.run {
            bindCustomPreviewMessage(context, parent, view, this)
        }

        return view
    }
}
