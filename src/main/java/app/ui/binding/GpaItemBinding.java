/*
 * Binds a GPA screen's header and list to LiveData from a settings model and a GPA model, and
 * routes clicks on three layouts to a handler, the settings model or the screen. Every setter and
 * LiveData change sets a bit in mDirtyFlags and requests a rebind. executeBindings() then takes
 * and clears those bits under the lock and refreshes only the views whose masks match. The
 * favorites list decides which of two views is visible, while the GPA model feeds two texts, a
 * background and the grade-point list. The 0x200 bit from invalidateAll() is part of every mask,
 * so it forces a full pass that also attaches the click listeners.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Bit layout of mDirtyFlags: 0x1 to 0x10 are the five LiveData slots, 0x20 the settings model,
 * 0x40 the screen, 0x80 the handler, 0x100 the GPA model and 0x200 a full invalidate.
 */
public class GpaItemBinding extends CalculatorListBinding implements app.listener.ClickHandler.ClickListener {
    /**
     * Null since the layout has no included bound layouts for mapBindings to resolve.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Shared by all instances and filled once by the static block before any constructor reads it.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // views without binding expressions, mapped to their binding indices
    static {
        sViewsWithIds.put(com.zensatia.calculator.R.id.header, 10);
        sViewsWithIds.put(com.zensatia.calculator.R.id.icon_clear, 11);
        sViewsWithIds.put(com.zensatia.calculator.R.id.input, 12);
    }

    /**
     * Taken from bindings[0]; nothing is bound to it here beyond clearing its tag.
     */
    public final RelativeLayout headerRow;

    /**
     * A click here toggles the GPA screen in favorites, through onHeaderClickListener and case 2.
     */
    public final RelativeLayout inputRow;

    /**
     * Visible only while the GPA screen is not a favorite.
     */
    public final View iconClearView;

    /**
     * Visible only while the GPA screen is a favorite, the opposite of iconClearView.
     */
    public final View dividerView2;

    /**
     * Shows the current gpaText value.
     */
    public final TextView headerText;

    /**
     * Shows the current creditsText value.
     */
    public final TextView headerSubtitle;

    /**
     * Id 2 matches the favorite-toggle case of onItemClick; attached to inputRow.
     */
    public final View.OnClickListener onHeaderClickListener;

    /**
     * Id 3 matches the showClearConfirm case; attached to rootLayout.
     */
    public final View.OnClickListener onIconClickListener;

    /**
     * Id 1 matches the markDrawerOpen case; attached to bottomLayout.
     */
    public final View.OnClickListener onInputClickListener;

