/*
 * Connects one salary calculator item layout to four models and to click handling. Model setters
 * and LiveData change callbacks OR bits into mDirtyFlags and ask for a rebind. executeBindings
 * then takes and clears those bits, re-reads and re-registers only the LiveData whose bits are
 * set, and writes the matching views. The constructor maps the 28 view slots, builds ten click
 * listeners and calls invalidateAll, so the first pass attaches the listeners and reads every
 * value. Clicks come back through onItemClick, which dispatches on the listener's id to the
 * fragment or a view model and skips any model that is still null.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.calc.screen.BaseDialogFragment;
import app.calc.screen.SalaryFragment;
import app.listener.ClickHandler;
import app.viewmodel.CalculatorViewModel2;
import app.viewmodel.SalaryViewModel;
import app.viewmodel.SettingsViewModel;

import com.zensatia.calculator.R;
import com.zensatia.calculator.type.Calculator;
import com.zensatia.calculator.view.InputText;

import java.util.List;

/**
 * Binds one calculator item layout to up to four models. Each model is set through its setter, and
 * any LiveData values it exposes are watched through numbered slots. Changes are recorded as bits
 * in mDirtyFlags and applied together in executeBindings.
 */
public class CalculatorItemBinding extends CalculatorBindingBase implements ClickHandler.ClickListener
{
    /**
     * No other layouts are included, so mapBindings gets null for the include table.
     */
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;

