/*
 * Binds a world-time screen to a settings model's favorites and a world-time model's selected ids,
 * and routes clicks on three layouts to a handler, the settings model or the screen. Setters and
 * LiveData changes set bits in mDirtyFlags and request a rebind. executeBindings() takes and
 * clears the bits under the lock and runs only the blocks whose masks match. Favorites choose
 * which of dividerView3 and iconClearView is visible, and the selected-id LiveData is handed to
 * the list. The 0x40 bit from invalidateAll() appears in every mask, forcing a full pass that also
 * attaches the listeners.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Bits in mDirtyFlags: 0x1 favorites slot, 0x2 selected-ids slot, 0x4 settings model, 0x8 screen,
 * 0x10 handler, 0x20 world-time model, 0x40 full invalidate.
 */
public class WorldTimeItemBinding extends CalculatorBaseBinding2 implements app.listener.ClickHandler.ClickListener {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // views without binding expressions, mapped to their binding indices
    static {
        sViewsWithIds.put(com.zensatia.calculator.R.id.header, 7);
        sViewsWithIds.put(com.zensatia.calculator.R.id.icon_clear, 8);
    }

    /**
     * Taken from bindings[0]; nothing is bound to it here beyond clearing its tag.
     */
    public final RelativeLayout headerRow;

    /**
     * A click here toggles this screen in favorites, through case 2.
     */
    public final RelativeLayout inputRow;

    /**
     * INVISIBLE while the world-time screen is a favorite, VISIBLE otherwise.
     */
    public final View dividerView3;

    /**
     * The opposite of dividerView3: VISIBLE only while the screen is a favorite.
     */
    public final View iconClearView;

    /**
     * Id 2 matches the favorite-toggle case of onItemClick; attached to inputRow.
     */
    public final View.OnClickListener onHeaderClickListener;

    /**
     * Id 1 matches the markDrawerOpen case; attached to bottomLayout.
     */
    public final View.OnClickListener onIconClickListener;

    /**
     * Id 3 matches the showClearConfirm case; attached to rootLayout.
     */
    public final View.OnClickListener onInputClickListener;

