/*
 * Binds the annual allowance panel's views to its view models. The answer model's four LiveData
 * strings and one drawable fill the labels, the inputs and the bottom panel background, and the
 * settings model's favorites list decides which divider shows. Setters and LiveData change
 * callbacks only set bits in mDirtyFlags under the object's lock and request a rebind.
 * executeBindings later takes and clears those bits in one step and refreshes only the views whose
 * masks they hit. Clicks go through ClickHandler into onItemClick, which calls the result, input
 * or settings model as read at click time.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.calc.screen.AnnualAllowanceFragment;
import app.listener.ClickHandler;
import app.viewmodel.AnnualLeaveViewModel;
import app.viewmodel.CalculatorViewModel2;
import app.viewmodel.SettingsViewModel;

import com.zensatia.calculator.type.Calculator;
import com.zensatia.calculator.view.InputText;

import java.util.List;

/**
 * Implements ClickHandler.ClickListener so the five ClickHandler instances built in the
 * constructor can call back into onItemClick.
 */
public class AnnualAllowanceBinding extends PanelBinding implements ClickHandler.ClickListener {
  /**
   * Left null in the static block, so mapBindings has no included layouts to resolve.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  public final RelativeLayout rootLayout2;

  /**
   * Shows the answer model's leave-left text, and clicking it opens the primary input.
   */
  public final InputText primaryInput;

  public final RelativeLayout resetContainer;

  /**
   * Visible only when the favorites list lacks this calculator's name; dividerBottom always takes
   * the opposite state.
   */
  public final View dividerTop;

  public final View dividerBottom;

  /**
   * Shows the answer model's daily rate, while labelBottom shows its allowance and secondaryInput
   * its salary.
   */
  public final TextView labelTop;

  public final TextView labelBottom;

  public final InputText secondaryInput;

  /**
   * Each of these five listeners is a ClickHandler that forwards to onItemClick with its own flag;
   * they are built in the constructor but attached only in the 0x400 pass.
   */
  public final View.OnClickListener onInputClickListener;

  public final View.OnClickListener onMainClickListener;

  public final View.OnClickListener onActionClickListener;

  public final View.OnClickListener onIconClickListener;

  public final View.OnClickListener onResetClickListener;

  /**
   * Starts as all ones. The constructor's invalidateAll then replaces it with 0x400.
   */
  public long mDirtyFlags = -1L;