    /**
     * Maps the header and icon_clear view ids to binding slots 26 and 27; mapBindings fills those
     * slots by id, and the constructor passes them to the base class.
     */
    static
    {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.header, 26);
        viewsWithIds.put(R.id.icon_clear, 27);
    }

    /**
     * Bit map: 0x1 to 0x10000 are LiveData slots 0 to 16 (bit = 1 << slot), 0x20000 is the
     * allowance model, 0x40000 the result model, 0x80000 the common model, 0x100000 the text model
     * and 0x200000 a full rebind. The start value -1 sets every bit, so hasPendingBindings is true
     * even before the constructor's invalidateAll replaces the value with 0x200000.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView unitText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView noteText;

    @NonNull
    public final TextView captionText;

    @NonNull
    public final RelativeLayout resultRow;

    @NonNull
    public final RelativeLayout resultPanel;

    @NonNull
    public final View divider2;

    @NonNull
    public final LinearLayout inputRow;

    @NonNull
    public final RelativeLayout headerRow;

    @NonNull
    public final TextView amountCaption;

    @NonNull
    public final TextView amountLabel;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final LinearLayout summaryRow;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final InputText firstInput;

    @NonNull
    public final InputText fourthInput;

    @NonNull
    public final InputText secondInput;

    @NonNull
    public final InputText thirdInput;

    @NonNull
    public final View topSeparator;

    @NonNull
    public final View bottomSeparator;

    @Nullable
    public final View.OnClickListener fourthInputClickListener;

    @Nullable
    public final View.OnClickListener firstInputClickListener;

    @Nullable
    public final View.OnClickListener rootClickListener;

    @Nullable
    public final View.OnClickListener resultRowClickListener;

    @Nullable
    public final View.OnClickListener iconClickListener;

    @Nullable
    public final View.OnClickListener inputRowClickListener;

    @Nullable
    public final View.OnClickListener secondInputClickListener;

    @Nullable
    public final View.OnClickListener headerClickListener;

    @Nullable
    public final View.OnClickListener resultPanelClickListener;

    @Nullable
    public final View.OnClickListener thirdInputClickListener;

    public CalculatorItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root)
    {
        // Finds the layout's views and puts them into a 28-entry array, indices 0 to 27, which the
        // array constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, includes, viewsWithIds));
    }
    public CalculatorItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // 17 is the count of LiveData slots, matching cases 0 through 16 in onFieldChange; the
        // five views passed here become the base class's layout fields.
        super(bindingComponent, root, 17
            , (RelativeLayout) bindings[5]
            , (RelativeLayout) bindings[26]
            , (View) bindings[27]
            , (RelativeLayout) bindings[1]
            , (LinearLayout) bindings[6]
        );

        // Each mapped view has its tag cleared. The casts in this block must agree with the view
        // types in the layout, or construction fails with a ClassCastException.
        mainLayout.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[10];
        this.titleText.setTag(null);
        this.valueText = (TextView) bindings[11];
        this.valueText.setTag(null);
        this.unitText = (TextView) bindings[12];
        this.unitText.setTag(null);
        this.subtitleText = (TextView) bindings[13];
        this.subtitleText.setTag(null);
        this.noteText = (TextView) bindings[14];
        this.noteText.setTag(null);
        this.captionText = (TextView) bindings[15];
        this.captionText.setTag(null);
        this.resultRow = (RelativeLayout) bindings[16];
        this.resultRow.setTag(null);
        this.resultPanel = (RelativeLayout) bindings[17];
        this.resultPanel.setTag(null);
        this.divider2 = (View) bindings[18];
        this.divider2.setTag(null);
        this.inputRow = (LinearLayout) bindings[19];
        this.inputRow.setTag(null);
        this.headerRow = (RelativeLayout) bindings[2];
        this.headerRow.setTag(null);
        this.amountCaption = (TextView) bindings[21];
        this.amountCaption.setTag(null);
        this.amountLabel = (TextView) bindings[20];
        this.amountLabel.setTag(null);
        this.errorText = (TextView) bindings[8];
        this.errorText.setTag(null);
        this.summaryRow = (LinearLayout) bindings[9];
        this.summaryRow.setTag(null);
        this.hintText = (TextView) bindings[7];
        this.hintText.setTag(null);
        this.firstInput = (InputText) bindings[22];
        this.firstInput.setTag(null);
        this.fourthInput = (InputText) bindings[25];
        this.fourthInput.setTag(null);
        this.secondInput = (InputText) bindings[23];
        this.secondInput.setTag(null);
        this.thirdInput = (InputText) bindings[24];
        this.thirdInput.setTag(null);
        this.topSeparator = (View) bindings[3];
        this.topSeparator.setTag(null);
        this.bottomSeparator = (View) bindings[4];
        this.bottomSeparator.setTag(null);
        actionLayout.setTag(null);
        bottomLayout.setTag(null);
        // Ties this binding to the root view.
        setRootTag(root);
        // listeners
        this.inputRowClickListener = new ClickHandler(this, 6);
        this.headerClickListener = new ClickHandler(this, 2);
        this.fourthInputClickListener = new ClickHandler(this, 10);
        this.firstInputClickListener = new ClickHandler(this, 7);
        this.rootClickListener = new ClickHandler(this, 3);
        this.resultRowClickListener = new ClickHandler(this, 4);
        this.secondInputClickListener = new ClickHandler(this, 8);
        this.resultPanelClickListener = new ClickHandler(this, 5);
        this.iconClickListener = new ClickHandler(this, 1);
        this.thirdInputClickListener = new ClickHandler(this, 9);

        // Must come last: it sets the full-rebind bit, so the first pass attaches the listeners
        // above and reads every LiveData.
        invalidateAll();
    }
    public void invalidateAll()
    {
        synchronized(this)
        {
            // Replaces the flags instead of ORing into them. No pending work is lost, because
            // 0x200000 is part of every mask tested in executeBindings.
            mDirtyFlags = 0x200000L;
        }
        requestRebind();
    }

    /**
     * No BR ids are generated, so no variable is set by id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)
    {
        // Returning false reports the id as unhandled; models reach this binding only through the
        // four typed setters.
        return false;
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized(this)
        {
            // True while any bit is still set, including the -1 start value before the first pass.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // localFieldId is the slot number that executeBindings gives to
        // updateLiveDataRegistration. An unknown slot returns false and leaves the flags as they
        // are. The casts assume every slot holds a MutableLiveData.
        switch (localFieldId)
        {
            case 0:
                return onChangeTitle((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1:
                return onChangeKeywords((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2:
                return onChangeUnit((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3:
                return onChangeNote((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 4:
                return onChangeIcon((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 5:
                return onChangeIconAlt((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 6:
                return onChangeEnabled((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 7:
                return onChangeCaption((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 8:
                return onChangeResultText((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 9:
                return onChangeSubtitle((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 10:
                return onChangeHint((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 11:
                return onChangeCounter((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 12:
                return onChangeAmountText((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 13:
                return onChangeSummary((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 14:
                return onChangeError((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 15:
                return onChangeBadge((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 16:
                return onChangeFooter((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTitle(androidx.lifecycle.MutableLiveData<String> TitleObject, int fieldId)
    {
        // Slot 0 is registered with getNationalHealthInsurance and feeds valueText. Only fieldId 0
        // marks the slot; any other id returns false and sets no bit, and returning true lets the
        // base class ask for a rebind.
        if (fieldId == 0)
        {
            synchronized(this)
            {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeKeywords(androidx.lifecycle.MutableLiveData<List<String>> keywordsObject, int fieldId)
    {
        // Slot 1 holds the allowance model's favorites list; bit 0x2 makes executeBindings
        // recompute both separator visibilities.
        if (fieldId == 0)
        {
            synchronized(this)
            {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeUnit(androidx.lifecycle.MutableLiveData<String> UnitObject, int fieldId)
    {
        // Slot 2 is bound to getFamilyCount and shown in thirdInput.
        if (fieldId == 0)
        {
            synchronized(this)
            {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeNote(androidx.lifecycle.MutableLiveData<String> NoteObject, int fieldId)
    {
        // Slot 3 is bound to getAnnualNetSalary and written to errorText.
        if (fieldId == 0)
        {
            synchronized(this)
            {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIcon(androidx.lifecycle.MutableLiveData<Drawable> IconObject, int fieldId)
    {
        // Slot 4 is bound to getOutputBackground, the drawable set on bottomLayout.
        if (fieldId == 0)
        {
            synchronized(this)
            {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIconAlt(androidx.lifecycle.MutableLiveData<Drawable> IconAltObject, int fieldId)
    {
        // Slot 5 is bound to getDropdownBackground, the drawable set on divider2.
        if (fieldId == 0)
        {
            synchronized(this)
            {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeEnabled(androidx.lifecycle.MutableLiveData<Boolean> EnabledObject, int fieldId)
    {
        // Slot 6 is bound to getWarningVisible, which decides the visibility of resultPanel and
        // summaryRow.
        if (fieldId == 0)
        {
            synchronized(this)
            {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCaption(androidx.lifecycle.MutableLiveData<String> CaptionObject, int fieldId)
    {
        // Slot 7 is bound to getEmploymentInsurance and shown in subtitleText.
        if (fieldId == 0)
        {
            synchronized(this)
            {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeResultText(androidx.lifecycle.MutableLiveData<String> ResultTextObject, int fieldId)
    {
        // Slot 8 is bound to getMonthlyNetSalary and shown in hintText.
        if (fieldId == 0)
        {
            synchronized(this)
            {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSubtitle(androidx.lifecycle.MutableLiveData<String> SubtitleObject, int fieldId)
    {
        // Slot 9 is bound to getChildrenCount and shown in fourthInput.
        if (fieldId == 0)
        {
            synchronized(this)
            {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeHint(androidx.lifecycle.MutableLiveData<String> HintObject, int fieldId)
    {
        // Slot 10 is bound to getLocalIncomeTax and shown in captionText.
        if (fieldId == 0)
        {
            synchronized(this)
            {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCounter(androidx.lifecycle.MutableLiveData<String> counterObject, int fieldId)
    {
        // Slot 11 is bound to getLongTermCareInsurance and shown in unitText.
        if (fieldId == 0)
        {
            synchronized(this)
            {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeAmountText(androidx.lifecycle.MutableLiveData<String> AmountTextObject, int fieldId)
    {
        // Slot 12 is bound to getWithholdingTax and shown in noteText.
        if (fieldId == 0)
        {
            synchronized(this)
            {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSummary(androidx.lifecycle.MutableLiveData<String> SummaryObject, int fieldId)
    {
        // Slot 13 is bound to getSalaryAmount and shown in firstInput.
        if (fieldId == 0)
        {
            synchronized(this)
            {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeError(androidx.lifecycle.MutableLiveData<String> ErrorObject, int fieldId)
    {
        // Slot 14 is bound to getNationalPension and shown in titleText.
        if (fieldId == 0)
        {
            synchronized(this)
            {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBadge(androidx.lifecycle.MutableLiveData<String> BadgeObject, int fieldId)
    {
        // Slot 15 is bound to getNonTaxableAmount and shown in secondInput.
        if (fieldId == 0)
        {
            synchronized(this)
            {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFooter(androidx.lifecycle.MutableLiveData<String> FooterObject, int fieldId)
    {
        // Slot 16 is bound to getSalaryTypeLabel, whose value goes to both amountLabel and
        // amountCaption.
        if (fieldId == 0)
        {
            synchronized(this)
            {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setResultModel(@Nullable SalaryFragment resultModel)
    {
        // mResultModel is read only when a click reaches onItemClick, so bit 0x40000 appears in no
        // mask of executeBindings; the rebind request still applies any other pending bits.
        this.mResultModel = resultModel;
        synchronized(this)
        {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setCommonModel(@Nullable CalculatorViewModel2 commonModel)
    {
        // Like the result model, the common model is read only in onItemClick, for id 1; bit
        // 0x80000 appears in no executeBindings mask.
        this.mCommonModel = commonModel;
        synchronized(this)
        {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setAllowanceModel(@Nullable SettingsViewModel allowanceModel)
    {
        // Bit 0x20000 is part of mask 0x220002, so a new allowance model re-registers slot 1 on
        // its favorites and resets both separators. A null model drops slot 1's registration and
        // leaves only the top separator visible.
        this.mAllowanceModel = allowanceModel;
        synchronized(this)
        {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setTextModel(@Nullable SalaryViewModel textModel)
    {
        // Bit 0x100000 is in every text-model mask, so a new text model re-registers slots 0 and 2
        // to 16 and rewrites all of their views. With null, each of those views gets null text or
        // background, and the warning reads as false.
        this.mTextModel = textModel;
        synchronized(this)
        {
            mDirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void executeBindings()
    {
        long dirtyFlags = 0;
        synchronized(this)
        {
            // The flags are copied and cleared under the lock. A change that arrives during the
            // pass then sets fresh bits and is picked up by a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals keep their defaults when a block is skipped. That is harmless only because
        // each view write below tests the same mask as the read that fills its local, so keep each
        // read mask and write mask paired when editing.
        int topSeparatorVisibility = 0;
        int bottomSeparatorVisibility = 0;
        String valueTextStr = null;
        String thirdInputStr = null;
        String errorTextStr = null;
        Drawable bottomLayoutBackground = null;
        Drawable dividerBackground = null;
        int resultPanelVisibility = 0;
        int summaryRowVisibility = 0;
        String subtitleTextStr = null;
        String hintTextStr = null;
        String fourthInputStr = null;
        String captionTextStr = null;
        String unitTextStr = null;
        String noteTextStr = null;
        String firstInputStr = null;
        String titleTextStr = null;
        String secondInputStr = null;
        String amountStr = null;
        SettingsViewModel allowanceModel = mAllowanceModel;
        SalaryViewModel textModel = mTextModel;
        // 0x220002 combines slot 1 (0x2), the allowance model bit (0x20000) and the full-rebind
        // bit (0x200000).
        long allFlags = dirtyFlags & 0x220002L;
        if (allFlags != 0)
        {
            LiveData<List<String>> favoritesData = allowanceModel != null ? allowanceModel.getFavorites() : null;
            // Moves slot 1's observer to the current favorites LiveData, or drops the observer
            // when there is none.
            updateLiveDataRegistration(1, favoritesData);
            List<String> favorites = favoritesData != null ? favoritesData.getValue() : null;
            // The item counts as a favorite when the list holds the name of SALARY_CALCULATOR, the
            // same string the header click toggles. A null model, LiveData or list means not a
            // favorite.
            boolean isFavorite = favorites != null ? favorites.contains(Calculator.SALARY_CALCULATOR.name()) : false;

            if (allFlags != 0)
            {
                if (isFavorite)
                {
                    dirtyFlags |= 0x2000000L;
                    dirtyFlags |= 0x20000000L;
                }
                else
                {
                    dirtyFlags |= 0x1000000L;
                    dirtyFlags |= 0x10000000L;
                }
            }

            // Example: the favorites contain that name, so topSeparator becomes INVISIBLE and
            // bottomSeparator VISIBLE; otherwise the two are reversed. INVISIBLE keeps the view's
            // space, unlike GONE.
            bottomSeparatorVisibility = isFavorite ? View.VISIBLE : View.INVISIBLE;
            topSeparatorVisibility = isFavorite ? View.INVISIBLE : View.VISIBLE;
        }

        // 0x31fffd is every slot bit except slot 1 (0x1ffff without 0x2), plus the text model and
        // full-rebind bits. A favorites change alone therefore skips every text-model read.
        if ((dirtyFlags & 0x31fffdL) != 0)
        {
            // Each block below uses mask = slot bit | 0x100000 | 0x200000, for example 0x300001
            // for slot 0. Only the slot that changed, a new text model or a full rebind triggers
            // the block. A null textModel or LiveData leaves the value null.
            if ((dirtyFlags & 0x300001L) != 0)
            {
                LiveData<String> valueTextData = textModel != null ? textModel.getNationalHealthInsurance() : null;
                updateLiveDataRegistration(0, valueTextData);
                valueTextStr = valueTextData != null ? valueTextData.getValue() : null;
            }

            if ((dirtyFlags & 0x300004L) != 0)
            {
                LiveData<String> thirdInputData = textModel != null ? textModel.getFamilyCount() : null;
                updateLiveDataRegistration(2, thirdInputData);
                thirdInputStr = thirdInputData != null ? thirdInputData.getValue() : null;
            }

            if ((dirtyFlags & 0x300008L) != 0)
            {
                LiveData<String> errorTextData = textModel != null ? textModel.getAnnualNetSalary() : null;
                updateLiveDataRegistration(3, errorTextData);
                errorTextStr = errorTextData != null ? errorTextData.getValue() : null;
            }

            if ((dirtyFlags & 0x300010L) != 0)
            {
                LiveData<Drawable> bottomBackgroundData = textModel != null ? textModel.getOutputBackground() : null;
                updateLiveDataRegistration(4, bottomBackgroundData);
                bottomLayoutBackground = bottomBackgroundData != null ? bottomBackgroundData.getValue() : null;
            }

            if ((dirtyFlags & 0x300020L) != 0)
            {
                LiveData<Drawable> dividerBackgroundData = textModel != null ? textModel.getDropdownBackground() : null;
                updateLiveDataRegistration(5, dividerBackgroundData);
                dividerBackground = dividerBackgroundData != null ? dividerBackgroundData.getValue() : null;
            }

            long warningFlags = dirtyFlags & 0x300040L;
            if (warningFlags != 0)
            {
                LiveData<Boolean> warningData = textModel != null ? textModel.getWarningVisible() : null;
                updateLiveDataRegistration(6, warningData);
                // safeUnbox turns a null Boolean into false, so a missing model or an unset value
                // counts as no warning.
                boolean warningVisible = ViewDataBinding.safeUnbox(warningData != null ? warningData.getValue() : null);

                if (warningFlags != 0)
                {
                    if (warningVisible)
                    {
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x8000000L;
                    }
                    else
                    {
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x4000000L;
                    }
                }

                // Example: warningVisible true gives resultPanel GONE and summaryRow VISIBLE;
                // false gives the reverse. Only one of the two views takes up space at a time.
                resultPanelVisibility = warningVisible ? View.GONE : View.VISIBLE;
                summaryRowVisibility = !warningVisible ? View.GONE : View.VISIBLE;
            }

            if ((dirtyFlags & 0x300080L) != 0)
            {
                LiveData<String> subtitleData = textModel != null ? textModel.getEmploymentInsurance() : null;
                updateLiveDataRegistration(7, subtitleData);
                subtitleTextStr = subtitleData != null ? subtitleData.getValue() : null;
            }

            if ((dirtyFlags & 0x300100L) != 0)
            {
                LiveData<String> hintData = textModel != null ? textModel.getMonthlyNetSalary() : null;
                updateLiveDataRegistration(8, hintData);
                hintTextStr = hintData != null ? hintData.getValue() : null;
            }

            if ((dirtyFlags & 0x300200L) != 0)
            {
                LiveData<String> fourthInputData = textModel != null ? textModel.getChildrenCount() : null;
                updateLiveDataRegistration(9, fourthInputData);
                fourthInputStr = fourthInputData != null ? fourthInputData.getValue() : null;
            }

            if ((dirtyFlags & 0x300400L) != 0)
            {
                LiveData<String> captionData = textModel != null ? textModel.getLocalIncomeTax() : null;
                updateLiveDataRegistration(10, captionData);
                captionTextStr = captionData != null ? captionData.getValue() : null;
            }

            if ((dirtyFlags & 0x300800L) != 0)
            {
                LiveData<String> unitData = textModel != null ? textModel.getLongTermCareInsurance() : null;
                updateLiveDataRegistration(11, unitData);
                unitTextStr = unitData != null ? unitData.getValue() : null;
            }

            if ((dirtyFlags & 0x301000L) != 0)
            {
                LiveData<String> noteData = textModel != null ? textModel.getWithholdingTax() : null;
                updateLiveDataRegistration(12, noteData);
                noteTextStr = noteData != null ? noteData.getValue() : null;
            }

            if ((dirtyFlags & 0x302000L) != 0)
            {
                LiveData<String> firstInputData = textModel != null ? textModel.getSalaryAmount() : null;
                updateLiveDataRegistration(13, firstInputData);
                firstInputStr = firstInputData != null ? firstInputData.getValue() : null;
            }

            if ((dirtyFlags & 0x304000L) != 0)
            {
                LiveData<String> titleData = textModel != null ? textModel.getNationalPension() : null;
                updateLiveDataRegistration(14, titleData);
                titleTextStr = titleData != null ? titleData.getValue() : null;
            }

            if ((dirtyFlags & 0x308000L) != 0)
            {
                LiveData<String> secondInputData = textModel != null ? textModel.getNonTaxableAmount() : null;
                updateLiveDataRegistration(15, secondInputData);
                secondInputStr = secondInputData != null ? secondInputData.getValue() : null;
            }

            if ((dirtyFlags & 0x310000L) != 0)
            {
                LiveData<String> amountData = textModel != null ? textModel.getSalaryTypeLabel() : null;
                updateLiveDataRegistration(16, amountData);
                // This one value feeds both amountLabel and amountCaption further down.
                amountStr = amountData != null ? amountData.getValue() : null;
            }
        }

        // Listeners are attached only on a full rebind, because the listener fields are final and
        // never change after construction.
        if ((dirtyFlags & 0x200000L) != 0)
        {
            mainLayout.setOnClickListener(rootClickListener);
            resultRow.setOnClickListener(resultRowClickListener);
            resultPanel.setOnClickListener(resultPanelClickListener);
            inputRow.setOnClickListener(inputRowClickListener);
            headerRow.setOnClickListener(headerClickListener);
            firstInput.setOnClickListener(firstInputClickListener);
            secondInput.setOnClickListener(secondInputClickListener);
            fourthInput.setOnClickListener(fourthInputClickListener);
            thirdInput.setOnClickListener(thirdInputClickListener);
            // actionLayout gets the ClickHandler with id 1, which reaches markDrawerOpen on the common
            // model.
            actionLayout.setOnClickListener(iconClickListener);
        }

        if ((dirtyFlags & 0x304000L) != 0)
        {
            TextViewBindingAdapter.setText(titleText, titleTextStr);
        }

        if ((dirtyFlags & 0x300001L) != 0)
        {
            TextViewBindingAdapter.setText(valueText, valueTextStr);
        }

        if ((dirtyFlags & 0x300800L) != 0)
        {
            TextViewBindingAdapter.setText(unitText, unitTextStr);
        }

        if ((dirtyFlags & 0x300080L) != 0)
        {
            TextViewBindingAdapter.setText(subtitleText, subtitleTextStr);
        }

        if ((dirtyFlags & 0x301000L) != 0)
        {
            TextViewBindingAdapter.setText(noteText, noteTextStr);
        }

        if ((dirtyFlags & 0x300400L) != 0)
        {
            TextViewBindingAdapter.setText(captionText, captionTextStr);
        }

        if ((dirtyFlags & 0x300040L) != 0)
        {
            // Both views use the same 0x300040 mask as the warning read, so they always switch
            // together and never both show.
            resultPanel.setVisibility(resultPanelVisibility);
            summaryRow.setVisibility(summaryRowVisibility);
        }

        if ((dirtyFlags & 0x300020L) != 0)
        {
            // A null drawable from a missing model or value is passed to setBackground unchanged.
            ViewBindingAdapter.setBackground(divider2, dividerBackground);
        }

        if ((dirtyFlags & 0x310000L) != 0)
        {
            // Both views follow slot 16 and always show the same string.
            TextViewBindingAdapter.setText(amountLabel, amountStr);
            TextViewBindingAdapter.setText(amountCaption, amountStr);
        }

        if ((dirtyFlags & 0x302000L) != 0)
        {
            TextViewBindingAdapter.setText(firstInput, firstInputStr);
        }

        if ((dirtyFlags & 0x308000L) != 0)
        {
            TextViewBindingAdapter.setText(secondInput, secondInputStr);
        }

        if ((dirtyFlags & 0x300004L) != 0)
        {
            TextViewBindingAdapter.setText(thirdInput, thirdInputStr);
        }

        if ((dirtyFlags & 0x300200L) != 0)
        {
            TextViewBindingAdapter.setText(fourthInput, fourthInputStr);
        }

        if ((dirtyFlags & 0x220002L) != 0)
        {
            // The separators change only with the favorites mask; a text-model change never
            // touches them.
            topSeparator.setVisibility(topSeparatorVisibility);
            bottomSeparator.setVisibility(bottomSeparatorVisibility);
        }

        if ((dirtyFlags & 0x300100L) != 0)
        {
            TextViewBindingAdapter.setText(hintText, hintTextStr);
        }

        if ((dirtyFlags & 0x300008L) != 0)
        {
            TextViewBindingAdapter.setText(errorText, errorTextStr);
        }

        if ((dirtyFlags & 0x300010L) != 0)
        {
            // bottomLayout is one of the base class's views; its background follows slot 4.
            ViewBindingAdapter.setBackground(bottomLayout, bottomLayoutBackground);
        }

    }

    @Override
    public final void onItemClick(int sourceId, android.view.View impl3)
    {
        // Each case reads its model field at click time and does nothing while that model is null,
        // so clicks that come before the setters run are dropped.
        switch(sourceId)
        {
            // Id 6, the input row, opens the salary type picker on the result model.
            case 6:
            {
                SalaryFragment myUiComponent = mResultModel;

                boolean validResultModel = (myUiComponent != null);
                if (validResultModel)
                {
                    myUiComponent.showSalaryTypePicker();
                }
                break;
            }
            // Id 2, the header row, toggles this calculator's name in the favorites. Once the
            // favorites LiveData changes, slot 1 flips the separators on the next pass.
            case 2:
            {
                SettingsViewModel myUiComponent = mAllowanceModel;

                boolean validAllowanceModel = (myUiComponent != null);
                if (validAllowanceModel)
                {
                    Calculator type_calculator = Calculator.SALARY_CALCULATOR;
                    boolean validCalculatorType = (type_calculator != null);
                    if (validCalculatorType)
                    {
                        java.lang.String calculatorId = type_calculator.name();
                        myUiComponent.toggleFavorite(calculatorId);
                    }
                }
                break;
            }
            // Ids 7 to 10 map the first to fourth inputs to showField0 to showField3; id 10 is the
            // fourth input.
            case 10:
            {
                SalaryFragment myUiComponent = mResultModel;

                boolean validResultModel = (myUiComponent != null);
                if (validResultModel)
                {
                    myUiComponent.showField3();
                }
                break;
            }
            // Id 7, the first input, opens showField0.
            case 7:
            {
                SalaryFragment myUiComponent = mResultModel;

                boolean validResultModel = (myUiComponent != null);
                if (validResultModel)
                {
                    myUiComponent.showField0();
                }
                break;
            }
            // Id 3, bound to mainLayout, uses the result model through its BaseDialogFragment type
            // to ask for clear confirmation.
            case 3:
            {
                BaseDialogFragment myUiComponent = mResultModel;

                boolean validResultModel = (myUiComponent != null);
                if (validResultModel)
                {
                    myUiComponent.showClearConfirm();
                }
                break;
            }
            // Id 4, the result row, sets the warning to false. Through slot 6, that shows
            // resultPanel and hides summaryRow if getWarningVisible reflects the change.
            case 4:
            {
                SalaryViewModel myUiComponent = mTextModel;

                boolean validTextModel = (myUiComponent != null);
                if (validTextModel)
                {
                    myUiComponent.setWarningVisible(false);
                }
                break;
            }
            // This is the only read of mCommonModel in this class.
            case 1:
            {
                CalculatorViewModel2 myUiComponent = mCommonModel;

                boolean validCommonModel = (myUiComponent != null);
                if (validCommonModel)
                {
                    myUiComponent.markDrawerOpen();
                }
                break;
            }
            // Id 9, the third input, opens showField2.
            case 9:
            {
                SalaryFragment myUiComponent = mResultModel;

                boolean validResultModel = (myUiComponent != null);
                if (validResultModel)
                {
                    myUiComponent.showField2();
                }
                break;
            }
            // Id 5, the result panel, sets the warning to true. Through slot 6, that hides this
            // same panel and shows summaryRow.
            case 5:
            {
                SalaryViewModel myUiComponent = mTextModel;

                boolean validTextModel = (myUiComponent != null);
                if (validTextModel)
                {
                    myUiComponent.setWarningVisible(true);
                }
                break;
            }
            // Id 8, the second input, opens showField1.
            case 8:
            {
                SalaryFragment myUiComponent = mResultModel;

                boolean validResultModel = (myUiComponent != null);
                if (validResultModel)
                {
                    myUiComponent.showField1();
                }
                break;
            }
        }
    }
}