    public WorldTimeItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 9-slot array; indices 7 and 8 come from sViewsWithIds, and the other
        // constructor reads all nine.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public WorldTimeItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[5], (android.widget.RelativeLayout) bindings[7], (android.view.View) bindings[8], (android.widget.RelativeLayout) bindings[1], (androidx.recyclerview.widget.RecyclerView) bindings[6]
        );
        this.rootLayout.setTag(null);
        this.headerRow = (android.widget.RelativeLayout) bindings[0];
        this.headerRow.setTag(null);
        this.inputRow = (android.widget.RelativeLayout) bindings[2];
        this.inputRow.setTag(null);
        this.dividerView3 = (android.view.View) bindings[3];
        this.dividerView3.setTag(null);
        this.iconClearView = (android.view.View) bindings[4];
        this.iconClearView.setTag(null);
        this.bottomLayout.setTag(null);
        this.listView.setTag(null);
        setRootTag(root);
        // listeners
        onHeaderClickListener = new app.listener.ClickHandler(this, 2);
        onIconClickListener = new app.listener.ClickHandler(this, 1);
        onInputClickListener = new app.listener.ClickHandler(this, 3);
        // Replaces the all-ones start value of mDirtyFlags with 0x40, so the first executeBindings() pass runs
        // every branch.
        invalidateAll();
    }

    /**
     * Replaces all pending bits with the invalidate bit and schedules a rebind, so the next pass
     * reregisters both LiveData slots and reattaches the listeners.
     */
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone is enough, because every mask in executeBindings() includes it.
                mDirtyFlags = 0x40L;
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
     * True while any dirty bit remains; executeBindings() clears them all at its start.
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
        // Slot 0 is the favorites list and slot 1 the selected-id list, matching
        // updateLiveDataRegistration in executeBindings(), whatever the handler names say.
        switch (localFieldId) {
            case 0 :
                return onChangeCourseNames((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeHint((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the id a LiveData value change arrives with, sets the slot bit and returns
     * true to request a rebind.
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
     * Bit 0x2 reaches only mask 0x62, which rereads the selected ids and rebinds the list.
     */
    public final boolean onChangeHint(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>> Hint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(app.calc.screen.WorldTimeFragment ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // executeBindings() never tests 0x8 or 0x10. The view model and handler are read only at click time.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Bit 0x10 is in no mask, so the new handler takes effect only at the next case-1 click.
     */
    @Override
    public void setHandler(app.viewmodel.CalculatorViewModel2 Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * Bit 0x4 lies in mask 0x45, rerunning the favorites read and both visibility updates.
     */
    @Override
    public void setCalculatorModel(app.viewmodel.SettingsViewModel CalculatorModel) {
        this.mCalculatorModel = CalculatorModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Bit 0x20 lies in mask 0x62, so a new model reregisters its selected-id LiveData and rebinds
     * the list.
     */
    @Override
    public void setUnitPriceModel(app.viewmodel.WorldTimeViewModel UnitPriceModel) {
        this.mUnitPriceModel = UnitPriceModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Snapshots and clears the bits under the lock, so a change during the pass sets fresh bits
     * for another pass rather than being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.viewmodel.SettingsViewModel CalculatorModel = mCalculatorModel;
        androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>> UnitPriceModelUuids = null;
        int CalculatorModelFavoritesContainsCalculatorNameMIsFavoriteViewINVISIBLEViewVISIBLE = 0;
        int CalculatorModelFavoritesContainsCalculatorNameMIsFavoriteViewVISIBLEViewINVISIBLE = 0;
        androidx.lifecycle.LiveData<java.util.List<java.lang.String>> CalculatorModelFavorites = null;
        java.util.List<java.lang.String> UnitPriceModelUuidsGetValue = null;
        java.util.List<java.lang.String> CalculatorModelFavoritesGetValue = null;
        boolean CalculatorModelFavoritesContainsCalculatorNameMIsFavorite = false;
        app.viewmodel.WorldTimeViewModel UnitPriceModel = mUnitPriceModel;

        // 0x45 = 0x40 | 0x4 | 0x1: a full invalidate, a new settings model, or a favorites change.
        if ((dirtyFlags & 0x45L) != 0) {



                if (CalculatorModel != null) {
                    // read CalculatorModel.favorites
                    CalculatorModelFavorites = CalculatorModel.getFavorites();
                }
                // Registering slot 0 here lets later favorites edits come back through
                // onFieldChange case 0.
                updateLiveDataRegistration(0, CalculatorModelFavorites);


                if (CalculatorModelFavorites != null) {
                    // read CalculatorModel.favorites.getValue()
                    CalculatorModelFavoritesGetValue = CalculatorModelFavorites.getValue();
                }


                // A null model, LiveData or list leaves the flag false, so dividerView3 shows and
                // iconClearView hides.
                if (CalculatorModelFavoritesGetValue != null) {
                    // read CalculatorModel.favorites.getValue().contains(Calculator.WORLD_TIME_CONVERTER.name())
                    CalculatorModelFavoritesContainsCalculatorNameMIsFavorite = CalculatorModelFavoritesGetValue.contains(com.zensatia.calculator.type.Calculator.WORLD_TIME_CONVERTER.name());
                }
            if((dirtyFlags & 0x45L) != 0) {
                if(CalculatorModelFavoritesContainsCalculatorNameMIsFavorite) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }


                // read CalculatorModel.favorites.getValue().contains(Calculator.WORLD_TIME_CONVERTER.name()) ? View.INVISIBLE : View.VISIBLE
                CalculatorModelFavoritesContainsCalculatorNameMIsFavoriteViewINVISIBLEViewVISIBLE = ((CalculatorModelFavoritesContainsCalculatorNameMIsFavorite) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                // read CalculatorModel.favorites.getValue().contains(Calculator.WORLD_TIME_CONVERTER.name()) ? View.VISIBLE : View.INVISIBLE
                CalculatorModelFavoritesContainsCalculatorNameMIsFavoriteViewVISIBLEViewINVISIBLE = ((CalculatorModelFavoritesContainsCalculatorNameMIsFavorite) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // 0x62 = 0x40 | 0x20 | 0x2: a full invalidate, a new world-time model, or a change to the
        // selected ids.
        if ((dirtyFlags & 0x62L) != 0) {



                if (UnitPriceModel != null) {
                    // read UnitPriceModel.uuids
                    UnitPriceModelUuids = UnitPriceModel.getSelectedUuids();
                }
                // Slot 1 pairs with case 1 of onFieldChange, whose bit 0x2 reruns this block.
                updateLiveDataRegistration(1, UnitPriceModelUuids);


                if (UnitPriceModelUuids != null) {
                    // read UnitPriceModel.uuids.getValue()
                    UnitPriceModelUuidsGetValue = UnitPriceModelUuids.getValue();
                }
        }
        // Only invalidateAll() sets 0x40, so listeners are attached on the first pass and after
        // later invalidations.
        if ((dirtyFlags & 0x40L) != 0) {

            // With the ids given to each ClickHandler, a rootLayout click reaches case 3, an
            // inputRow click case 2 and a bottomLayout click case 1.
            this.rootLayout.setOnClickListener(onInputClickListener);
            this.inputRow.setOnClickListener(onHeaderClickListener);
            this.bottomLayout.setOnClickListener(onIconClickListener);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            // Example: if favorites holds Calculator.WORLD_TIME_CONVERTER.name(), dividerView3
            // turns INVISIBLE and iconClearView VISIBLE; if not, the two swap.
            this.dividerView3.setVisibility(CalculatorModelFavoritesContainsCalculatorNameMIsFavoriteViewINVISIBLEViewVISIBLE);
            this.iconClearView.setVisibility(CalculatorModelFavoritesContainsCalculatorNameMIsFavoriteViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // Receives the selected-id LiveData itself rather than its current value.
            app.timezone.RecyclerBindings.bindTextItems(this.listView, UnitPriceModelUuids);
        }
    }


    /**
     * Each case copies its target to a local and calls it only when non-null, so a click before
     * the matching setter does nothing.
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
                    boolean calculatorModelJavaLangObjectNull = false;
                    java.lang.String constantsCalculatorWORLD_TIME_CONVERTERName = null;
                    com.zensatia.calculator.type.Calculator constantsCalculatorWORLD_TIME_CONVERTER = com.zensatia.calculator.type.Calculator.WORLD_TIME_CONVERTER;



                    calculatorModelJavaLangObjectNull = (calculatorModel) != (null);
                    if (calculatorModelJavaLangObjectNull) {
                        if (constantsCalculatorWORLD_TIME_CONVERTER != null) {

                            constantsCalculatorWORLD_TIME_CONVERTER.name();
                            constantsCalculatorWORLD_TIME_CONVERTERName = constantsCalculatorWORLD_TIME_CONVERTER.name();

                            // Passes the same name string that executeBindings() checks for in
                            // favorites.
                            calculatorModel.toggleFavorite(constantsCalculatorWORLD_TIME_CONVERTERName);
                        }
                    }
                    break;
                }
            case 3:
                {
                    // mViewModel is read here as BaseDialogFragment.
                    app.calc.screen.BaseDialogFragment viewModel = mViewModel;
                    boolean viewModelJavaLangObjectNull = false;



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