  /**
   * Maps the root's views into an array of 13 slots, indices 0 to 12, and hands it to the array
   * constructor.
   */
  public AnnualAllowanceBinding(androidx.databinding.DataBindingComponent bindings, View root) {
    this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 13, sIncludes, sViewsWithIds));
  }

  /**
   * Each index must hold the view type it is cast to, or a ClassCastException is thrown here, so
   * the indices must follow the layout.
   */
  public AnnualAllowanceBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 6 is the count of observed local fields, matching the ids 0 to 5 handled in onFieldChange.
    super(bindingComponent, root, 6,
        (RelativeLayout) bindings[5],
        (RelativeLayout) bindings[11],
        (View) bindings[12],
        (RelativeLayout) bindings[1],
        (LinearLayout) bindings[6]);
    // mapBindings located these views by their layout tags; each tag is cleared once the view is
    // stored.
    this.rootLayout.setTag(null);
    this.rootLayout2 = (RelativeLayout) bindings[0];
    this.rootLayout2.setTag(null);
    this.primaryInput = (InputText) bindings[10];
    this.primaryInput.setTag(null);
    this.resetContainer = (RelativeLayout) bindings[2];
    this.resetContainer.setTag(null);
    this.dividerTop = (View) bindings[3];
    this.dividerTop.setTag(null);
    this.dividerBottom = (View) bindings[4];
    this.dividerBottom.setTag(null);
    this.labelTop = (TextView) bindings[7];
    this.labelTop.setTag(null);
    this.labelBottom = (TextView) bindings[8];
    this.labelBottom.setTag(null);
    this.secondaryInput = (InputText) bindings[9];
    this.secondaryInput.setTag(null);
    this.footerLayout.setTag(null);
    this.bottomPanel.setTag(null);
    // Ties this binding to its root view so it can be looked up from that view.
    setRootTag(root);
    // The number is the flag onItemClick switches on. So rootLayout (3) asks to confirm a clear,
    // secondaryInput (4, the salary) shows the secondary input, primaryInput (5, the leave left)
    // shows the primary input, footerLayout (1) marks the drawer open, and resetContainer (2)
    // toggles the favorite.
    this.onInputClickListener = new ClickHandler(this, 5);
    this.onMainClickListener = new ClickHandler(this, 3);
    this.onActionClickListener = new ClickHandler(this, 1);
    this.onIconClickListener = new ClickHandler(this, 4);
    this.onResetClickListener = new ClickHandler(this, 2);
    // Runs only after every view field is assigned, because the 0x400 pass in executeBindings
    // touches each of them.
    invalidateAll();
  }

  /**
   * The slot number is the id later passed to updateLiveDataRegistration: slot 1 is the favorites
   * list, and slots 0 and 2 to 5 are the answer model's allowance, background, daily rate, salary
   * and leave left. Any other slot returns false.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
      {
        return onChangeTitle((androidx.lifecycle.MutableLiveData) object, fieldId);
      }
      case 1 :
      {
        return onChangeCalculatorList((androidx.lifecycle.MutableLiveData<List<String>>) object, fieldId);
      }
      case 2 :
      {
        return onChangeIcon((androidx.lifecycle.MutableLiveData<Drawable>) object, fieldId);
      }
      case 3 :
      {
        return onChangeSummary((androidx.lifecycle.MutableLiveData) object, fieldId);
      }
      case 4 :
      {
        return onChangeDetail((androidx.lifecycle.MutableLiveData) object, fieldId);
      }
      case 5 :
      {
        return onChangeSubtitle((androidx.lifecycle.MutableLiveData) object, fieldId);
      }
    }
    return false;
  }

  @Override
  public void setResultViewModel(AnnualAllowanceFragment ResultViewModel) {
    this.resultViewModel = ResultViewModel;
    // Bit 0x80 is in none of executeBindings' masks, so a new result model changes no view. The
    // click handlers read it at click time.
    synchronized(this) {
      mDirtyFlags |= 0x80L;
    }
    // The bit is set under the lock before requestRebind, so the pass that the request schedules
    // finds it.
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public void setInputViewModel(CalculatorViewModel2 InputViewModel) {
    this.inputViewModel = InputViewModel;
    // Like 0x80, bit 0x100 feeds no mask in executeBindings. Only the footer click reads this
    // model.
    synchronized(this) {
      mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  public void setSettingsViewModel(SettingsViewModel SettingsViewModel) {
    this.settingsViewModel = SettingsViewModel;
    // Bit 0x40 is in mask 0x442, so a new settings model rereads its favorites, re-registers slot
    // 1 and resets both dividers.
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  public void setAnswerViewModel(AnnualLeaveViewModel AnswerViewModel) {
    this.answerViewModel = AnswerViewModel;
    // Bit 0x200 is in every answer mask (0x63d and 0x601 to 0x620), so a new answer model rereads
    // and re-registers all five answer LiveData and refreshes their views.
    synchronized(this) {
      mDirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Snapshots and zeroes the bits in one locked step, so a change that arrives mid-pass sets
    // fresh bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The models are read once into locals, so a setter that runs during this pass only affects
    // the next one.
    SettingsViewModel settings = settingsViewModel;
    AnnualLeaveViewModel answer = answerViewModel;
    java.lang.String answerViewModelLeaveLeft = null;
    // 0x442 joins the settings model bit 0x40, the favorites change bit 0x2 and the full-pass bit
    // 0x400.
    long favoritesDirtyFlags = dirtyFlags & 0x442L;
    int dividerBottomVisibility;
    int dividerTopVisibility;
    if (favoritesDirtyFlags != 0) {
      // read settingsViewModel.favorites
      LiveData<List<String>> settingsViewModelFavorites = (settings != null) ? settings.getFavorites() : null;
      // Id 1 is the favorites slot. A change to it arrives in onFieldChange case 1 and sets 0x2.
      updateLiveDataRegistration(1, settingsViewModelFavorites);
      // read settingsViewModel.favorites.getValue()
      List<String> settingsViewModelFavoritesValue = (settingsViewModelFavorites != null) ? settingsViewModelFavorites.getValue() : null;
      // True only when the list holds ANNUAL_ALLOWANCE_CALCULATOR's name, which gives
      // dividerBottom VISIBLE and dividerTop INVISIBLE; a null model, null LiveData, null list or
      // a list without the name gives the reverse.
      boolean settingsViewModelFavoritesContainsAnnualAllowanceCal = (settingsViewModelFavoritesValue != null)
          ? settingsViewModelFavoritesValue.contains(Calculator.ANNUAL_ALLOWANCE_CALCULATOR.name())
          : false;
      if (favoritesDirtyFlags != 0) {
        if (settingsViewModelFavoritesContainsAnnualAllowanceCal) {
          dirtyFlags |= 0x1000L | 0x4000L;
        } else {
          dirtyFlags |= 0x800L | 0x2000L;
        }
      }
      dividerBottomVisibility = settingsViewModelFavoritesContainsAnnualAllowanceCal ? View.VISIBLE : View.INVISIBLE;
      dividerTopVisibility = settingsViewModelFavoritesContainsAnnualAllowanceCal ? View.INVISIBLE : View.VISIBLE;
    } else {
      // These zeros are never applied, because the setVisibility calls are gated by the same 0x442
      // mask that skipped this branch.
      dividerTopVisibility = 0;
      dividerBottomVisibility = 0;
    }
    java.lang.String answerViewModelAllowance;
    Drawable answerViewModelBackground;
    java.lang.String answerViewModelDailyRate;
    java.lang.String answerViewModelSalary;
    // 0x63d joins 0x200, 0x400 and the change bits 0x1, 0x4, 0x8, 0x10 and 0x20. For example, a
    // salary change sets only 0x10, so only the 0x610 block below runs and only secondaryInput
    // gets new text.
    if ((dirtyFlags & 0x63dL) != 0) {
      if ((dirtyFlags & 0x601L) != 0) {
        // read answerViewModel.allowance
        LiveData<String> answerViewModelAllowanceData = (answer != null) ? answer.getAllowanceLiveData() : null;
        // Registering in the same pass that reads the value keeps slot 0 pointed at the current
        // model's LiveData; with a null model, null is registered and the value stays null.
        updateLiveDataRegistration(0, answerViewModelAllowanceData);
        answerViewModelAllowance = (answerViewModelAllowanceData != null) ? answerViewModelAllowanceData.getValue() : null;
      } else {
        answerViewModelAllowance = null;
      }
      if ((dirtyFlags & 0x604L) != 0) {
        // read answerViewModel.background
        LiveData<Drawable> answerViewModelBackgroundData = (answer != null) ? answer.getBackgroundLiveData() : null;
        updateLiveDataRegistration(2, answerViewModelBackgroundData);
        answerViewModelBackground = (answerViewModelBackgroundData != null) ? answerViewModelBackgroundData.getValue() : null;
      } else {
        answerViewModelBackground = null;
      }
      if ((dirtyFlags & 0x608L) != 0) {
        // read answerViewModel.dailyRate
        LiveData<String> answerViewModelDailyRateData = (answer != null) ? answer.getDailyRateLiveData() : null;
        updateLiveDataRegistration(3, answerViewModelDailyRateData);
        answerViewModelDailyRate = (answerViewModelDailyRateData != null) ? answerViewModelDailyRateData.getValue() : null;
      } else {
        answerViewModelDailyRate = null;
      }
      if ((dirtyFlags & 0x610L) != 0) {
        // read answerViewModel.salary
        LiveData<String> answerViewModelSalaryData = (answer != null) ? answer.getSalaryTextLiveData() : null;
        updateLiveDataRegistration(4, answerViewModelSalaryData);
        answerViewModelSalary = (answerViewModelSalaryData != null) ? answerViewModelSalaryData.getValue() : null;
      } else {
        answerViewModelSalary = null;
      }
      if ((dirtyFlags & 0x620L) != 0) {
        // read answerViewModel.leaveLeft
        LiveData<String> answerViewModelLeaveLeftData = (answer != null) ? answer.getLeaveLeftTextLiveData() : null;
        updateLiveDataRegistration(5, answerViewModelLeaveLeftData);
        // Unlike the other reads this has no else branch, because the local was declared null and
        // stays null when there is no LiveData.
        if (answerViewModelLeaveLeftData != null) {
          answerViewModelLeaveLeft = answerViewModelLeaveLeftData.getValue();
        }
      }
    } else {
      // No answer value is needed here, because every text and background setter below is gated by
      // a mask that lies inside 0x63d.
      answerViewModelAllowance = null;
      answerViewModelSalary = null;
      answerViewModelBackground = null;
      answerViewModelDailyRate = null;
    }
    // 0x400 is only set by invalidateAll, so the listeners are attached on the first pass
    if ((dirtyFlags & 0x400L) != 0) {
        this.rootLayout.setOnClickListener(onMainClickListener);
        this.primaryInput.setOnClickListener(onInputClickListener);
        this.resetContainer.setOnClickListener(onResetClickListener);
        this.secondaryInput.setOnClickListener(onIconClickListener);
        this.footerLayout.setOnClickListener(onActionClickListener);
    }
    if ((dirtyFlags & 0x620L) != 0) {
        // Gated by the same 0x620 mask as the read of leave left, so the text is only set when
        // that value was freshly read.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryInput, answerViewModelLeaveLeft);
    }
    if ((dirtyFlags & 0x442L) != 0) {
        this.dividerTop.setVisibility(dividerTopVisibility);
        this.dividerBottom.setVisibility(dividerBottomVisibility);
    }
    if ((dirtyFlags & 0x608L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelTop, answerViewModelDailyRate);
    }
    if ((dirtyFlags & 0x601L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelBottom, answerViewModelAllowance);
    }
    if ((dirtyFlags & 0x610L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryInput, answerViewModelSalary);
    }
    if ((dirtyFlags & 0x604L) != 0) {
        // The drawable comes from the answer model's background LiveData in slot 2.
        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.bottomPanel, answerViewModelBackground);
    }
  }

  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs. 0x400 is in every mask executeBindings checks, so any dropped
      // bits are covered by the full pass anyway.
      mDirtyFlags = 0x400L;
    }
    // The scheduled executeBindings then runs every block, because 0x400 is in every mask it
    // checks.
    requestRebind();
  }

  /**
   * No BR ids are generated, so no variable is set by id.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Every id, known or not, returns false, so models must be set through the typed setters
    // above.
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    // Reports true while any bit is set, including 0x80 and 0x100, which change no view, until
    // executeBindings zeroes the flags.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Only fieldId 0 marks the bit and returns true; any other id leaves the flags untouched and
   * returns false.
   */
  public final boolean onChangeTitle(androidx.lifecycle.MutableLiveData<String> titleData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  /**
   * Bit 0x2 lies in mask 0x442 only, so a favorites change redraws just the two dividers and reads
   * no answer LiveData.
   */
  public final boolean onChangeCalculatorList(androidx.lifecycle.MutableLiveData<List<String>> calculatorListData,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  /**
   * Bit 0x4 reaches only the 0x604 block, which resets the bottom panel background.
   */
  public final boolean onChangeIcon(androidx.lifecycle.MutableLiveData<Drawable> iconData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  /**
   * Bit 0x8 reaches only the 0x608 block, which refreshes labelTop with the daily rate.
   */
  public final boolean onChangeSummary(androidx.lifecycle.MutableLiveData<String> summaryData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  /**
   * Bit 0x10 reaches only the 0x610 block, which refreshes secondaryInput with the salary.
   */
  public final boolean onChangeDetail(androidx.lifecycle.MutableLiveData<String> detailData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  /**
   * Bit 0x20 reaches only the 0x620 block, which refreshes primaryInput with the leave left.
   */
  public final boolean onChangeSubtitle(androidx.lifecycle.MutableLiveData<String> subtitleData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  @Override
  public final void onItemClick(int flag, View view) {
    // Each case reads its model field now, so a model that is set or replaced later is the one
    // called. A null model makes the click do nothing, and an unknown flag matches no case.
    switch(flag) {
      case 1: {
        final CalculatorViewModel2 viewModel = inputViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.markDrawerOpen();
        }
        break;
      }
      case 2: {
        final SettingsViewModel viewModel = settingsViewModel;
        final Calculator calculatorTypeANNUALALLOWANCECALCULATOR = Calculator.ANNUAL_ALLOWANCE_CALCULATOR;
        boolean viewModelJavaLangObjectNull = false;
        java.lang.String calculatorTypeANNUALALLOWANCECALCULATORName = null;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

          viewModelJavaLangObjectNull = (calculatorTypeANNUALALLOWANCECALCULATOR) != (null);

          if (viewModelJavaLangObjectNull) {

            // read CalculatorTypeANNUALALLOWANCECALCULATOR.name()
            calculatorTypeANNUALALLOWANCECALCULATORName = calculatorTypeANNUALALLOWANCECALCULATOR.name();

            // Passes the same enum name that executeBindings looks up in the favorites list.
            viewModel.toggleFavorite(calculatorTypeANNUALALLOWANCECALCULATORName);
          }
        }
        break;
      }
      case 3: {
        final AnnualAllowanceFragment viewModel = resultViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.showClearConfirm();
        }
        break;
      }
      case 4: {
        final AnnualAllowanceFragment viewModel = resultViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.showSecondaryInput();
        }
        break;
      }
      case 5: {
        final AnnualAllowanceFragment viewModel = resultViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.showPrimaryInput();
        }
        break;
      }
    }
  }
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Indices 11 and 12 are the last two of the 13 slots that mapBindings allocates, and the
    // constructor passes both to the superclass.
    sViewsWithIds.put(com.zensatia.calculator.R.id.header, 11);
    sViewsWithIds.put(com.zensatia.calculator.R.id.icon_clear, 12);
  }
}