    public GpaItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 13-slot array; the other constructor reads indices 0 to 12, with 10,
        // 11 and 12 placed by the ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public GpaItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed LiveData slots, matching local field ids 0 to 4 in
        // onFieldChange and executeBindings().
        super(bindingComponent, root, 5
            , (android.widget.RelativeLayout) bindings[5], (androidx.recyclerview.widget.RecyclerView) bindings[9], (android.widget.RelativeLayout) bindings[10], (android.view.View) bindings[11], (android.widget.RelativeLayout) bindings[12], (android.widget.RelativeLayout) bindings[1], (android.widget.LinearLayout) bindings[6]
        );
        // Each view's tag is reset to null once the view has been taken from bindings.
        this.rootLayout.setTag(null);
        this.listView.setTag(null);
        this.headerRow = (android.widget.RelativeLayout) bindings[0];
        this.headerRow.setTag(null);
        this.inputRow = (android.widget.RelativeLayout) bindings[2];
        this.inputRow.setTag(null);
        this.iconClearView = (android.view.View) bindings[3];
        this.iconClearView.setTag(null);
        this.dividerView2 = (android.view.View) bindings[4];
        this.dividerView2.setTag(null);
        this.headerText = (android.widget.TextView) bindings[7];
        this.headerText.setTag(null);
        this.headerSubtitle = (android.widget.TextView) bindings[8];
        this.headerSubtitle.setTag(null);
        this.bottomLayout.setTag(null);
        this.buttonLayout.setTag(null);
        // Ties root to this binding so the binding can be found from the view.
        setRootTag(root);
        // listeners
        onHeaderClickListener = new app.listener.ClickHandler(this, 2);
        onIconClickListener = new app.listener.ClickHandler(this, 3);
        onInputClickListener = new app.listener.ClickHandler(this, 1);
        // Replaces the all-ones start value of mDirtyFlags with 0x200. Java runs that field
        // initializer after the super constructor and before this body, so the first executeBindings() pass runs
        // every branch, including attaching the click listeners.
        invalidateAll();
    }

    /**
     * Drops any pending bits in favor of the single invalidate bit and schedules a rebind, so the
     * next pass rereads both models, reregisters all five LiveData slots and reattaches the click
     * listeners.
     */
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x200 alone is enough: every branch mask in executeBindings()
                // includes it.
                mDirtyFlags = 0x200L;
        }
        // Called after the lock is released, so scheduling the rebind does not run while holding
        // this object's monitor.
        requestRebind();
    }

    /**
     * No BR ids are generated, so no variable is set by id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false reports the id as unhandled; no field changes.
        return false;
    }

    /**
     * True while any bit is set, whether from a setter, a LiveData change or invalidateAll();
     * executeBindings() clears them at its start.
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

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the updateLiveDataRegistration slots in executeBindings(), whatever the handler
        // names say: 0 favorites, 1 background drawable, 2 GPA text, 3 grade points, 4 credits
        // text.
        switch (localFieldId) {
            case 0 :
                return onChangeCourseNames((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeIcon((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onChangeTitle((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3 :
                return onChangeGradePoints((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 4 :
                return onChangeHint((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * A LiveData value change arrives with fieldId 0; only then is the slot's bit set and true
     * returned so a rebind follows, and any other fieldId is ignored.
     */
    public final boolean onChangeCourseNames(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>> CourseNames, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 reaches only the 0x302 branch, which rereads the background drawable.
     */
    public final boolean onChangeIcon(androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> Icon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 reruns only the gpaText read and the headerText update.
     */
    public final boolean onChangeTitle(androidx.lifecycle.MutableLiveData<java.lang.String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 reregisters gradePoints and rebinds the list.
     */
    public final boolean onChangeGradePoints(androidx.lifecycle.MutableLiveData<java.util.List<com.zensatia.calculator.model.GradePoint>> GradePoints, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 refreshes headerSubtitle from creditsText.
     */
    public final boolean onChangeHint(androidx.lifecycle.MutableLiveData<java.lang.String> Hint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(app.calc.screen.GpaFragment ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // No mask in executeBindings() tests 0x40 or 0x80. mViewModel and mHandler are read only when a
            // click arrives, so replacing them rebinds no views.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Bit 0x80 matches no mask either, so the new handler only changes what a later case-1 click
     * calls.
     */
    @Override
    public void setHandler(app.viewmodel.CalculatorViewModel2 Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * Bit 0x20 lies in mask 0x221, so a new settings model reruns the favorites read and both
     * visibility updates.
     */
    @Override
    public void setCalculatorModel(app.viewmodel.SettingsViewModel CalculatorModel) {
        this.mCalculatorModel = CalculatorModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Bit 0x100 lies in 0x302, 0x304, 0x308 and 0x310, so a new GPA model rereads and reregisters
     * all four of its LiveData.
     */
    @Override
    public void setUnitPriceModel(app.viewmodel.GpaViewModel UnitPriceModel) {
        this.mUnitPriceModel = UnitPriceModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Model fields are copied into locals once, and each block below reads only the LiveData its
     * mask covers, leaving unrelated views untouched.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits in one locked step means a change landing mid-pass sets
            // fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.viewmodel.SettingsViewModel CalculatorModel = mCalculatorModel;
        androidx.lifecycle.LiveData<java.util.List<java.lang.String>> CalculatorModelFavorites = null;
        int CalculatorModelFavoritesContainsCalculatorNameMIsFavoriteViewINVISIBLEViewVISIBLE = 0;
        java.util.List<java.lang.String> CalculatorModelFavoritesGetValue = null;
        boolean CalculatorModelFavoritesContainsCalculatorNameMIsFavorite = false;
        java.lang.String UnitPriceModelCreditsTextGetValue = null;
        android.graphics.drawable.Drawable UnitPriceModelBackgroundDrawableGetValue = null;
        java.lang.String UnitPriceModelGpaTextGetValue = null;
        int CalculatorModelFavoritesContainsCalculatorNameMIsFavoriteViewVISIBLEViewINVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.util.List<com.zensatia.calculator.model.GradePoint>> UnitPriceModelGradePoints = null;
        java.util.List<com.zensatia.calculator.model.GradePoint> UnitPriceModelGradePointsGetValue = null;
        app.viewmodel.GpaViewModel UnitPriceModel = mUnitPriceModel;
        androidx.lifecycle.LiveData<android.graphics.drawable.Drawable> UnitPriceModelBackgroundDrawable = null;
        androidx.lifecycle.LiveData<java.lang.String> UnitPriceModelGpaText = null;
        androidx.lifecycle.LiveData<java.lang.String> UnitPriceModelCreditsText = null;

        // 0x221 = 0x200 | 0x20 | 0x1: a full invalidate, a new settings model, or a change to the
        // favorites list.
        if ((dirtyFlags & 0x221L) != 0) {



                if (CalculatorModel != null) {
                    // read CalculatorModel.favorites
                    CalculatorModelFavorites = CalculatorModel.getFavorites();
                }
                // Registered before the value is read, so slot 0 tracks the current model's
                // favorites and later edits return through onChangeCourseNames.
                updateLiveDataRegistration(0, CalculatorModelFavorites);


                if (CalculatorModelFavorites != null) {
                    // read CalculatorModel.favorites.getValue()
                    CalculatorModelFavoritesGetValue = CalculatorModelFavorites.getValue();
                }


                // A null model, LiveData or list leaves the flag false, which shows iconClearView
                // and hides dividerView2.
                if (CalculatorModelFavoritesGetValue != null) {
                    // read CalculatorModel.favorites.getValue().contains(Calculator.GPA_CALCULATOR.name())
                    CalculatorModelFavoritesContainsCalculatorNameMIsFavorite = CalculatorModelFavoritesGetValue.contains(com.zensatia.calculator.type.Calculator.GPA_CALCULATOR.name());
                }
            if((dirtyFlags & 0x221L) != 0) {
                if(CalculatorModelFavoritesContainsCalculatorNameMIsFavorite) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
            }


                // read CalculatorModel.favorites.getValue().contains(Calculator.GPA_CALCULATOR.name()) ? View.INVISIBLE : View.VISIBLE
                CalculatorModelFavoritesContainsCalculatorNameMIsFavoriteViewINVISIBLEViewVISIBLE = ((CalculatorModelFavoritesContainsCalculatorNameMIsFavorite) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                // read CalculatorModel.favorites.getValue().contains(Calculator.GPA_CALCULATOR.name()) ? View.VISIBLE : View.INVISIBLE
                CalculatorModelFavoritesContainsCalculatorNameMIsFavoriteViewVISIBLEViewINVISIBLE = ((CalculatorModelFavoritesContainsCalculatorNameMIsFavorite) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // 0x31e joins the invalidate bit, the GPA model bit and all four GPA slots; each inner
        // mask pairs 0x200 and 0x100 with one slot bit, e.g. 0x304 = 0x200 | 0x100 | 0x4, so a
        // gpaText change alone rereads only gpaText.
        if ((dirtyFlags & 0x31eL) != 0) {
            if ((dirtyFlags & 0x302L) != 0) {



                    if (UnitPriceModel != null) {
                        // read UnitPriceModel.backgroundDrawable
                        UnitPriceModelBackgroundDrawable = UnitPriceModel.getBackgroundDrawable();
                    }
                    // Slot 1 pairs with case 1 of onFieldChange, whose bit 0x2 reruns this same
                    // branch.
                    updateLiveDataRegistration(1, UnitPriceModelBackgroundDrawable);


                    if (UnitPriceModelBackgroundDrawable != null) {
                        // read UnitPriceModel.backgroundDrawable.getValue()
                        UnitPriceModelBackgroundDrawableGetValue = UnitPriceModelBackgroundDrawable.getValue();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {



                    if (UnitPriceModel != null) {
                        // read UnitPriceModel.gpaText
                        UnitPriceModelGpaText = UnitPriceModel.getGpaText();
                    }
                    updateLiveDataRegistration(2, UnitPriceModelGpaText);


                    if (UnitPriceModelGpaText != null) {
                        // read UnitPriceModel.gpaText.getValue()
                        UnitPriceModelGpaTextGetValue = UnitPriceModelGpaText.getValue();
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {



                    if (UnitPriceModel != null) {
                        // read UnitPriceModel.gradePoints
                        UnitPriceModelGradePoints = UnitPriceModel.getGradePoints();
                    }
                    // The LiveData reference is kept past this block because the list binding
                    // below takes it rather than its value.
                    updateLiveDataRegistration(3, UnitPriceModelGradePoints);


                    if (UnitPriceModelGradePoints != null) {
                        // read UnitPriceModel.gradePoints.getValue()
                        UnitPriceModelGradePointsGetValue = UnitPriceModelGradePoints.getValue();
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {



                    if (UnitPriceModel != null) {
                        // read UnitPriceModel.creditsText
                        UnitPriceModelCreditsText = UnitPriceModel.getCreditsText();
                    }
                    updateLiveDataRegistration(4, UnitPriceModelCreditsText);


                    if (UnitPriceModelCreditsText != null) {
                        // read UnitPriceModel.creditsText.getValue()
                        UnitPriceModelCreditsTextGetValue = UnitPriceModelCreditsText.getValue();
                    }
            }
        }
        // Only invalidateAll() sets 0x200, so the listeners are attached on the first pass and
        // after later invalidations, never on model or LiveData changes.
        if ((dirtyFlags & 0x200L) != 0) {

            // With the ids given to each ClickHandler, a rootLayout click reaches case 3, an
            // inputRow click case 2 and a bottomLayout click case 1.
            this.rootLayout.setOnClickListener(onIconClickListener);
            this.inputRow.setOnClickListener(onHeaderClickListener);
            this.bottomLayout.setOnClickListener(onInputClickListener);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // Receives the gradePoints LiveData itself, not the value read above.
            app.timezone.RecyclerBindings.bindGradePointItems(this.listView, UnitPriceModelGradePoints);
        }
        if ((dirtyFlags & 0x221L) != 0) {

            // Example: if favorites holds Calculator.GPA_CALCULATOR.name(), the flag is true, so
            // iconClearView becomes INVISIBLE and dividerView2 VISIBLE; otherwise the two swap.
            this.iconClearView.setVisibility(CalculatorModelFavoritesContainsCalculatorNameMIsFavoriteViewINVISIBLEViewVISIBLE);
            this.dividerView2.setVisibility(CalculatorModelFavoritesContainsCalculatorNameMIsFavoriteViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // Gets null when the GPA model or its gpaText LiveData is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerText, UnitPriceModelGpaTextGetValue);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerSubtitle, UnitPriceModelCreditsTextGetValue);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // Runs on 0x302, so a new background drawable or GPA model updates only buttonLayout.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.buttonLayout, UnitPriceModelBackgroundDrawableGetValue);
        }
    }


    /**
     * Each case copies its target into a local and calls it only when non-null, so a click
     * arriving before the matching setter runs has no effect.
     */
    @Override
    public final void onItemClick(int type, View view) {
        switch(type) {
            case 1:
                {
                    boolean handlerJavaLangObjectNull = false;
                    app.viewmodel.CalculatorViewModel2 handler = mHandler;



                    handlerJavaLangObjectNull = (handler) != (null);
                    if (handlerJavaLangObjectNull) {

                        handler.markDrawerOpen();
                    }
                    break;
                }
            case 2:
                {
                    app.viewmodel.SettingsViewModel calculatorModel = mCalculatorModel;
                    java.lang.String constantsCalculatorGPA_CALCULATORName = null;
                    boolean calculatorModelJavaLangObjectNull = false;
                    com.zensatia.calculator.type.Calculator constantsCalculatorGPA_CALCULATOR = com.zensatia.calculator.type.Calculator.GPA_CALCULATOR;



                    calculatorModelJavaLangObjectNull = (calculatorModel) != (null);
                    if (calculatorModelJavaLangObjectNull) {
                        if (constantsCalculatorGPA_CALCULATOR != null) {

                            constantsCalculatorGPA_CALCULATOR.name();
                            constantsCalculatorGPA_CALCULATORName = constantsCalculatorGPA_CALCULATOR.name();

                            // Passes the same name string that executeBindings() looks for in
                            // favorites.
                            calculatorModel.toggleFavorite(constantsCalculatorGPA_CALCULATORName);
                        }
                    }
                    break;
                }
            case 3:
                {
                    boolean viewModelJavaLangObjectNull = false;
                    // mViewModel is read here as BaseDialogFragment, whatever screen type
                    // setViewModel stored.
                    app.calc.screen.BaseDialogFragment viewModel = mViewModel;



                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {

                        viewModel.showClearConfirm();
                    }
                    break;
                }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
