/*
 * Binds a health calculator layout. Nine LiveData values of a HealthViewModel fill the unit,
 * input, gender, BMI and BMR text views and the result panel background, and the favorites list of
 * a SettingsViewModel picks which favorite icon shows. Nine click listeners forward taps to the
 * fragment, the settings model and the drawer listener. Setters and LiveData change callbacks OR a
 * bit into dirtyFlags under the object lock and ask for a rebind; executeBindings takes and clears
 * those bits, re-reads and re-registers only the LiveData they name, and writes only the matching
 * views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.calc.screen.HealthFragment;
import app.viewmodel.CalculatorViewModel2;
import app.viewmodel.HealthViewModel;
import app.viewmodel.SettingsViewModel;

import com.zensatia.calculator.type.Calculator;
import com.zensatia.calculator.view.InputText;

public class HealthCalculatorBinding extends ItemBindingBase2 implements app.listener.ClickHandler.ClickListener {

    /**
     * Null because the layout includes no other binding layouts; the two-argument constructor
     * passes it to mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps two view ids to slots 18 and 19 of the 20-slot view array. No binding expression in executeBindings()
     * writes to these views.
     */
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.zensatia.calculator.R.id.header, 18);
        viewsWithIds.put(com.zensatia.calculator.R.id.icon_clear, 19);
    }
    
    
    public final RelativeLayout root;
    public final InputText ageInput;
    /**
     * There are nine listeners, one per ClickHandler id 1 to 9; each suffix is the id the listener
     * is built with in the constructor, not an order of attachment.
     */
    public final View.OnClickListener onClickListener2;
    public final View.OnClickListener onClickListener3;
    public final View.OnClickListener onClickListener4;
    public final View.OnClickListener onClickListener5;
    public final View.OnClickListener onClickListener6;
    public final View.OnClickListener onClickListener7;
    public final View.OnClickListener onClickListener8;
    public final View.OnClickListener onClickListener9;
    public final View.OnClickListener onClickListener1;
    public final LinearLayout heightUnitRow;
    public final TextView heightUnitText;
    public final InputText weightInput;
    public final LinearLayout weightUnitRow;
    public final TextView weightUnitText;
    public final LinearLayout genderRow;
    public final TextView genderText;
    public final RelativeLayout favoriteRow;
    public final View favoriteOffIcon;
    public final View favoriteOnIcon;
    public final TextView bmiText;
    public final TextView bmrText;
    public final InputText heightInput;
    

    /**
     * Bits 0x1 to 0x200 mark the ten observed LiveData slots 0 to 9: 0x1 weight unit, 0x2
     * favorites, 0x4 background, 0x8 height unit, 0x10 age, 0x20 gender, 0x40 BMI, 0x80 height
     * value, 0x100 weight value, 0x200 BMR. Then 0x400 marks a new settings model, 0x800 a new
     * fragment, 0x1000 a new item listener, 0x2000 a new title model and 0x4000 a full
     * invalidation. The field starts with every bit set; the constructor's closing invalidateAll
     * narrows it to 0x4000.
     */
    public long dirtyFlags = -1L;

    /**
     * Assigns instead of ORing. 0x4000 alone is enough because every mask tested in executeBindings() contains
     * it.
     */
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    /**
     * No BR ids are generated, so no variable is set by id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * True while any dirty bit is set; the flags are read under the same lock that the setters and
     * change callbacks write them under.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Copies and clears the flags in one locked step, so a change that lands while the pass runs
     * sets a fresh bit and requests another pass instead of being wiped. The model fields are read
     * once into locals, so the whole pass works with a single settings model and a single title
     * model.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SettingsViewModel settingsViewModel = mCalculatorModel;
        int viewmodelFavoritesRemoveViewVISIBLEViewmodelFavoritesAddViewINVISIBLE = 0;
        int viewmodelFavoritesAddViewVISIBLEViewmodelFavoritesRemoveViewINVISIBLE = 0;
        boolean settingsViewModelFavoritesContains = false;
        androidx.lifecycle.LiveData<java.util.List<java.lang.String>> settingsViewModelFavorites = null;
        java.lang.String titleModelWeightUnitGet = null;
        HealthViewModel titleModel = mTitleModel;

        // Runs on a full invalidation (0x4000), a new settings model (0x400) or a favorites change
        // (0x2). Example: a favorites list holding "HEALTH_CALCULATOR" makes contains true, so the
        // off icon becomes INVISIBLE and the on icon VISIBLE. A null model, null LiveData or null
        // list leaves contains false and shows the off icon.
        if ((dirtyFlags & 0x4402L) != 0) {



                if (settingsViewModel != null) {
                    // read settingsViewModel.favorites
                    settingsViewModelFavorites = settingsViewModel.getFavorites();
                }
                // Registering slot 1 even when the LiveData is null drops the observer of a
                // previous settings model, so a replaced model no longer triggers rebinds; changes
                // to the new LiveData come back through onFieldChange case 1.
                updateLiveDataRegistration(1, settingsViewModelFavorites);


                if (settingsViewModelFavorites != null) {
                    // read settingsViewModel.favorites.get()
                    java.util.List<java.lang.String> settingsViewModelFavoritesGet = settingsViewModelFavorites.getValue();


                    if (settingsViewModelFavoritesGet != null) {
                        // read settingsViewModel.favorites.get().contains(Calculator.HEALTH_CALCULATOR.name())
                        settingsViewModelFavoritesContains = settingsViewModelFavoritesGet.contains(Calculator.HEALTH_CALCULATOR.name());
                    }
                }
            if((dirtyFlags & 0x4402L) != 0) {
                if(settingsViewModelFavoritesContains) {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x8000L;
                }
            }


                // read settingsViewModelFavoritesContains ? View.INVISIBLE : View.VISIBLE
                viewmodelFavoritesRemoveViewVISIBLEViewmodelFavoritesAddViewINVISIBLE = ((settingsViewModelFavoritesContains) ? View.INVISIBLE : View.VISIBLE);
                // read settingsViewModelFavoritesContains ? View.VISIBLE : View.INVISIBLE
                viewmodelFavoritesAddViewVISIBLEViewmodelFavoritesRemoveViewINVISIBLE = ((settingsViewModelFavoritesContains) ? View.VISIBLE : View.INVISIBLE);
        }
        android.graphics.drawable.Drawable titleModelBackgroundGet = null;
        java.lang.String titleModelBmiGet = null;
        androidx.lifecycle.LiveData<java.lang.String> titleModelAgeValue = null;
        java.lang.String titleModelWeightValueGet = null;
        java.lang.String titleModelHeightValueGet = null;
        androidx.lifecycle.LiveData<android.graphics.drawable.Drawable> titleModelBackground = null;
        androidx.lifecycle.LiveData<java.lang.String> titleModelHeightValue = null;
        java.lang.String titleModelGenderValueGet = null;
        java.lang.String titleModelAgeValueGet = null;
        androidx.lifecycle.LiveData<java.lang.String> titleModelBmi = null;
        androidx.lifecycle.LiveData<java.lang.String> titleModelGenderValue = null;
        androidx.lifecycle.LiveData<java.lang.String> titleModelHeightUnit = null;
        androidx.lifecycle.LiveData<java.lang.String> titleModelWeightUnit = null;
        androidx.lifecycle.LiveData<java.lang.String> titleModelWeightValue = null;
        java.lang.String titleModelBmrGet = null;
        androidx.lifecycle.LiveData<java.lang.String> titleModelBmr = null;
        java.lang.String titleModelHeightUnitGet = null;

        // This outer gate is the union of the nine title-model blocks below; each inner block
        // re-tests its own slot bit together with 0x2000 and 0x4000. Example: a weight-unit change
        // sets only 0x1, so only the 0x6001 block re-reads weightUnit. A new title model (0x2000)
        // re-reads and re-registers all nine title LiveData values.
        if ((dirtyFlags & 0x63fdL) != 0) {

            if((dirtyFlags & 0x6001L) != 0) {

                    // A null title model leaves the LiveData null; registering null then detaches
                    // slot 0, and weightUnitText is later set to null text.
                    if (titleModel != null) {
                        // read titleModel.weightUnit
                        titleModelWeightUnit = titleModel.getWeightUnit();
                    }
                    updateLiveDataRegistration(0, titleModelWeightUnit);

                    if (titleModelWeightUnit != null) {
                        // read titleModel.weightUnit.get()
                        titleModelWeightUnitGet = titleModelWeightUnit.getValue();
                    }
            }
            if((dirtyFlags & 0x6004L) != 0) {

                    // When the title model or its value is missing, the null background is still
                    // passed to setBackground at the end, so the result panel is left with no
                    // background.
                    if (titleModel != null) {
                        // read titleModel.background
                        titleModelBackground = titleModel.getBackground();
                    }
                    updateLiveDataRegistration(2, titleModelBackground);

                    if (titleModelBackground != null) {
                        // read titleModel.background.get()
                        titleModelBackgroundGet = titleModelBackground.getValue();
                    }
            }
            if((dirtyFlags & 0x6008L) != 0) {

                    if (titleModel != null) {
                        // read titleModel.heightUnit
                        titleModelHeightUnit = titleModel.getHeightUnit();
                    }
                    updateLiveDataRegistration(3, titleModelHeightUnit);

                    if (titleModelHeightUnit != null) {
                        // read titleModel.heightUnit.get()
                        titleModelHeightUnitGet = titleModelHeightUnit.getValue();
                    }
            }
            if((dirtyFlags & 0x6010L) != 0) {

                    if (titleModel != null) {
                        // read titleModel.ageValue
                        titleModelAgeValue = titleModel.getAgeValue();
                    }
                    updateLiveDataRegistration(4, titleModelAgeValue);

                    if (titleModelAgeValue != null) {
                        // read titleModel.ageValue.get()
                        titleModelAgeValueGet = titleModelAgeValue.getValue();
                    }
            }
            if((dirtyFlags & 0x6020L) != 0) {

                    if (titleModel != null) {
                        // read titleModel.genderValue
                        titleModelGenderValue = titleModel.getGenderValue();
                    }
                    updateLiveDataRegistration(5, titleModelGenderValue);

                    if (titleModelGenderValue != null) {
                        // read titleModel.genderValue.get()
                        titleModelGenderValueGet = titleModelGenderValue.getValue();
                    }
            }
            if((dirtyFlags & 0x6040L) != 0) {

                    if (titleModel != null) {
                        // read titleModel.bmi
                        titleModelBmi = titleModel.getBmi();
                    }
                    updateLiveDataRegistration(6, titleModelBmi);

                    if (titleModelBmi != null) {
                        // read titleModel.bmi.get()
                        titleModelBmiGet = titleModelBmi.getValue();
                    }
            }
            if((dirtyFlags & 0x6080L) != 0) {

                    if (titleModel != null) {
                        // read titleModel.heightValue
                        titleModelHeightValue = titleModel.getHeightValue();
                    }
                    updateLiveDataRegistration(7, titleModelHeightValue);

                    if (titleModelHeightValue != null) {
                        // read titleModel.heightValue.get()
                        titleModelHeightValueGet = titleModelHeightValue.getValue();
                    }
            }
            if((dirtyFlags & 0x6100L) != 0) {

                    if (titleModel != null) {
                        // read titleModel.weightValue
                        titleModelWeightValue = titleModel.getWeightValue();
                    }
                    updateLiveDataRegistration(8, titleModelWeightValue);

                    if (titleModelWeightValue != null) {
                        // read titleModel.weightValue.get()
                        titleModelWeightValueGet = titleModelWeightValue.getValue();
                    }
            }
            if((dirtyFlags & 0x6200L) != 0) {

                    if (titleModel != null) {
                        // read titleModel.bmr
                        titleModelBmr = titleModel.getBmr();
                    }
                    updateLiveDataRegistration(9, titleModelBmr);

                    if (titleModelBmr != null) {
                        // read titleModel.bmr.get()
                        titleModelBmrGet = titleModelBmr.getValue();
                    }
            }
        }
        // The listeners are final and never change, so they are attached only on a full
        // invalidation. The id each listener was built with decides which onItemClick case a tap
        // on that view reaches; for example, clearButton gets id 3 and so showClearConfirm.
        if ((dirtyFlags & 0x4000L) != 0) {
            this.clearButton.setOnClickListener(this.onClickListener3);
            this.heightUnitRow.setOnClickListener(this.onClickListener5);
            this.weightInput.setOnClickListener(this.onClickListener6);
            this.weightUnitRow.setOnClickListener(this.onClickListener7);
            this.ageInput.setOnClickListener(this.onClickListener8);
            this.genderRow.setOnClickListener(this.onClickListener9);
            this.favoriteRow.setOnClickListener(this.onClickListener2);
            this.heightInput.setOnClickListener(this.onClickListener4);
            this.menuButton.setOnClickListener(this.onClickListener1);
        }
        // Each view write below is guarded by the same mask as the read above it, so a value is
        // written only in a pass that also read it; without the guard the local would still be
        // null and would blank the view.
        if ((dirtyFlags & 0x6008L) != 0) {

            // TextViewBindingAdapter.setText leaves the view untouched when the new text equals
            // the current text, so re-running a block does not reset the text needlessly.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.heightUnitText, titleModelHeightUnitGet);
        }
        if ((dirtyFlags & 0x6100L) != 0) {

            // The weight value is written into weightInput itself, the same view whose tap (id 6)
            // calls showWeightInput.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.weightInput, titleModelWeightValueGet);
        }
        if ((dirtyFlags & 0x6001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.weightUnitText, titleModelWeightUnitGet);
        }
        if ((dirtyFlags & 0x6010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ageInput, titleModelAgeValueGet);
        }
        if ((dirtyFlags & 0x6020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.genderText, titleModelGenderValueGet);
        }
        // The two icons always get opposite visibilities, so exactly one of the pair is set
        // VISIBLE.
        if ((dirtyFlags & 0x4402L) != 0) {

            this.favoriteOffIcon.setVisibility(viewmodelFavoritesRemoveViewVISIBLEViewmodelFavoritesAddViewINVISIBLE);
            this.favoriteOnIcon.setVisibility(viewmodelFavoritesAddViewVISIBLEViewmodelFavoritesRemoveViewINVISIBLE);
        }
        if ((dirtyFlags & 0x6040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bmiText, titleModelBmiGet);
        }
        if ((dirtyFlags & 0x6200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bmrText, titleModelBmrGet);
        }
        if ((dirtyFlags & 0x6080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.heightInput, titleModelHeightValueGet);
        }
        if ((dirtyFlags & 0x6004L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.resultPanel, titleModelBackgroundGet);
        }
    }

    /**
     * Called with the slot number that was given to updateLiveDataRegistration (j) and a field id
     * (l). The slot picks the handler, and that handler's bit must match the bit executeBindings
     * tests for the slot. A true return makes the binding request a rebind; slots outside 0 to 9
     * return false.
     */
    @Override
    public boolean onFieldChange(int j, java.lang.Object k, int l) {
        switch (j) {
            case 0 :
                return onChangeTitleModelWeightUnit((androidx.lifecycle.MutableLiveData<java.lang.String>) k, l);
            case 1 :
                return onChangeCalculatorModelFavorites((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>>) k, l);
            case 2 :
                return onChangeTitleModelBackground((androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable>) k, l);
            case 3 :
                return onChangeTitleModelHeightUnit((androidx.lifecycle.MutableLiveData<java.lang.String>) k, l);
            case 4 :
                return onChangeTitleModelAgeValue((androidx.lifecycle.MutableLiveData<java.lang.String>) k, l);
            case 5 :
                return onChangeTitleModelGenderValue((androidx.lifecycle.MutableLiveData<java.lang.String>) k, l);
            case 6 :
                return onChangeTitleModelBmi((androidx.lifecycle.MutableLiveData<java.lang.String>) k, l);
            case 7 :
                return onChangeTitleModelHeightValue((androidx.lifecycle.MutableLiveData<java.lang.String>) k, l);
            case 8 :
                return onChangeTitleModelWeightValue((androidx.lifecycle.MutableLiveData<java.lang.String>) k, l);
            case 9 :
                return onChangeTitleModelBmr((androidx.lifecycle.MutableLiveData<java.lang.String>) k, l);
        }
        return false;
    }
    /**
     * A favorites list change sets 0x2, which reaches only the 0x4402 block and so only the two
     * favorite icons. Only field id 0 counts; any other id leaves the flags unchanged and returns
     * false.
     */
    public final boolean onChangeCalculatorModelFavorites(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>> CalculatorModelFavorites, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x10, which refreshes only ageInput through the 0x6010 blocks.
     */
    public final boolean onChangeTitleModelAgeValue(androidx.lifecycle.MutableLiveData<java.lang.String> TitleModelAgeValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x4, which re-reads the background LiveData and resets the result panel background.
     */
    public final boolean onChangeTitleModelBackground(androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> TitleModelBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x40, which refreshes only bmiText.
     */
    public final boolean onChangeTitleModelBmi(androidx.lifecycle.MutableLiveData<java.lang.String> TitleModelBmi, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x200, which refreshes only bmrText.
     */
    public final boolean onChangeTitleModelBmr(androidx.lifecycle.MutableLiveData<java.lang.String> TitleModelBmr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x20, which refreshes only genderText.
     */
    public final boolean onChangeTitleModelGenderValue(androidx.lifecycle.MutableLiveData<java.lang.String> TitleModelGenderValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x8, which refreshes only heightUnitText.
     */
    public final boolean onChangeTitleModelHeightUnit(androidx.lifecycle.MutableLiveData<java.lang.String> TitleModelHeightUnit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x80, which refreshes only heightInput.
     */
    public final boolean onChangeTitleModelHeightValue(androidx.lifecycle.MutableLiveData<java.lang.String> TitleModelHeightValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x1, which refreshes only weightUnitText.
     */
    public final boolean onChangeTitleModelWeightUnit(androidx.lifecycle.MutableLiveData<java.lang.String> TitleModelWeightUnit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x100, which refreshes only weightInput.
     */
    public final boolean onChangeTitleModelWeightValue(androidx.lifecycle.MutableLiveData<java.lang.String> TitleModelWeightValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x800 is in none of the masks that executeBindings tests, so a new fragment changes no
     * view. onItemClick reads mGradeItemModel at tap time, so cases 3 to 9 reach whichever
     * fragment is set then. notifyPropertyChanged(2) informs callbacks added to this binding.
     */
    @Override
    public void setGradeItemModel(HealthFragment GradeItemModel) {
        this.mGradeItemModel = GradeItemModel;
        synchronized(this) {
            dirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
        
    /**
     * Like the fragment, bit 0x1000 touches no view; only onItemClick case 1 uses the listener,
     * and it reads the field at tap time.
     */
    @Override
    public void setItemListener(CalculatorViewModel2 itemListener) {
        this.mItemListener = itemListener;
        synchronized(this) {
            dirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
        
    /**
     * Bit 0x400 runs the favorites block, which moves the slot-1 observer to the new model's
     * favorites and recomputes the icons; tap case 2 also uses this model.
     */
    @Override
    public void setCalculatorModel(SettingsViewModel calculatorViewModel) {
        this.mCalculatorModel = calculatorViewModel;
        synchronized(this) {
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
        
    /**
     * Bit 0x2000 is in every title-model mask, so the next pass re-reads and re-registers all nine
     * title LiveData values and rewrites their views, even those whose values have not changed.
     */
    @Override
    public void setTitleModel(HealthViewModel titleModel) {
        this.mTitleModel = titleModel;
        synchronized(this) {
            dirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * The id picks the action. Id 1, the menu button, calls markDrawerOpen on the item listener;
     * id 2, the favorite row, toggles this calculator's name in favorites; id 3, the clear button,
     * calls showClearConfirm. Ids 4 to 9 call the fragment's show method for height input, height
     * unit picker, weight input, weight unit picker, age input and gender picker. Each model is
     * read at tap time, and a null model makes the tap do nothing, as does an unknown id.
     */
    @Override
    public final void onItemClick(int callbackArg_0, View callbackArg_1) {
        // gradeItemModel != null
        boolean gradeItemModelJavaLangObjectNull = false;
        // itemListener != null
        boolean itemListenerJavaLangObjectNull = false;
        // template
        com.zensatia.calculator.type.Calculator template = null;
        // gradeItemModel
        app.calc.screen.HealthFragment gradeItemModel = mGradeItemModel;
        // calculatorModel
        app.viewmodel.SettingsViewModel calculatorModel = mCalculatorModel;
        // itemListener
        app.viewmodel.CalculatorViewModel2 itemListener = mItemListener;



        switch(callbackArg_0) {
            case 1: {
                // itemListener != null
                itemListenerJavaLangObjectNull = (itemListener) != (null);
                if (itemListenerJavaLangObjectNull) {




                    itemListener.markDrawerOpen();
                }
                break;
            }
            case 2: {
                // calculatorModel != null
                boolean calculatorModelJavaLangObjectNull = (calculatorModel) != (null);
                if (calculatorModelJavaLangObjectNull) {


                    // template
                    template = (com.zensatia.calculator.type.Calculator.HEALTH_CALCULATOR);
                    // template != null
                    boolean templateJavaLangObjectNull = (template) != (null);
                    if (templateJavaLangObjectNull) {



                        String name = (template.name());
                        // toggleFavorite receives "HEALTH_CALCULATOR", the same string the
                        // favorites block looks up. If the model then sets a new list, slot 1
                        // flips the icons.
                        calculatorModel.toggleFavorite(name);
                    }
                }
                break;
            }
            case 3: {
                // gradeItemModel != null
                gradeItemModelJavaLangObjectNull = (gradeItemModel) != (null);
                if (gradeItemModelJavaLangObjectNull) {




                    gradeItemModel.showClearConfirm();
                }
                break;
            }
            case 4: {
                // gradeItemModel != null
                gradeItemModelJavaLangObjectNull = (gradeItemModel) != (null);
                if (gradeItemModelJavaLangObjectNull) {




                    gradeItemModel.showHeightInput();
                }
                break;
            }
            case 5: {
                // gradeItemModel != null
                gradeItemModelJavaLangObjectNull = (gradeItemModel) != (null);
                if (gradeItemModelJavaLangObjectNull) {




                    gradeItemModel.showHeightUnitPicker();
                }
                break;
            }
            case 6: {
                // gradeItemModel != null
                gradeItemModelJavaLangObjectNull = (gradeItemModel) != (null);
                if (gradeItemModelJavaLangObjectNull) {




                    gradeItemModel.showWeightInput();
                }
                break;
            }
            case 7: {
                // gradeItemModel != null
                gradeItemModelJavaLangObjectNull = (gradeItemModel) != (null);
                if (gradeItemModelJavaLangObjectNull) {




                    gradeItemModel.showWeightUnitPicker();
                }
                break;
            }
            case 8: {
                // gradeItemModel != null
                gradeItemModelJavaLangObjectNull = (gradeItemModel) != (null);
                if (gradeItemModelJavaLangObjectNull) {




                    gradeItemModel.showAgeInput();
                }
                break;
            }
            case 9: {
                // gradeItemModel != null
                gradeItemModelJavaLangObjectNull = (gradeItemModel) != (null);
                if (gradeItemModelJavaLangObjectNull) {




                    gradeItemModel.showGenderPicker();
                }
                break;
            }
        }
    }

    /**
     * mapBindings finds the layout's 20 views in one walk, placing tagged views by their binding
     * index and the two id-only views into slots 18 and 19, then hands the array to the other
     * constructor.
     */
    public HealthCalculatorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, includes, viewsWithIds));
    }
    public HealthCalculatorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 matches the ten observed slots, 0–9, that onFieldChange handles.
        super(bindingComponent, root, 10
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.view.View) bindings[19]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            );
        // mapBindings used the binding tags to find each view; clearing them leaves getTag free
        // for other code.
        this.clearButton.setTag(null);
        this.root = (android.widget.RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.heightUnitRow = (android.widget.LinearLayout) bindings[10];
        this.heightUnitRow.setTag(null);
        this.heightUnitText = (android.widget.TextView) bindings[11];
        this.heightUnitText.setTag(null);
        this.weightInput = (com.zensatia.calculator.view.InputText) bindings[12];
        this.weightInput.setTag(null);
        this.weightUnitRow = (android.widget.LinearLayout) bindings[13];
        this.weightUnitRow.setTag(null);
        this.weightUnitText = (android.widget.TextView) bindings[14];
        this.weightUnitText.setTag(null);
        this.ageInput = (com.zensatia.calculator.view.InputText) bindings[15];
        this.ageInput.setTag(null);
        this.genderRow = (android.widget.LinearLayout) bindings[16];
        this.genderRow.setTag(null);
        this.genderText = (android.widget.TextView) bindings[17];
        this.genderText.setTag(null);
        this.favoriteRow = (android.widget.RelativeLayout) bindings[2];
        this.favoriteRow.setTag(null);
        this.favoriteOffIcon = (android.view.View) bindings[3];
        this.favoriteOffIcon.setTag(null);
        this.favoriteOnIcon = (android.view.View) bindings[4];
        this.favoriteOnIcon.setTag(null);
        this.bmiText = (android.widget.TextView) bindings[7];
        this.bmiText.setTag(null);
        this.bmrText = (android.widget.TextView) bindings[8];
        this.bmrText.setTag(null);
        this.heightInput = (com.zensatia.calculator.view.InputText) bindings[9];
        this.heightInput.setTag(null);
        this.menuButton.setTag(null);
        this.resultPanel.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view.
        setRootTag(root);
        // Each ClickHandler is built with this binding and one of the ids that the switch in
        // onItemClick tests; the 0x4000 block of executeBindings pairs them with views.
        this.onClickListener9 = new app.listener.ClickHandler(this, 9);
        this.onClickListener6 = new app.listener.ClickHandler(this, 6);
        this.onClickListener4 = new app.listener.ClickHandler(this, 4);
        this.onClickListener2 = new app.listener.ClickHandler(this, 2);
        this.onClickListener8 = new app.listener.ClickHandler(this, 8);
        this.onClickListener7 = new app.listener.ClickHandler(this, 7);
        this.onClickListener5 = new app.listener.ClickHandler(this, 5);
        this.onClickListener3 = new app.listener.ClickHandler(this, 3);
        this.onClickListener1 = new app.listener.ClickHandler(this, 1);
        // Schedules the first full pass, which reads every model and attaches every listener.
        invalidateAll();
    }
}
