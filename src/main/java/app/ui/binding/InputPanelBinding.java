/*
 * Binds a panel layout to four variables: a fragment and three view models. Setters store a
 * variable, raise its bit in mDirtyFlags and request a rebind, and the LiveData callbacks raise
 * one bit per field. executeBindings then rereads only the values whose masks those bits hit and
 * pushes them into the views. Five click handlers share onItemClick, which routes each handler id
 * to the current fragment or model and skips the call when that variable is null. All bits are
 * read and cleared under the instance lock, so a change that lands during a pass triggers another
 * pass.
 */
package app.ui.binding;

public class InputPanelBinding extends app.ui.binding.ResultBindingBase implements app.listener.ClickHandler.ClickListener {

    /**
     * There are no included layouts, so mapBindings has no nested bindings to create.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * These views have an id but no binding tag. mapBindings places them at indices 11 and 12 of
     * the bindings array, and the constructor hands both to the base class.
     */
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zensatia.calculator.R.id.header, 11);
        sViewsWithIds.put(com.zensatia.calculator.R.id.icon_clear, 12);
    }

    // views
    public final android.widget.RelativeLayout headerRow;

    public final com.zensatia.calculator.view.InputText inputField;

    public final android.widget.RelativeLayout historyRow;

    public final android.view.View dividerView1;

    public final android.view.View dividerView2;

    public final android.widget.TextView titleView;

    public final android.widget.LinearLayout listContainer;

    public final android.widget.TextView appIconView;
    // listeners
    public final android.view.View.OnClickListener historyClick;
    /**
     * Together with historyClick, these are the panel's five click listeners. onItemClick routes
     * them by the id each was built with: historyClick (4) is set on listContainer and shows
     * automobile types, inputClick (2) on historyRow toggles the favorite, labelClick (5) on
     * inputField shows price input, titleClick (3) on mainLayout shows the clear confirmation, and
     * subtitleClick (1) on actionLayout calls markDrawerOpen.
     */
    public final android.view.View.OnClickListener inputClick;
    public final android.view.View.OnClickListener labelClick;
    public final android.view.View.OnClickListener titleClick;
    public final android.view.View.OnClickListener subtitleClick;

    /**
     * Bit 0x40 is in none of the masks tested in executeBindings, so a new fragment changes no
     * view. The field is only read by onItemClick cases 3 to 5 when a click arrives.
     */
    @Override
    public void setResultModel(app.calc.screen.AutomobileTaxFragment ResultModel) {
        this.mResultModel = ResultModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // requestRebind schedules executeBindings instead of running it at once, so several
        // setters called in a row are applied in one pass.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * This model feeds no binding expression either. Bit 0x80 only marks the change, and
     * onItemClick case 1 calls markDrawerOpen on whichever model is current at click time.
     */
    @Override
    public void setCommonModel(app.viewmodel.CalculatorViewModel2 CommonModel) {
        this.mCommonModel = CommonModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setAllowanceModel(app.viewmodel.SettingsViewModel AllowanceModel) {
        // Bit 0x20 reruns the favorites check (mask 0x222) against the new model's favorites.
        this.mAllowanceModel = AllowanceModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Bit 0x100 is in masks 0x301, 0x304, 0x308 and 0x310. A new text model therefore rereads and
     * re-registers all four of its LiveData (tax amount, type label, background and price text) in
     * one pass.
     */
    @Override
    public void setTextModel(app.viewmodel.AutomobileTaxViewModel TextModel) {
        this.mTextModel = TextModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots are 0 title, 1 favorites, 2 subtitle, 3 icon and 4 input field. Each must match the
        // updateLiveDataRegistration index used in executeBindings.
        switch (localFieldId) {
            case 0:
                return onTitleChanged((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 1:
                return onHistoryChanged((androidx.lifecycle.MutableLiveData<java.util.List<String>>) object, fieldId);
            case 2:
                return onSubtitleChanged((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 3:
                return onIconChanged((androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 4:
                return onLabelChanged((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
        }
        // An unknown slot returns false, which tells the base class the change was not handled and
        // no rebind is requested.
        return false;
    }

    /**
     * Handles the favorites LiveData in slot 1. Only fieldId 0, the whole-value change a LiveData
     * reports, raises bit 0x2. Because 0x2 falls only inside mask 0x222, only the favorites check
     * and the two divider visibilities are redone.
     */
    public final boolean onHistoryChanged(androidx.lifecycle.MutableLiveData<java.util.List<String>> History, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized(this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
        }
        return false;
    }

    /**
     * Slot 3, the background drawable. Bit 0x8 matches only mask 0x308, so only bottomLayout's
     * background is reapplied.
     */
    public final boolean onIconChanged(androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> Icon, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized(this) {
                        mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
        }
        return false;
    }

    /**
     * Slot 4, the price text. Bit 0x10 matches only mask 0x310 and refreshes inputField's text.
     */
    public final boolean onLabelChanged(androidx.lifecycle.MutableLiveData<String> Label, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized(this) {
                        mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
        }
        return false;
    }

    /**
     * Slot 2, the type label. Bit 0x4 matches only mask 0x304 and refreshes appIconView's text.
     */
    public final boolean onSubtitleChanged(androidx.lifecycle.MutableLiveData<String> Subtitle, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized(this) {
                        mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
        }
        return false;
    }

    /**
     * Slot 0, the tax amount. Bit 0x1 matches only mask 0x301 and refreshes titleView. For
     * example, a new tax value sets 0x1, and 0x1 & 0x222 is 0, so the favorites lookup is skipped.
     */
    public final boolean onTitleChanged(androidx.lifecycle.MutableLiveData<String> Title, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }

    // Callback for ClickListener
    @Override
    public final void onItemClick(int index, android.view.View view) {
        // Each case copies its variable into a local before the null check, so a setter running on
        // another thread cannot null it between the check and the call. An id with no case here,
        // such as 0, does nothing.
        switch (index) {
            case 1:
                {
                    app.viewmodel.CalculatorViewModel2 commonModel = mCommonModel;
                    if (commonModel != null) {
                        commonModel.markDrawerOpen();
                    }
                    return;
                }
            case 2:
                {
                    app.viewmodel.SettingsViewModel allowanceModel = mAllowanceModel;
                    if (allowanceModel != null) {
                        // The enum constant's name is passed, which is the same string the favorites
                        // check looks for.
                        com.zensatia.calculator.type.Calculator calculator = com.zensatia.calculator.type.Calculator.AUTOMOBILE_TAX_CALCULATOR;
                        if (calculator != null) {
                            allowanceModel.toggleFavorite(calculator.name());
                        }
                    }
                    return;
                }
            case 3:
                {
                    app.calc.screen.BaseDialogFragment resultModel = mResultModel;
                    if (resultModel != null) {
                        resultModel.showClearConfirm();
                    }
                    return;
                }
            case 4:
                {
                    app.calc.screen.AutomobileTaxFragment resultModel = mResultModel;
                    if (resultModel != null) {
                        resultModel.showAutomobileTypes();
                    }
                    return;
                }
            case 5:
                {
                    app.calc.screen.AutomobileTaxFragment resultModel = mResultModel;
                    if (resultModel != null) {
                        resultModel.showPriceInput();
                    }
                    return;
                }
        }
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing the flags under the lock means setters and LiveData callbacks that
        // fire during this pass set fresh bits. A later pass then picks those bits up instead of
        // losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dividerViewBottomVisible = 0;
        int dividerViewTopVisible = 0;
        android.graphics.drawable.Drawable iconIG = null;
        java.lang.String titleT = null;
        java.lang.String subtitleT = null;
        java.util.List<java.lang.String> historyT = null;
        java.lang.String inputFieldIT1T = null;
        // AllowanceModel
        app.viewmodel.SettingsViewModel allowanceModel = mAllowanceModel;
        // AllowanceModel != null
        boolean allowanceModelJavaLangObjectNull = false;
        // TextModel.Title
        androidx.lifecycle.LiveData<java.lang.String> titleTextModelT1 = null;
        // TextModel
        app.viewmodel.AutomobileTaxViewModel textModel = mTextModel;
        // TextModel.Subtitle
        androidx.lifecycle.LiveData<java.lang.String> subtitleTextModelT1 = null;
        // TextModel.InputField
        androidx.lifecycle.LiveData<java.lang.String> inputFieldTextModelT = null;
        // TextModel.Icon
        androidx.lifecycle.LiveData<android.graphics.drawable.Drawable> iconTextModelT = null;
        // AllowanceModel.History
        androidx.lifecycle.LiveData<java.util.List<java.lang.String>> historyAllowanceModelT = null;
        boolean historyAllowanceModelGetHistoryContainsAutomobileTaxCalculatorName = false;

        // Mask 0x222 is favorites (0x2), AllowanceModel (0x20) or full bind (0x200). A null model,
        // null LiveData or null list all leave the contains flag false.
        if ((dirtyFlags & 0x222L) != 0) {
            // read AllowanceModel != null
            allowanceModelJavaLangObjectNull = (allowanceModel) != (null);
            if (allowanceModelJavaLangObjectNull) {
                // read AllowanceModel.getFavorites()
                historyAllowanceModelT = allowanceModel.getFavorites();
            }
            // Registering slot 1 even with a null LiveData drops the observer on a previous
            // model's favorites, so that list no longer calls onHistoryChanged.
            updateLiveDataRegistration(1, historyAllowanceModelT);


            if (historyAllowanceModelT != null) {
                // read AllowanceModel.getFavorites().getValue()
                historyT = historyAllowanceModelT.getValue();
            }


            if (historyT != null) {
                // read AllowanceModel.getFavorites().getValue().contains(Calculator.AUTOMOBILE_TAX_CALCULATOR.name())
                historyAllowanceModelGetHistoryContainsAutomobileTaxCalculatorName = historyT.contains(com.zensatia.calculator.type.Calculator.AUTOMOBILE_TAX_CALCULATOR.name());
            }
        }
        if ((dirtyFlags & 0x222L) != 0) {
            if(historyAllowanceModelGetHistoryContainsAutomobileTaxCalculatorName) {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x1000L;
            }
        }
        // Each TextModel block follows the same pattern. Its mask joins the field's own bit with
        // 0x100 (new model) and 0x200 (full bind). The LiveData is fetched from the current model,
        // registered in the slot its change handler expects, and its value is read. A null model
        // or LiveData leaves the value null, so the view is cleared.
        if ((dirtyFlags & 0x301L) != 0) {
            // read TextModel.getTaxAmount()
            titleTextModelT1 = null;
            if (textModel != null) {
                titleTextModelT1 = textModel.getTaxAmount();
            }
            updateLiveDataRegistration(0, titleTextModelT1);


            if (titleTextModelT1 != null) {
                // read TextModel.getTaxAmount().getValue()
                titleT = titleTextModelT1.getValue();
            }
        }
        // Slot 3 here must match the case in onFieldChange that calls onIconChanged.
        if ((dirtyFlags & 0x308L) != 0) {
            // read TextModel.getBackground()
            iconTextModelT = null;
            if (textModel != null) {
                iconTextModelT = textModel.getBackground();
            }
            updateLiveDataRegistration(3, iconTextModelT);


            if (iconTextModelT != null) {
                // read TextModel.getBackground().getValue()
                iconIG = iconTextModelT.getValue();
            }
        }
        // Exactly one divider is visible. Favorites containing "AUTOMOBILE_TAX_CALCULATOR" give
        // dividerView1 INVISIBLE and dividerView2 VISIBLE. A null model, null LiveData or a list
        // without that name gives VISIBLE and INVISIBLE. INVISIBLE keeps the view's space in the
        // layout, unlike GONE.
        if ((dirtyFlags & 0x222L) != 0) {
            // listed ? View.INVISIBLE : View.VISIBLE
            dividerViewTopVisible = ((historyAllowanceModelGetHistoryContainsAutomobileTaxCalculatorName) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            // listed ? View.VISIBLE : View.INVISIBLE
            dividerViewBottomVisible = ((historyAllowanceModelGetHistoryContainsAutomobileTaxCalculatorName) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0x304L) != 0) {
            // read TextModel.getTypeLabel()
            subtitleTextModelT1 = null;
            if (textModel != null) {
                subtitleTextModelT1 = textModel.getTypeLabel();
            }
            updateLiveDataRegistration(2, subtitleTextModelT1);


            if (subtitleTextModelT1 != null) {
                // read TextModel.getTypeLabel().getValue()
                subtitleT = subtitleTextModelT1.getValue();
            }
        }
        if ((dirtyFlags & 0x310L) != 0) {
            // read TextModel.getPriceText()
            inputFieldTextModelT = null;
            if (textModel != null) {
                inputFieldTextModelT = textModel.getPriceText();
            }
            updateLiveDataRegistration(4, inputFieldTextModelT);


            if (inputFieldTextModelT != null) {
                // read TextModel.getPriceText().getValue()
                inputFieldIT1T = inputFieldTextModelT.getValue();
            }
        }
        // Listeners never change after construction, so they are attached only on the full bind.
        if ((dirtyFlags & 0x200L) != 0) {

            this.mainLayout.setOnClickListener(this.titleClick);
            this.inputField.setOnClickListener(this.labelClick);
            this.historyRow.setOnClickListener(this.inputClick);
            this.listContainer.setOnClickListener(this.historyClick);
            this.actionLayout.setOnClickListener(this.subtitleClick);
        }
        // Views are written only after every value has been read, each under the same mask used to
        // read it. A view is touched only when its value was recomputed in this pass.
        if ((dirtyFlags & 0x310L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputField, inputFieldIT1T);
        }
        if ((dirtyFlags & 0x222L) != 0) {

            this.dividerView1.setVisibility(dividerViewTopVisible);
            this.dividerView2.setVisibility(dividerViewBottomVisible);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleT);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appIconView, subtitleT);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // A null drawable here clears bottomLayout's background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.bottomLayout, iconIG);
        }
    }

    /**
     * Stays true from construction, when invalidateAll sets 0x200, until executeBindings clears
     * the bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    /**
     * mapBindings walks the inflated tree and fills a 13-entry array. Tagged views go to their tag
     * index, and the two id-only views go to 11 and 12.
     */
    public InputPanelBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * The 5 passed up is the number of LiveData slots, 0 to 4, shared by
     * updateLiveDataRegistration and onFieldChange. The count and those indices must stay in step.
     */
    public InputPanelBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View view, Object[] bindings) {
        super(bindingComponent, view, 5
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.view.View) bindings[12]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            );
        // Clearing each tag removes the marker mapBindings used to find the view, which leaves the
        // tag free for other uses.
        this.mainLayout.setTag(null);
        this.headerRow = (android.widget.RelativeLayout) bindings[0];
        this.headerRow.setTag(null);
        this.inputField = (com.zensatia.calculator.view.InputText) bindings[10];
        this.inputField.setTag(null);
        this.historyRow = (android.widget.RelativeLayout) bindings[2];
        this.historyRow.setTag(null);
        this.dividerView1 = (android.view.View) bindings[3];
        this.dividerView1.setTag(null);
        this.dividerView2 = (android.view.View) bindings[4];
        this.dividerView2.setTag(null);
        this.titleView = (android.widget.TextView) bindings[7];
        this.titleView.setTag(null);
        this.listContainer = (android.widget.LinearLayout) bindings[8];
        this.listContainer.setTag(null);
        this.appIconView = (android.widget.TextView) bindings[9];
        this.appIconView.setTag(null);
        this.actionLayout.setTag(null);
        this.bottomLayout.setTag(null);
        // setRootTag links the root view to this binding, so the binding can later be looked up
        // from the view.
        setRootTag(view);
        // listeners
        historyClick = new app.listener.ClickHandler(this, 4); // listener 4
        // The listeners are built after the views are assigned, so they already exist when the
        // first pass attaches them.
        inputClick = new app.listener.ClickHandler(this, 2); // listener 2
        labelClick = new app.listener.ClickHandler(this, 5); // listener 5
        titleClick = new app.listener.ClickHandler(this, 3); // listener 3
        subtitleClick = new app.listener.ClickHandler(this, 1); // listener 1
        // Replaces the all-ones initial flag value with 0x200. Since 0x200 is in every mask, the
        // first pass reads every value and attaches the listeners.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning instead of OR-ing is enough, because 0x200 alone already selects every
            // block in executeBindings.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    // dirty flag
    public long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
    /* flag mapping
        0x1L: TextModel.TaxAmount
        0x2L: AllowanceModel.Favorites
        0x4L: TextModel.TypeLabel
        0x8L: TextModel.Background
        0x10L: TextModel.PriceText
        0x20L: AllowanceModel
        0x40L: ResultModel
        0x80L: CommonModel
        0x100L: TextModel
        0x200L: listeners and all bindings
        0x400L - 0x2000L: branches of the favorites check
    */

    /**
     * No BR ids are generated, so no variable is set by id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
