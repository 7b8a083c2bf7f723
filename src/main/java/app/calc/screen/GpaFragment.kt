/*
 * Shows a list of grade entries followed by an "add" row, and edits the list through GpaViewModel.
 * Tapping a grade row opens an edit/delete menu whose items carry the row's adapter position.
 * Tapping the add row opens a grade point dialog that adds a course. Menu choices return through
 * onSelectionItem with title id -1, which reads the position back to edit or remove that course.
 * mAdapter is created in onCreateView, which must run before the item menu or selection handling.
 */
package app.calc.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.calculator.adapter.GradeAdapter
import app.calculator.ui.SpacingDecoration
import app.dialog.GradePointDialogFragment
import app.dialog.ValueCallback2
import app.ui.binding.CalculatorListBinding
import app.viewmodel.CalculatorViewModel2
import app.viewmodel.GpaViewModel
import app.viewmodel.SettingsViewModel
import com.zensatia.calculator.App
import com.zensatia.calculator.R
import com.zensatia.calculator.model.GradePoint
import com.zensatia.calculator.model.SelectionItem
import com.zensatia.calculator.type.Options
import androidx.databinding.DataBindingUtil

class GpaFragment : BaseDialogFragment() {

    companion object

    private val viewModel: GpaViewModel by viewModels()

    /**
     * Accessed before onCreateView assigns it, this throws UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter: GradeAdapter

    /**
     * Each option stores the row index as its extra, and the menu is titled with the grade's name
     * at that index.
     */
    private fun showItemMenu(index: Int) {
        val options = arrayOf(Options.EDIT, Options.DELETE)
        val items: MutableList<SelectionItem> = mutableListOf()

        for (i in options.indices) {
            items.add(
                    SelectionItem(
                            App.appContext.getString(options[i].stringId),
                            options[i].name,
                            false,
                            index
                    )
            )
        }
        val selectionItems: Array<SelectionItem> = items.toTypedArray()
        showBottomMenuDialog(-1, selectionItems, mAdapter.getGrade(index).name)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val calculatorViewModel: CalculatorViewModel2 by activityViewModels()
        val settingsViewModel: SettingsViewModel by activityViewModels()

        val binding: CalculatorListBinding = DataBindingUtil.inflate(inflater, R.layout.calculator_gpa, container, false)
        binding.lifecycleOwner = this

        binding.setHandler(calculatorViewModel)
        binding.setUnitPriceModel(viewModel)
        binding.setViewModel(this)
        binding.setCalculatorModel(settingsViewModel)

        // A fresh adapter is created each time the view is built, replacing any earlier one.
        mAdapter = GradeAdapter()

        // view type 0 is a grade row, 1 is the "add" row
        mAdapter.setOnItemClickListener { _, position ->
            when (mAdapter.getItemViewType(position)) {
                0 -> {
                    // The adapter position is passed unchanged and later used as the course index
                    // for edit and delete.
                    showItemMenu(position)
                }

                1 -> {
                    // Created without arguments for a new entry; the value it returns is appended
                    // through addCourse.
                    val dialogFragment: GradePointDialogFragment = GradePointDialogFragment.newInstance()
                    dialogFragment.setCallback(object : ValueCallback2<GradePoint> {
                        override fun onValue(value: GradePoint) {
                            viewModel.addCourse(value)
                        }
                    })
                    dialogFragment.show(parentFragmentManager, "add_grade_point")
                }
            }
        }

        binding.listView.addItemDecoration(SpacingDecoration(40))

        binding.listView.adapter = mAdapter

        return binding.root
    }

    override fun onClearConfirmed() {
        viewModel.reset()
    }

    override fun onSelectionItem(titleId: Int, item: SelectionItem) {
        // -1 identifies the item menu opened by showItemMenu
        if (titleId == -1) {
            if (item.value == Options.EDIT.name) {
                // Opens the dialog with the grade at the index carried by the chosen menu item.
                val dialogFragment: GradePointDialogFragment = GradePointDialogFragment.newInstance(mAdapter.getGrade(item.extra as Int), true)
                dialogFragment.setCallback(object : ValueCallback2<GradePoint> {
                    override fun onValue(value: GradePoint) {
                        // The index captured from the menu item is reused when the dialog returns,
                        // so the same position is overwritten.
                        viewModel.updateCourse(item.extra as Int, value)
                    }
                })
                dialogFragment.show(parentFragmentManager, "edit_grade_point")
            } else if (item.value == Options.DELETE.name) {
                // Removes the course at the stored index without a confirmation step.
                viewModel.removeCourse(item.extra as Int)
            }
        }
    }
}
