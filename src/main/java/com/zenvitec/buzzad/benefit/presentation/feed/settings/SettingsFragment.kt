/*
 * Shows the settings screen. onCreateView reads the unit id from the arguments and the extauth
 * feature config, injects FeedNavigator, and inflates the layout. onViewCreated shows the
 * external-auth and point-history rows only for a logged-in user and wires the back, inquiry and
 * point-history clicks. Injection must run after unitId is set, because the feed component is
 * built with that id. feedNavigator is only used inside click listeners, which run after
 * injection.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.settings

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase
import com.zenvitec.buzzad.benefit.config.ConfigurableFeature
import com.zenvitec.buzzad.benefit.core.extauth.ExtauthProviderConfig
import com.zenvitec.buzzad.benefit.presentation.ZenvitecTheme
import com.zenvitec.buzzad.benefit.presentation.feed.R
import com.zenvitec.buzzad.benefit.presentation.feed.di.FeedComponentProvider
import com.zenvitec.buzzad.benefit.presentation.feed.navigation.FeedNavigator
import com.zenvitec.dagger.base.Injection
import javax.inject.Inject

class SettingsFragment : Fragment() {

    companion object {
        /**
         * Argument key for the unit id. newInstance sets no arguments, so unitId is an empty
         * string unless the caller supplies a bundle containing this key.
         */
        const val EXTRA_UNIT_ID = "com.zenvitec.buzzad.benefit.presentation.feed.settings.EXTRA_UNIT_ID"

        @JvmStatic
        fun newInstance(): SettingsFragment {
            return SettingsFragment()
        }
    }

    /**
     * Stays null when no EXTAUTH_PROVIDER config exists; the login check then fails and both
     * account rows are hidden.
     */
    private var extauthConfig: ExtauthProviderConfig? = null
    private lateinit var unitId: String

    @Inject
    lateinit var feedNavigator: FeedNavigator

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // orEmpty turns missing arguments or a missing key into an empty string, so the lateinit
        // unitId is always initialized before injection.
        unitId = arguments?.getString(EXTRA_UNIT_ID).orEmpty()
        extauthConfig = BuzzAdBenefitBase.getInstance().config.getFeatureConfig(
            ConfigurableFeature.EXTAUTH_PROVIDER,
            ExtauthProviderConfig::class.java,
        )

        injectDependencies()
        return inflater.inflate(R.layout.bz_fragment_settings, container, false)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The safe-call chain yields null when either the config or its factory is absent. The
        // manager receives this fragment's lifecycle.
        val extAuthProviderManager = extauthConfig?.extauthProviderManagerFactory?.getProviderManager(
            requireContext(),
            lifecycle,
        )

        val layoutExtAuth = requireView().findViewById<LinearLayout>(R.id.layoutExtAuth)
        val layoutPointHistory = requireView().findViewById<LinearLayout>(R.id.layoutPointHistory)
        // Comparing with true treats a null manager the same as logged out, which hides both rows.
        if (extAuthProviderManager?.isLoggedIn() == true) {
            layoutExtAuth.visibility = View.VISIBLE
            layoutPointHistory.visibility = View.VISIBLE
        } else {
            layoutExtAuth.visibility = View.GONE
            layoutPointHistory.visibility = View.GONE
        }

        requireView().findViewById<ImageView>(R.id.backButton)
            .setOnClickListener { parentFragmentManager.popBackStack() }
        requireView().findViewById<LinearLayout>(R.id.layoutInquiry).setOnClickListener {
            feedNavigator.showInquiryPage(requireContext(), unitId)
        }
        // The listener is attached even when the row is GONE; a hidden row simply cannot receive
        // the click.
        requireView().findViewById<LinearLayout>(R.id.layoutPointHistory).setOnClickListener {
            feedNavigator.openNaverpayPointHistoryPage(requireContext())
        }

        tintChevronIcons()
    }

    private fun injectDependencies() {
        // A missing "BuzzAdBenefit" entry throws IllegalStateException. An entry of another type
        // fails the cast with ClassCastException instead.
        val componentProvider =
            Injection.providerMap["BuzzAdBenefit"] as FeedComponentProvider?
                ?: throw IllegalStateException("BuzzAdBenefit must be initialized first")
        val feedComponent = componentProvider.getFeedComponent(requireContext(), unitId)
        feedComponent.inject(this)
    }

    /**
     * Both chevrons get the theme's primary color as a single-color tint, and a new ZenvitecTheme
     * is created for each lookup.
     */
    private fun tintChevronIcons() {
        val chevronInquiry = requireView().findViewById<ImageView>(R.id.iconChevronInquiry)
        ImageViewCompat.setImageTintList(
            chevronInquiry,
            ColorStateList.valueOf(ZenvitecTheme().getZenvitecColorPrimary(requireContext())),
        )

        val chevronPointHistory = requireView().findViewById<ImageView>(R.id.iconChevronPointHistory)
        ImageViewCompat.setImageTintList(
            chevronPointHistory,
            ColorStateList.valueOf(ZenvitecTheme().getZenvitecColorPrimary(requireContext())),
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
