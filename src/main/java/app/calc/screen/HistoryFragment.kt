/*
 * Shows the recent calculation history in a list and hands a picked expression back to the
 * calculator screen. The view model belongs to the parent fragment, so setInput, clearHistory and
 * removeHistoryItem act on the same state that screen uses. Tapping a row loads its expression and
 * pops this fragment. The row's more button opens a copy/share/delete picker. The picked option
 * returns through onSelectionItem, which keys on the menu id -1. The back button also pops this
 * fragment until onDetach removes the callback.
 */
package app.calc.screen

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ShapeDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import app.calculator.adapter.HistoryAdapter
import app.ui.binding.ListBinding
import app.viewmodel.GeneralCalculatorViewModel
import com.zensatia.calculator.App
import com.zensatia.calculator.R
import com.zensatia.calculator.model.SelectionItem
import com.zensatia.calculator.type.Options

/**
 * <h>HistoryFragment</h>
 *  최근 연산 목록을 보여주는 프래그먼트
 *
 */

class HistoryFragment : BaseDialogFragment() {

    companion object   {
    }

    /**
     * Scoped to requireParentFragment(), so this fragment must be shown as a child fragment or the
     * lookup throws.
     */
    private val viewModel: GeneralCalculatorViewModel by viewModels(ownerProducer = { requireParentFragment() })
    lateinit var adapter: HistoryAdapter
    lateinit var callback:OnBackPressedCallback


    /**
     * Pops the top back-stack entry of the parent manager, which is this fragment when it is
     * showing.
     */
    fun closeFragment(){
        parentFragmentManager.popBackStack()
    }

    /**
     * 공유/복사용 텍스트 생성  (앱 이름 + 스토어 링크)
     */
    fun buildShareText(content: String): String {
        // Joins the content, a blank line, the app name and the store link: "12×3=36" becomes
        // "12×3=36\n\n" plus the app name, a newline and the link. The name is left out when the
        // fragment has no context.
        val sb = StringBuilder()
        sb.append(content)
        sb.append("\n\n")
        context?.let {
            sb.append(context!!.getString(R.string.app_name))
        }
        sb.append("\n").append("https://app.example/play")
        return sb.toString()
    }


    override fun onAttach(context:Context){
        super.onAttach(context)
        // Enabled from the start, so a back press closes the history instead of reaching the
        // activity's default handling.
        callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                closeFragment()
            }
        }

        // Passing this as owner ties the callback to the fragment's lifecycle, so it only handles
        // back presses while the fragment is started.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View  {
        val binding = DataBindingUtil.inflate<ListBinding>(inflater, R.layout.calculation_history, container, false)
        binding.lifecycleOwner = this
        binding.itemListener = this
        binding.listModel = viewModel
        adapter = HistoryAdapter().apply {
            // Loads the tapped row's expression into the shared view model before closing, so the
            // calculator shows it once it is back.
            setOnItemClickListener { _, position ->
                viewModel.setInput(this@HistoryFragment.adapter.getExpression(position))
                closeFragment()
            }
            // The clicked view's tag holds the row's text and is used as both the menu title and
            // the copy/share payload.
            setOnMoreClickListener { v, position ->
                showItemMenu(position, v.tag as String)
            }
        }




        // *******   divider 설정 (구분선)
        val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        // A shape drawable with intrinsic height 1 becomes a one-pixel line tinted by the SRC
        // color filter.
        val dividerLine = ShapeDrawable()
        dividerLine.setIntrinsicHeight(1)
        // API 23 and up use the getColor overload that takes a theme; older versions use the
        // one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            dividerLine.colorFilter = PorterDuffColorFilter(resources.getColor(R.color.s26ffffff, null), PorterDuff.Mode.SRC)
        } else {
            dividerLine.colorFilter = PorterDuffColorFilter(resources.getColor(R.color.s26ffffff), PorterDuff.Mode.SRC)
        }
        dividerItemDecoration.setDrawable(dividerLine)


        val recycler = binding.listRecycler
        recycler.addItemDecoration(dividerItemDecoration)
        recycler.adapter = adapter
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        callback?.remove()
    }

    /**
     * Called from the base class's clear confirmation when the positive button is pressed.
     */
    override fun onClearConfirmed() {
        viewModel.clearHistory()
    }

    private fun showItemMenu(position:Int, value: String) {
        val options = arrayOf(Options.COPY, Options.SHARE, Options.DELETE)
        // The payloads line up with the options: for position 3 and text "2+3=5" they are "2+3=5",
        // "2+3=5", 3. onSelectionItem casts them to String for copy and share and to Int for
        // delete.
        val menuValues = arrayOf<Any>(value, value, position)
        val items = Array(options.size) { i ->
            val metadata = App.appContext.getString(options[i].stringId)
            SelectionItem(metadata, options[i].name, false, menuValues[i])
        }
        // The id -1 marks this menu, so onSelectionItem can tell its result apart from other
        // pickers.
        showSelectionDialog(-1, items, value)
    }


    override fun onSelectionItem(titleId: Int, item: SelectionItem) {
        // Ignores any picker other than the row menu opened with id -1.
        if(titleId != -1) return
        when (item.value) {
            Options.COPY.name -> {
                context?.let {
                    val clipboard = it.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.setPrimaryClip(ClipData.newPlainText("", buildShareText(item.extra as String)))
                    Toast.makeText(it, it.getString(R.string.copy_clipboard), Toast.LENGTH_SHORT).show()
                }
            }
            Options.SHARE.name -> {
                var shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "text/plain"
                shareIntent.putExtra(Intent.EXTRA_TEXT, buildShareText(item.extra as String))
                shareIntent.flags = Intent.FLAG_ACTIVITY_NO_USER_ACTION
                context?.let {
                    it.startActivity(Intent.createChooser(shareIntent, it.getString(R.string.share)))
                }
            }
            Options.DELETE.name -> viewModel.removeHistoryItem(item.extra as Int)
        }
    }


}
