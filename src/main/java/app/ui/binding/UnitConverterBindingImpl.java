/*
 * Binds a unit-converter screen layout to four models. Its constructor resolves the views, and a
 * bit set of dirty flags records what changed. On executeBindings it copies values from nine
 * LiveData sources into text, visibility and background properties. Model setters and LiveData
 * change callbacks only set flags and request a rebind; executeBindings later takes and clears the
 * flags under the object lock and refreshes only the views whose flags are set. Clicks go through
 * seven ClickHandler instances that call back into onItemClick with a source id. That id picks a
 * method on the list, tip or result model, read at click time.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.listener.ClickHandler;
import app.calc.screen.UnitConverterFragment;
import app.viewmodel.CalculatorViewModel2;
import app.viewmodel.SettingsViewModel;
import app.viewmodel.UnitViewModel;

import com.zensatia.calculator.type.Calculator;

import java.util.List;

/**
 * Implementing ClickHandler.ClickListener lets the seven callbacks built in the constructor route
 * every click back to onItemClick.
 */
public class UnitConverterBindingImpl extends ResultBindingBase2 implements ClickHandler.ClickListener {

    /**
     * Passed to mapBindings as null, so no included-layout bindings are resolved.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts three view ids at fixed slots 16, 17 and 18 of the 19-slot array that mapBindings
     * fills. The second constructor passes those slots to the superclass as its fourth to sixth
     * views.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zensatia.calculator.R.id.header, 16);
        sViewsWithIds.put(com.zensatia.calculator.R.id.icon_clear, 17);
        sViewsWithIds.put(com.zensatia.calculator.R.id.input, 18);
    }
    /**
     * Views kept only by this class, taken from slots 0, 10, 11, 12, 14, 2, 3 and 4 in field
     * order. mboundView3 and mboundView4 receive opposite visibilities from the favorites check.
     */
    public final android.widget.RelativeLayout mboundView0;
    public final android.widget.LinearLayout mboundView10;
    public final android.widget.TextView mboundView11;
    public final android.widget.TextView mboundView12;
    public final android.widget.LinearLayout mboundView14;
    public final android.widget.RelativeLayout mboundView2;
    public final android.view.View mboundView3;
    public final android.view.View mboundView4;
    /**
     * Each callback wraps a source id, and the id rather than the field's number picks the branch
     * in onItemClick; for example, mCallback29 carries 5.
     */
    public final android.view.View.OnClickListener mCallback29;
    public final android.view.View.OnClickListener mCallback30;
    public final android.view.View.OnClickListener mCallback31;
    public final android.view.View.OnClickListener mCallback32;
    public final android.view.View.OnClickListener mCallback33;
    public final android.view.View.OnClickListener mCallback34;
    public final android.view.View.OnClickListener mCallback35;

