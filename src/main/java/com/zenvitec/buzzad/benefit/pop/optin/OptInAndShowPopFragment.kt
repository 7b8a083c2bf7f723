/*
 * Renders the opt-in sheet's content and forwards the user's answer to the ViewModel it shares
 * with the hosting activity, which decides what happens next. Setup in onViewCreated wires the two
 * buttons and applies the theme color and icon. It also shows the permission section only when
 * confirming would send the user to overlay settings.
 */
package com.zenvitec.buzzad.benefit.pop.optin

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.text.HtmlCompat
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.zenvitec.buzzad.benefit.pop.BuzzAdPop
import com.zenvitec.buzzad.benefit.pop.R
import com.zenvitec.buzzad.benefit.presentation.ZenvitecTheme
import com.zenvitec.buzzad.benefit.presentation.theme.ZenvitecButton

internal class OptInAndShowPopFragment: Fragment() {

    private lateinit var viewModel: OptInAndShowPopViewModel

    companion object {
        fun newInstance(): OptInAndShowPopFragment {
            return OptInAndShowPopFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.bz_fragment_opt_in_and_show_pop, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity rather than to this fragment, so the activity's observers see
        // these calls.
        viewModel = ViewModelProvider(requireActivity()).get(OptInAndShowPopViewModel::class.java)
        requireView().findViewById<ZenvitecButton>(R.id.confirmButton).setOnClickListener {
            viewModel.executeConfirmation()
        }
        requireView().findViewById<ZenvitecButton>(R.id.cancelButton).setOnClickListener {
            viewModel.executeCancellation()
        }
        // Runs after inflation because it looks up views through requireView.
        applyTheme()
        requireView().findViewById<LinearLayout>(R.id.permissionLayout).apply {
            // GONE rather than INVISIBLE, so the hidden section takes no space in the sheet.
            visibility = if (shouldShowPermissionLayout()) View.VISIBLE else View.GONE
        }
        requireView().findViewById<TextView>(R.id.permissionLayoutDescription).apply {
            // The description string is parsed as HTML in legacy mode, so any markup in it renders
            // as styled text.
            text = HtmlCompat.fromHtml(
                getString(R.string.bz_pop_opt_in_pop_permission_layout_description),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        }

    }

    /**
     * An oval filled with one color, used as the round backdrop behind the pop icon.
     */
    private fun createCircleBackground(color: Int): Drawable {
        return GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(color)
        }
    }

    /**
     * The theme's primary color goes to the icon backdrop, the permission switch tint and the
     * confirm button text.
     */
    private fun applyTheme() {
        val theme = ZenvitecTheme()
        val themeColor = theme.getZenvitecColorPrimary(requireContext())
        val zenvitecIcon = theme.getZenvitecRewardIcon(requireContext())
        requireView().findViewById<ImageView>(R.id.popIconImage).setImageResource(zenvitecIcon)
        requireView().findViewById<FrameLayout>(R.id.popIconLayout).background = createCircleBackground(themeColor)
        ImageViewCompat.setImageTintList(requireView().findViewById<AppCompatImageView>(R.id.permissionSwitch), ColorStateList.valueOf(
            themeColor
        ))
        requireView().findViewById<ZenvitecButton>(R.id.confirmButton).setTextColor(themeColor)
    }

    private fun shouldShowPermissionLayout(): Boolean {
        // Same condition as the activity's needsPermissionRequest, so the section is shown exactly
        // when confirming opens settings.
        return !BuzzAdPop.hasPermission(requireContext()) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