    /**
     * mapBindings walks the root's hierarchy into a 19-element array, which the second constructor
     * unpacks by slot index.
     */
    public UnitConverterBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    /**
     * The 9 is the number of LiveData registrations, ids 0 to 8, that executeBindings makes and
     * onFieldChange dispatches on. Every slot index must match the array mapBindings built for
     * this layout, and a view of another type in a slot fails at its cast.
     */
    public UnitConverterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 9
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (com.zensatia.calculator.view.InputText) bindings[13]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.view.View) bindings[17]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        // Each view taken from the bindings array has its tag reset to null: first the ones the
        // superclass holds, then this class's own.
        this.rootPanel.setTag(null);
        this.titleLabel.setTag(null);
        this.inputField.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.resetPanel.setTag(null);
        this.iconPanel.setTag(null);
        this.totalLabel.setTag(null);
        this.itemContainer.setTag(null);
        this.amountLabel.setTag(null);
        setRootTag(root);
        // Source ids 1 to 7 are each used once. A new callback needs an unused id plus a matching
        // case in onItemClick, or its clicks do nothing.
        mCallback29 = new ClickHandler(this, 5);
        mCallback30 = new ClickHandler(this, 1);
        mCallback31 = new ClickHandler(this, 6);
        mCallback32 = new ClickHandler(this, 2);
        mCallback33 = new ClickHandler(this, 7);
        mCallback34 = new ClickHandler(this, 3);
        mCallback35 = new ClickHandler(this, 4);
        // Schedules the first full bind. The field initializer has already set mDirtyFlags to all
        // ones, and invalidateAll replaces that with 0x2000, which every mask tested in
        // executeBindings includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier flags are dropped. Nothing is lost:
                // 0x2000 alone passes every test in executeBindings and also reinstalls the click
                // listeners.
                mDirtyFlags = 0x2000L;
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

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, even 0x400 and 0x800, which executeBindings never tests,
        // until the next executeBindings zeroes the word.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The four setters share one pattern: store the model, OR in its flag under the lock, notify
     * with its property id (2, 4, 5 or 6), then request a rebind. The list model (0x400) and tip
     * model (0x800) feed no mask in executeBindings and are read only in onItemClick, so setting
     * them rewrites no view.
     */
    @Override
    public void setListModel(UnitConverterFragment ListModel) {
        this.mListModel = ListModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setTipModel(CalculatorViewModel2 TipModel) {
        this.mTipModel = TipModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * 0x200 is part of mask 0x2201, so a new result model causes its favorites list to be re-read
     * and observer 0 to be re-registered on it.
     */
    @Override
    public void setResultModel(SettingsViewModel ResultModel) {
        this.mResultModel = ResultModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * 0x1000 is in the block gate 0x31fe and in every per-value mask. A new item model therefore
     * re-reads and re-registers all eight of its LiveData values (observers 1 to 8) and rewrites
     * the views they feed.
     */
    @Override
    public void setItemModel(UnitViewModel ItemModel) {
        this.mItemModel = ItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Runs when a registered LiveData changes. localFieldId is the index executeBindings gave to
     * updateLiveDataRegistration, and a true result makes ViewDataBinding request a rebind. Ids
     * outside 0 to 8 return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeConverterList((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>>) object, fieldId);
            case 1 :
                return onChangeIconDrawable((androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 2 :
                return onChangeValueText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeUnitText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeLabelText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeSubtitleText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeSecondIconDrawable((androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 7 :
                return onChangeTitleText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeHintText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChange method sets its one flag only when fieldId is 0; any other fieldId changes
     * nothing and returns false. For example, a new favorites list sets 0x1, which passes mask
     * 0x2201 and refreshes only the two markers.
     */
    public final boolean onChangeConverterList(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>> ConverterList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x2 follows getDimBackground (observer 1), which supplies the background of iconPanel. Flag
     * 0x40 below does the same for getDimRippleBackground and itemContainer.
     */
    public final boolean onChangeIconDrawable(androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> IconDrawable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSecondIconDrawable(androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> SecondIconDrawable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x10 follows getFromUnitText, registered as observer 4.
     */
    public final boolean onChangeLabelText(androidx.lifecycle.MutableLiveData<java.lang.String> LabelText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x8 follows getValueText, registered as observer 3.
     */
    public final boolean onChangeUnitText(androidx.lifecycle.MutableLiveData<java.lang.String> UnitText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeHintText(androidx.lifecycle.MutableLiveData<java.lang.String> HintText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSubtitleText(androidx.lifecycle.MutableLiveData<java.lang.String> SubtitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x4 follows getResultText (observer 2), not getValueText; its value ends up in amountLabel.
     */
    public final boolean onChangeValueText(androidx.lifecycle.MutableLiveData<java.lang.String> ValueText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTitleText(androidx.lifecycle.MutableLiveData<java.lang.String> TitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies the flags and zeroes them under the lock, then works only on the copy. A change
     * arriving mid-bind therefore sets fresh flags for another pass instead of being lost. Values
     * are read first and views written after. Locals keep their null or 0 defaults when their
     * block is skipped, and each write sits behind the same mask as its read, so those defaults
     * are never written to a view.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SettingsViewModel resultModel = mResultModel;
        UnitViewModel itemModel = mItemModel;
        LiveData<List<String>> modelsValueConverterList = null;
        List<String> modelsValueConverterList1 = null;
        boolean converterListContainsUnitConverter = false;
        int favoriteOffVisibility = 0;
        int favoriteOnVisibility = 0;
        Drawable modelsDIconDrawable = null;
        String modelsVValueText = null;
        String modelsUUnitText = null;
        String modelsLLabelText = null;
        String modelsSSubtitleText = null;
        Drawable modelsDSecondIconDrawable = null;
        String modelsTTitleText = null;
        String modelsDHintText = null;

        // Runs when the favorites list changed (0x1), the result model was replaced (0x200) or
        // everything was invalidated (0x2000). With a null model or a null list value, the
        // contains check stays false.
        if ((dirtyFlags & 0x2201L) != 0) {

                if (resultModel != null) {
                    modelsValueConverterList = resultModel.getFavorites();
                }
                // Registration happens before the read, so observer 0 tracks the current model's
                // list; when resultModel is null, id 0 is registered with null.
                updateLiveDataRegistration(0, modelsValueConverterList);

                if (modelsValueConverterList != null) {
                    modelsValueConverterList1 = modelsValueConverterList.getValue();
                }

                if (modelsValueConverterList1 != null) {
                    // Example: a list holding the name of Calculator.UNIT_CONVERTER gives true, so
                    // mboundView3 becomes INVISIBLE and mboundView4 VISIBLE; an empty or null list
                    // gives the reverse.
                    converterListContainsUnitConverter = modelsValueConverterList1.contains(Calculator.UNIT_CONVERTER.name());
                }
            if ((dirtyFlags & 0x2201L) != 0) {
                if (converterListContainsUnitConverter) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                }
            }

                // one marker is shown when the unit converter is in the list, the other when it is not
                if (converterListContainsUnitConverter) {
                    favoriteOffVisibility = View.INVISIBLE;
                    favoriteOnVisibility = View.VISIBLE;
                }
                else {
                    favoriteOffVisibility = View.VISIBLE;
                    favoriteOnVisibility = View.INVISIBLE;
                }
        }
        // Gate for the item-model block: any of flags 1 to 8, the item model (0x1000) or
        // invalidateAll (0x2000). Each inner read pairs one value flag with 0x3000. Example: a new
        // getTypeTitle value sets 0x80, and 0x80 & 0x3080 is nonzero while the other seven masks
        // give 0, so only mboundView11 is read and rewritten.
        if ((dirtyFlags & 0x31feL) != 0) {
            if ((dirtyFlags & 0x3002L) != 0) {
                    LiveData<Drawable> iconDrawableData = null;
                    if (itemModel != null) {
                        iconDrawableData = itemModel.getDimBackground();
                    }
                    // Each registration id is the one onFieldChange maps back to the flag, here 1
                    // to 0x2. Registration runs even when itemModel is null.
                    updateLiveDataRegistration(1, iconDrawableData);
                    if (iconDrawableData != null) {
                        modelsDIconDrawable = iconDrawableData.getValue();
                    }
            }
            if ((dirtyFlags & 0x3004L) != 0) {
                    LiveData<String> valueTextData = null;
                    if (itemModel != null) {
                        valueTextData = itemModel.getResultText();
                    }
                    updateLiveDataRegistration(2, valueTextData);
                    if (valueTextData != null) {
                        modelsVValueText = valueTextData.getValue();
                    }
            }
            if ((dirtyFlags & 0x3008L) != 0) {
                    LiveData<String> unitTextData = null;
                    if (itemModel != null) {
                        unitTextData = itemModel.getValueText();
                    }
                    updateLiveDataRegistration(3, unitTextData);
                    if (unitTextData != null) {
                        modelsUUnitText = unitTextData.getValue();
                    }
            }
            if ((dirtyFlags & 0x3010L) != 0) {
                    LiveData<String> labelTextData = null;
                    if (itemModel != null) {
                        labelTextData = itemModel.getFromUnitText();
                    }
                    updateLiveDataRegistration(4, labelTextData);
                    if (labelTextData != null) {
                        modelsLLabelText = labelTextData.getValue();
                    }
            }
            if ((dirtyFlags & 0x3020L) != 0) {
                    LiveData<String> subtitleTextData = null;
                    if (itemModel != null) {
                        subtitleTextData = itemModel.getToUnitText();
                    }
                    updateLiveDataRegistration(5, subtitleTextData);
                    if (subtitleTextData != null) {
                        modelsSSubtitleText = subtitleTextData.getValue();
                    }
            }
            if ((dirtyFlags & 0x3040L) != 0) {
                    LiveData<Drawable> secondIconDrawableData = null;
                    if (itemModel != null) {
                        secondIconDrawableData = itemModel.getDimRippleBackground();
                    }
                    updateLiveDataRegistration(6, secondIconDrawableData);
                    if (secondIconDrawableData != null) {
                        modelsDSecondIconDrawable = secondIconDrawableData.getValue();
                    }
            }
            if ((dirtyFlags & 0x3080L) != 0) {
                    LiveData<String> titleTextData = null;
                    if (itemModel != null) {
                        titleTextData = itemModel.getTypeTitle();
                    }
                    updateLiveDataRegistration(7, titleTextData);
                    if (titleTextData != null) {
                        modelsTTitleText = titleTextData.getValue();
                    }
            }
            if ((dirtyFlags & 0x3100L) != 0) {
                    LiveData<String> hintTextData = null;
                    if (itemModel != null) {
                        hintTextData = itemModel.getExpressionText();
                    }
                    updateLiveDataRegistration(8, hintTextData);
                    if (hintTextData != null) {
                        modelsDHintText = hintTextData.getValue();
                    }
            }
        }
        // No other flag reaches this test, so listeners are attached only after invalidateAll. The
        // ClickHandler objects are built once and reused on every such pass.
        if ((dirtyFlags & 0x2000L) != 0) {
            this.rootPanel.setOnClickListener(mCallback34);
            this.inputField.setOnClickListener(mCallback31);
            this.mboundView10.setOnClickListener(mCallback29);
            this.mboundView14.setOnClickListener(mCallback33);
            this.mboundView2.setOnClickListener(mCallback32);
            this.resetPanel.setOnClickListener(mCallback30);
            this.itemContainer.setOnClickListener(mCallback35);
        }
        // Value-to-view pairs: fromUnitText goes to titleLabel, valueText to inputField, typeTitle
        // to mboundView11, expressionText to mboundView12, toUnitText to totalLabel, resultText to
        // amountLabel. Each uses the same mask as its read above, so a view is written only when
        // its value was refreshed.
        if ((dirtyFlags & 0x3010L) != 0) {
            TextViewBindingAdapter.setText(this.titleLabel, modelsLLabelText);
        }
        if ((dirtyFlags & 0x3008L) != 0) {
            TextViewBindingAdapter.setText(this.inputField, modelsUUnitText);
        }
        if ((dirtyFlags & 0x3080L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView11, modelsTTitleText);
        }
        if ((dirtyFlags & 0x3100L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView12, modelsDHintText);
        }
        // Both markers are set from the one boolean, so each bind leaves them in opposite states.
        if ((dirtyFlags & 0x2201L) != 0) {
            this.mboundView3.setVisibility(favoriteOffVisibility);
            this.mboundView4.setVisibility(favoriteOnVisibility);
        }
        // The drawable is handed to the adapter as read, including null when the LiveData holds
        // none.
        if ((dirtyFlags & 0x3002L) != 0) {
            ViewBindingAdapter.setBackground(this.iconPanel, modelsDIconDrawable);
        }
        if ((dirtyFlags & 0x3020L) != 0) {
            TextViewBindingAdapter.setText(this.totalLabel, modelsSSubtitleText);
        }
        if ((dirtyFlags & 0x3040L) != 0) {
            ViewBindingAdapter.setBackground(this.itemContainer, modelsDSecondIconDrawable);
        }
        if ((dirtyFlags & 0x3004L) != 0) {
            TextViewBindingAdapter.setText(this.amountLabel, modelsVValueText);
        }
    }
    /**
     * Reads the three models at click time, so a model set after the listeners were attached takes
     * effect without a rebind. Each case checks its model for null and does nothing when it is
     * unset. A sourceId outside 1 to 7 matches no case and has no effect. The item model plays no
     * part in clicks.
     */
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        SettingsViewModel resultModel = mResultModel;
        boolean listModelJavaLangObjectNull = false;
        boolean resultModelJavaLangObjectNull = false;
        UnitConverterFragment listModel = mListModel;
        boolean tipModelJavaLangObjectNull = false;
        CalculatorViewModel2 tipModel = mTipModel;



        // Source ids from the constructor: 1 is resetPanel, 2 mboundView2, 3 rootPanel, 4
        // itemContainer, 5 mboundView10, 6 inputField, 7 mboundView14.
        switch(sourceId) {
            case 1: {
                tipModelJavaLangObjectNull = (tipModel) != (null);
                if (tipModelJavaLangObjectNull) {


                    tipModel.markDrawerOpen();
                }
                break;
            }
            // Toggles the name of Calculator.UNIT_CONVERTER in the result model. If that changes
            // the list from getFavorites, onChangeConverterList sets 0x1 and the next bind swaps
            // the two markers.
            case 2: {
                resultModelJavaLangObjectNull = (resultModel) != (null);
                if (resultModelJavaLangObjectNull) {
                    Calculator convertCalsToString = Calculator.UNIT_CONVERTER;
                    if (convertCalsToString != null) {
                        convertCalsToString.name();
                    resultModel.toggleFavorite(convertCalsToString.name());
                }
                }
                break;
            }
            // Cases 3 to 7 all call the list model, so while it is unset those five views ignore
            // clicks.
            case 3: {
                listModelJavaLangObjectNull = (listModel) != (null);
                if (listModelJavaLangObjectNull) {


                    listModel.showClearConfirm();
                }
                break;
            }
            case 4: {
                listModelJavaLangObjectNull = (listModel) != (null);
                if (listModelJavaLangObjectNull) {


                    listModel.showToUnitList();
                }
                break;
            }
            case 5: {
                listModelJavaLangObjectNull = (listModel) != (null);
                if (listModelJavaLangObjectNull) {


                    listModel.showCategoryList();
                }
                break;
            }
            case 6: {
                listModelJavaLangObjectNull = (listModel) != (null);
                if (listModelJavaLangObjectNull) {


                    listModel.showUnitTypeSelector();
                }
                break;
            }
            case 7: {
                listModelJavaLangObjectNull = (listModel) != (null);
                if (listModelJavaLangObjectNull) {


                    listModel.showFromUnitList();
                }
                break;
            }
        }
    }
    /**
     * Starts as all ones, but the constructor's invalidateAll overwrites it with 0x2000. Apart
     * from this initializer, every read and write of the field in this class happens inside
     * synchronized(this).
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): converterList
        flag 1 (0x2L): iconDrawable
        flag 2 (0x4L): valueText
        flag 3 (0x8L): unitText
        flag 4 (0x10L): labelText
        flag 5 (0x20L): subtitleText
        flag 6 (0x40L): secondIconDrawable
        flag 7 (0x80L): titleText
        flag 8 (0x100L): hintText
        flag 9 (0x200L): resultModel
        flag 10 (0x400L): listModel
        flag 11 (0x800L): tipModel
        flag 12 (0x1000L): itemModel
        flag 13 (0x2000L): set by invalidateAll
        flags 14-17 (0x4000L-0x20000L): branches of the converter list check
    flag mapping end*/
}
