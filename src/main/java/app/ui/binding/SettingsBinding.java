/*
 * Binds a settings screen's rows, switches and text views to a settings view model and a display
 * model, in both directions. Seven LiveData values from the view model are observed in slots 0 to
 * 6. A change in one of them lands in onFieldChange, which ORs one bit into mDirtyFlags.
 * executeBindings later takes those bits and writes only the affected values into the views. User
 * input goes the other way: row clicks reach onItemClick, which calls a row method on the display
 * model, and switch toggles reach onItemChecked, which calls a setter on the view model.
 */
package app.ui.binding;

import android.view.View;

/**
 * Acts as both the binding and the callback target for every click and checked-change handler it
 * creates. Each user action comes back here tagged with the number its handler was built with.
 */
public class SettingsBinding extends BaseDisplayBinding implements app.listener.ClickHandler.ClickListener, app.listener.CheckedChangeHandler.CheckedListener {

    /**
     * Null means there are no included layouts, so mapBindings has nothing to resolve beyond this
     * layout's own views.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the bindings array. The static block puts the header at slot
     * 20, and the second constructor hands that view to the superclass.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    /**
     * Bit set of pending updates, laid out in the flag mapping at the end of the class. It starts
     * as all ones, but the constructor's invalidateAll replaces it with 0x200 before any binding
     * pass reads it.
     */
    public long mDirtyFlags = -1L;
    /**
     * Slots 0 to 19 of the bindings array fill these view fields one to one; slot 20 goes to the
     * superclass instead.
     */
    public final android.widget.RelativeLayout rowContainer;
    public final android.widget.RelativeLayout rowFirst;
    public final android.widget.Switch switchFirst;
    public final android.widget.RelativeLayout rowSecond;
    public final android.widget.TextView textFirst;
    public final android.widget.RelativeLayout rowThird;
    public final android.widget.RelativeLayout rowFourth;
    public final android.widget.RelativeLayout rowFifth;
    public final android.widget.RelativeLayout rowSixth;
    public final android.widget.TextView textSecond;
    public final android.widget.RelativeLayout rowSeventh;
    public final android.widget.RelativeLayout rowEighth;
    public final android.widget.LinearLayout layoutSection;
    public final android.widget.Switch switchSecond;
    public final android.widget.RelativeLayout rowNinth;
    public final android.widget.Switch switchThird;
    public final android.widget.RelativeLayout rowTenth;
    public final android.widget.TextView textThird;
    public final android.widget.Switch switchFourth;
    public final android.widget.Switch switchFifth;
    // Listeners
    public final android.view.View.OnClickListener mClickListener5;
    /**
     * The number in each listener field's name is the source id its handler is built with, and
     * onItemClick or onItemChecked switch on that id.
     */
    public final android.view.View.OnClickListener mClickListener13;
    public final android.view.View.OnClickListener mClickListener1;
    public final android.view.View.OnClickListener mClickListener9;
    public final android.widget.CompoundButton.OnCheckedChangeListener mCheckListener6;
    public final android.widget.CompoundButton.OnCheckedChangeListener mCheckListener2;
    public final android.view.View.OnClickListener mClickListener14;
    public final android.view.View.OnClickListener mClickListener10;
    public final android.widget.CompoundButton.OnCheckedChangeListener mCheckListener7;
    public final android.view.View.OnClickListener mClickListener15;
    public final android.view.View.OnClickListener mClickListener3;
    public final android.view.View.OnClickListener mClickListener11;
    public final android.widget.CompoundButton.OnCheckedChangeListener mCheckListener4;
    public final android.view.View.OnClickListener mClickListener12;
    public final android.widget.CompoundButton.OnCheckedChangeListener mCheckListener8;

    static {
        // Slot 20 sits just past the slots 0 to 19 used by the view fields, which is why
        // mapBindings is asked for 21 slots.
        sViewsWithIds.put(com.zensatia.calculator.R.id.header, 20);
    }

    /**
     * Collects the 21 views under root into an array, then defers to the array constructor so both
     * paths assign the fields the same way.
     */
    public SettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    public SettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 7 matches the seven LiveData observer slots, 0 to 6, that executeBindings registers
        // and onFieldChange dispatches on. Slot 20, the header, is cast to LinearLayout for the
        // superclass.
        super(bindingComponent, root, 7
            , (android.widget.LinearLayout) bindings[20]
            );
        this.rowContainer = (android.widget.RelativeLayout) bindings[0];
        // Each view has its tag cleared right after it is stored in its field.
        this.rowContainer.setTag(null);
        this.rowFirst = (android.widget.RelativeLayout) bindings[1];
        this.rowFirst.setTag(null);
        this.switchFirst = (android.widget.Switch) bindings[10];
        this.switchFirst.setTag(null);
        this.rowSecond = (android.widget.RelativeLayout) bindings[11];
        this.rowSecond.setTag(null);
        this.textFirst = (android.widget.TextView) bindings[12];
        this.textFirst.setTag(null);
        this.rowThird = (android.widget.RelativeLayout) bindings[13];
        this.rowThird.setTag(null);
        this.rowFourth = (android.widget.RelativeLayout) bindings[14];
        this.rowFourth.setTag(null);
        this.rowFifth = (android.widget.RelativeLayout) bindings[15];
        this.rowFifth.setTag(null);
        this.rowSixth = (android.widget.RelativeLayout) bindings[16];
        this.rowSixth.setTag(null);
        this.textSecond = (android.widget.TextView) bindings[17];
        this.textSecond.setTag(null);
        this.rowSeventh = (android.widget.RelativeLayout) bindings[18];
        this.rowSeventh.setTag(null);
        this.rowEighth = (android.widget.RelativeLayout) bindings[19];
        this.rowEighth.setTag(null);
        this.layoutSection = (android.widget.LinearLayout) bindings[2];
        this.layoutSection.setTag(null);
        this.switchSecond = (android.widget.Switch) bindings[3];
        this.switchSecond.setTag(null);
        this.rowNinth = (android.widget.RelativeLayout) bindings[4];
        this.rowNinth.setTag(null);
        this.switchThird = (android.widget.Switch) bindings[5];
        this.switchThird.setTag(null);
        this.rowTenth = (android.widget.RelativeLayout) bindings[6];
        this.rowTenth.setTag(null);
        this.textThird = (android.widget.TextView) bindings[7];
        this.textThird.setTag(null);
        this.switchFourth = (android.widget.Switch) bindings[8];
        this.switchFourth.setTag(null);
        this.switchFifth = (android.widget.Switch) bindings[9];
        this.switchFifth.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        mClickListener5 = new app.listener.ClickHandler(this, 5);
        mClickListener13 = new app.listener.ClickHandler(this, 13);
        mClickListener1 = new app.listener.ClickHandler(this, 1);
        mClickListener9 = new app.listener.ClickHandler(this, 9);
        mCheckListener6 = new app.listener.CheckedChangeHandler(this, 6);
        mCheckListener2 = new app.listener.CheckedChangeHandler(this, 2);
        mClickListener14 = new app.listener.ClickHandler(this, 14);
        mClickListener10 = new app.listener.ClickHandler(this, 10);
        mCheckListener7 = new app.listener.CheckedChangeHandler(this, 7);
        mClickListener15 = new app.listener.ClickHandler(this, 15);
        mClickListener3 = new app.listener.ClickHandler(this, 3);
        mClickListener11 = new app.listener.ClickHandler(this, 11);
        mCheckListener4 = new app.listener.CheckedChangeHandler(this, 4);
        mClickListener12 = new app.listener.ClickHandler(this, 12);
        mCheckListener8 = new app.listener.CheckedChangeHandler(this, 8);
        // Runs last so that every field the first binding pass reads, the handler fields included,
        // is already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so any pending bits are dropped. Nothing is lost, because 0x200
        // is part of every mask executeBindings tests. The next pass therefore refreshes every
        // view and reattaches every listener.
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        // Schedules a binding pass rather than running one here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change has not yet reached the views; executeBindings resets the
            // field to zero when it takes the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No BR ids are generated, so no variable is set by id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Reached through onFieldChange slot 0 for the confirm-exit LiveData. Only fieldId 0 sets bit
     * 0x1 and returns true, which tells the framework a rebind is needed. Any other fieldId
     * changes nothing and returns false. Bit 0x1 is read back under mask 0x301, which refreshes
     * switchThird.
     */
    public final boolean onChangeFlag1(androidx.lifecycle.MutableLiveData<java.lang.Boolean> DateViewModelAutoConfirmExitLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 1, the current calculator string. This sets bit 0x2, which executeBindings matches with
     * mask 0x302 to refresh textThird.
     */
    public final boolean onChangeFlag2(androidx.lifecycle.MutableLiveData<java.lang.String> DateViewModelDefaultCalculatorLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 2, the sound setting. This sets bit 0x4, which is matched by mask 0x304 and refreshes
     * switchSecond.
     */
    public final boolean onChangeFlag4(androidx.lifecycle.MutableLiveData<java.lang.Boolean> DateViewModelSoundEnabledLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 3, the screen-on setting. This sets bit 0x8, which is matched by mask 0x308 and
     * refreshes switchFirst.
     */
    public final boolean onChangeFlag8(androidx.lifecycle.MutableLiveData<java.lang.Boolean> DateViewModelScreenOnLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 4, from getOpenDrawer. This sets bit 0x10, which is matched by mask 0x310 and refreshes
     * switchFifth.
     */
    public final boolean onChangeFlag10(androidx.lifecycle.MutableLiveData<java.lang.Boolean> DateViewModelAutoOpenHistoryOpenLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 5, the decimal places string. This sets bit 0x20, which is matched by mask 0x320 and
     * refreshes textFirst.
     */
    public final boolean onChangeFlag20(androidx.lifecycle.MutableLiveData<java.lang.String> DateViewModelDecimalPlacesLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 6, the keep-record setting. This sets bit 0x40, which is matched by mask 0x340 and
     * refreshes switchFourth.
     */
    public final boolean onChangeFlag40(androidx.lifecycle.MutableLiveData<java.lang.Boolean> DateViewModelKeepRecordLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }


    // localFieldId follows the order of the updateLiveDataRegistration calls in executeBindings
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Casts object to the LiveData type registered in that slot; a slot outside 0 to 6 returns
        // false and marks nothing. For example, a new value in the sound LiveData arrives as slot
        // 2, and onChangeFlag4 sets 0x4. The next pass then matches only the 0x304 blocks and
        // updates switchSecond alone.
        switch (localFieldId) {
        case 0 :
            return onChangeFlag1((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        case 1 :
            return onChangeFlag2((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        case 2 :
            return onChangeFlag4((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        case 3 :
            return onChangeFlag8((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        case 4 :
            return onChangeFlag10((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        case 5 :
            return onChangeFlag20((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        case 6 :
            return onChangeFlag40((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setDisplayModel(app.calc.screen.SettingsFragment2 DisplayModel) {
        // Bit 0x80 is tested only inside mask 0x280, so a new display model refreshes only the
        // version text. Click handlers read mDisplayModel at click time and need no rebind to see
        // the new model.
        this.mDisplayModel = DisplayModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setDateViewModel(app.viewmodel.SettingsViewModel DateViewModel) {
        // Bit 0x100 falls inside mask 0x37f and every 0x30X mask. Replacing the view model
        // therefore re-reads all seven LiveData values, points all seven observer slots at the new
        // model's LiveData and recomputes the legacy section's visibility.
        this.mDateViewModel = DateViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Takes the pending bits and clears the field in one locked step. A change that arrives
        // during this pass sets fresh bits and is applied by the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts as null, false or 0. A block whose mask misses leaves its value
        // unset, and the matching view write below is skipped by the same mask, so an unset value
        // is never written.
        java.lang.String displayModelVersionName = null;
        // Both models are read once into locals, so the whole pass works on one pair even if a
        // setter swaps a field meanwhile.
        app.calc.screen.SettingsFragment2 displayModel = mDisplayModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> dateViewModelAutoConfirmExitLiveData = null;
        app.viewmodel.SettingsViewModel dateViewModel = mDateViewModel;
        androidx.lifecycle.LiveData<java.lang.String> dateViewModelDefaultCalculatorLiveData = null;
        java.lang.String dateViewModelDefaultCalculatorLiveDataGetValue = null;
        java.lang.Boolean dateViewModelAutoConfirmExitLiveDataGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> dateViewModelSoundEnabledLiveData = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> dateViewModelScreenOnLiveData = null;
        androidx.lifecycle.LiveData<java.lang.String> dateViewModelDecimalPlacesLiveData = null;
        java.lang.Boolean dateViewModelSoundEnabledLiveDataGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> dateViewModelKeepRecordLiveData = null;
        int dateViewModelShowLegacyViewVISIBLEViewGONE = 0;
        boolean dateViewModelShowLegacy = false;
        java.lang.Boolean dateViewModelKeepRecordLiveDataGetValue = null;
        java.lang.Boolean dateViewModelAutoOpenHistoryOpenLiveDataGetValue = null;
        java.lang.String dateViewModelDecimalPlacesLiveDataGetValue = null;
        java.lang.Boolean dateViewModelScreenOnLiveDataGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> dateViewModelAutoOpenHistoryOpenLiveData = null;

        // 0x280 means invalidateAll or a new display model. With no display model the version name
        // stays null for textSecond.
        if ((dirtyFlags & 0x280L) != 0) {



                if (displayModel != null) {
                    displayModelVersionName = displayModel.getVersionName();
                }
        }
        // 0x37f holds bits 0x1 to 0x40 plus 0x100 and 0x200 but not 0x80, so a display model
        // change alone skips every view model read.
        if ((dirtyFlags & 0x37fL) != 0) {


                if ((dirtyFlags & 0x301L) != 0) {
                        // Each block follows one pattern. It fetches the LiveData from the current
                        // view model, or uses null when there is none. It then points that slot's
                        // observer at the LiveData, which drops the observer when given null.
                        // Finally it reads the current value, which may itself be null. The slot
                        // numbers must stay in step with the cases in onFieldChange.
                        dateViewModelAutoConfirmExitLiveData = (dateViewModel != null) ? dateViewModel.getConfirmExit() : null;
                        updateLiveDataRegistration(0, dateViewModelAutoConfirmExitLiveData);
                        dateViewModelAutoConfirmExitLiveDataGetValue = (dateViewModelAutoConfirmExitLiveData != null) ? dateViewModelAutoConfirmExitLiveData.getValue() : null;
                }
                if ((dirtyFlags & 0x302L) != 0) {
                        dateViewModelDefaultCalculatorLiveData = (dateViewModel != null) ? dateViewModel.getCurrentCalculator() : null;
                        updateLiveDataRegistration(1, dateViewModelDefaultCalculatorLiveData);
                        dateViewModelDefaultCalculatorLiveDataGetValue = (dateViewModelDefaultCalculatorLiveData != null) ? dateViewModelDefaultCalculatorLiveData.getValue() : null;
                }
                if ((dirtyFlags & 0x304L) != 0) {
                        dateViewModelSoundEnabledLiveData = (dateViewModel != null) ? dateViewModel.getSoundEnabled() : null;
                        updateLiveDataRegistration(2, dateViewModelSoundEnabledLiveData);
                        dateViewModelSoundEnabledLiveDataGetValue = (dateViewModelSoundEnabledLiveData != null) ? dateViewModelSoundEnabledLiveData.getValue() : null;
                }
                if ((dirtyFlags & 0x308L) != 0) {
                        dateViewModelScreenOnLiveData = (dateViewModel != null) ? dateViewModel.getScreenOn() : null;
                        updateLiveDataRegistration(3, dateViewModelScreenOnLiveData);
                        dateViewModelScreenOnLiveDataGetValue = (dateViewModelScreenOnLiveData != null) ? dateViewModelScreenOnLiveData.getValue() : null;
                }
                if ((dirtyFlags & 0x310L) != 0) {
                        dateViewModelAutoOpenHistoryOpenLiveData = (dateViewModel != null) ? dateViewModel.getOpenDrawer() : null;
                        updateLiveDataRegistration(4, dateViewModelAutoOpenHistoryOpenLiveData);
                        dateViewModelAutoOpenHistoryOpenLiveDataGetValue = (dateViewModelAutoOpenHistoryOpenLiveData != null) ? dateViewModelAutoOpenHistoryOpenLiveData.getValue() : null;
                }
                if ((dirtyFlags & 0x300L) != 0) {
                        // isLegacyMode is a plain call with no observer behind it. The section's
                        // visibility therefore changes only when the view model is replaced or
                        // everything is invalidated. With no view model, the section is GONE.
                        dateViewModelShowLegacy = (dateViewModel != null) ? dateViewModel.isLegacyMode() : false;
                        if ((dirtyFlags & 0x300L) != 0) {
                            dirtyFlags |= dateViewModelShowLegacy ? 0x800L : 0x400L;
                        }
                        dateViewModelShowLegacyViewVISIBLEViewGONE = ((dateViewModelShowLegacy) ? (View.VISIBLE) : (View.GONE));
                }
                if ((dirtyFlags & 0x320L) != 0) {
                        dateViewModelDecimalPlacesLiveData = (dateViewModel != null) ? dateViewModel.getDecimalPlaces() : null;
                        updateLiveDataRegistration(5, dateViewModelDecimalPlacesLiveData);
                        dateViewModelDecimalPlacesLiveDataGetValue = (dateViewModelDecimalPlacesLiveData != null) ? dateViewModelDecimalPlacesLiveData.getValue() : null;
                }
                if ((dirtyFlags & 0x340L) != 0) {
                        dateViewModelKeepRecordLiveData = (dateViewModel != null) ? dateViewModel.getKeepRecord() : null;
                        updateLiveDataRegistration(6, dateViewModelKeepRecordLiveData);
                        dateViewModelKeepRecordLiveDataGetValue = (dateViewModelKeepRecordLiveData != null) ? dateViewModelKeepRecordLiveData.getValue() : null;
                }
        }
        // Listeners are attached only on a full invalidation, which the constructor triggers once.
        // Later passes leave them in place, since the handler fields are final and never change.
        if ((dirtyFlags & 0x200L) != 0) {

            // Rows pair with click source ids: rowFirst 1, rowSecond 9, rowThird 10, rowFourth 11,
            // rowFifth 12, rowSixth 13, rowSeventh 14, rowEighth 15, rowNinth 3 and rowTenth 5.
            // The id, not the field name, decides which display model method runs.
            this.rowFirst.setOnClickListener(mClickListener1);
            // The null inverse listener means the switch has no two-way write-back. Its new state
            // reaches the view model only through onItemChecked, here as source 8, which calls
            // setScreenOn.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchFirst, (android.widget.CompoundButton.OnCheckedChangeListener)mCheckListener8, (androidx.databinding.InverseBindingListener)null);
            this.rowSecond.setOnClickListener(mClickListener9);
            this.rowThird.setOnClickListener(mClickListener10);
            this.rowFourth.setOnClickListener(mClickListener11);
            this.rowFifth.setOnClickListener(mClickListener12);
            this.rowSixth.setOnClickListener(mClickListener13);
            this.rowSeventh.setOnClickListener(mClickListener14);
            this.rowEighth.setOnClickListener(mClickListener15);
            // switchSecond reports as source 2 (setSoundEnabled), switchThird as 4
            // (setConfirmExit), switchFourth as 6 (setKeepRecord) and switchFifth as 7
            // (setOpenDrawer). Each switch writes to the same setting its checked state is read
            // from below.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchSecond, (android.widget.CompoundButton.OnCheckedChangeListener)mCheckListener2, (androidx.databinding.InverseBindingListener)null);
            this.rowNinth.setOnClickListener(mClickListener3);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchThird, (android.widget.CompoundButton.OnCheckedChangeListener)mCheckListener4, (androidx.databinding.InverseBindingListener)null);
            this.rowTenth.setOnClickListener(mClickListener5);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchFourth, (android.widget.CompoundButton.OnCheckedChangeListener)mCheckListener6, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchFifth, (android.widget.CompoundButton.OnCheckedChangeListener)mCheckListener7, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // safeUnbox turns a null Boolean into false, so a missing view model or an unset
            // LiveData shows the switch off. The adapter calls setChecked only when the state
            // differs from what the switch already shows.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchFirst, androidx.databinding.ViewDataBinding.safeUnbox(dateViewModelScreenOnLiveDataGetValue));
        }
        if ((dirtyFlags & 0x320L) != 0) {

            // The decimal places string is shown as is, with no formatting. The adapter skips the
            // write when the text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textFirst, dateViewModelDecimalPlacesLiveDataGetValue);
        }
        if ((dirtyFlags & 0x280L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSecond, displayModelVersionName);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            // Uses the VISIBLE or GONE value worked out in the 0x300 block above, so the section
            // takes no space when hidden.
            this.layoutSection.setVisibility(dateViewModelShowLegacyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchSecond, androidx.databinding.ViewDataBinding.safeUnbox(dateViewModelSoundEnabledLiveDataGetValue));
        }
        if ((dirtyFlags & 0x301L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchThird, androidx.databinding.ViewDataBinding.safeUnbox(dateViewModelAutoConfirmExitLiveDataGetValue));
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // Shows the current calculator string; a null LiveData value leaves the view with no
            // text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textThird, dateViewModelDefaultCalculatorLiveDataGetValue);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchFourth, androidx.databinding.ViewDataBinding.safeUnbox(dateViewModelKeepRecordLiveDataGetValue));
        }
        if ((dirtyFlags & 0x310L) != 0) {

            // The switch read from getOpenDrawer is written back through setOpenDrawer in
            // onItemChecked case 7.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchFifth, androidx.databinding.ViewDataBinding.safeUnbox(dateViewModelAutoOpenHistoryOpenLiveDataGetValue));
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // DisplayModel
        app.calc.screen.SettingsFragment2 displayModel = mDisplayModel;
        // Each case tests the same local copy of the display model for null. With no model, or
        // with a source id that is not one of the ten click ids, the click does nothing.
        boolean displayModeljava_langObjectNull = false;



        // Cases are ordered by handler creation, not by row. Source 5 is rowTenth, 13 rowSixth, 1
        // rowFirst, 9 rowSecond, 14 rowSeventh, 10 rowThird, 15 rowEighth, 3 rowNinth, 11
        // rowFourth and 12 rowFifth.
        switch(sourceId) {
            case 5: {
                // displayModel != null
                displayModeljava_langObjectNull = (displayModel) != (null);
                // displayModel != null
                if (displayModeljava_langObjectNull) {


                    // The clicked view in callbackArg_0 is not passed on; the display model method
                    // takes no arguments.
                    displayModel.onTenthRowClick();
                }
                break;
            }
            case 13: {
                // displayModel != null
                displayModeljava_langObjectNull = (displayModel) != (null);
                // displayModel != null
                if (displayModeljava_langObjectNull) {


                    displayModel.onSixthRowClick();
                }
                break;
            }
            case 1: {
                // displayModel != null
                displayModeljava_langObjectNull = (displayModel) != (null);
                // displayModel != null
                if (displayModeljava_langObjectNull) {


                    displayModel.onFirstRowClick();
                }
                break;
            }
            case 9: {
                // displayModel != null
                displayModeljava_langObjectNull = (displayModel) != (null);
                // displayModel != null
                if (displayModeljava_langObjectNull) {


                    displayModel.onSecondRowClick();
                }
                break;
            }
            case 14: {
                // displayModel != null
                displayModeljava_langObjectNull = (displayModel) != (null);
                // displayModel != null
                if (displayModeljava_langObjectNull) {


                    displayModel.onSeventhRowClick();
                }
                break;
            }
            case 10: {
                // displayModel != null
                displayModeljava_langObjectNull = (displayModel) != (null);
                // displayModel != null
                if (displayModeljava_langObjectNull) {


                    displayModel.onThirdRowClick();
                }
                break;
            }
            case 15: {
                // displayModel != null
                displayModeljava_langObjectNull = (displayModel) != (null);
                // displayModel != null
                if (displayModeljava_langObjectNull) {


                    displayModel.onEighthRowClick();
                }
                break;
            }
            case 3: {
                // displayModel != null
                displayModeljava_langObjectNull = (displayModel) != (null);
                // displayModel != null
                if (displayModeljava_langObjectNull) {


                    displayModel.onNinthRowClick();
                }
                break;
            }
            case 11: {
                // displayModel != null
                displayModeljava_langObjectNull = (displayModel) != (null);
                // displayModel != null
                if (displayModeljava_langObjectNull) {


                    displayModel.onFourthRowClick();
                }
                break;
            }
            case 12: {
                // displayModel != null
                displayModeljava_langObjectNull = (displayModel) != (null);
                // displayModel != null
                if (displayModeljava_langObjectNull) {


                    displayModel.onFifthRowClick();
                }
                break;
            }
        }
    }
    /**
     * Forwards the switch's new checked state, callbackArg_1, to the view model setter chosen by
     * source id. With no view model set, a toggle changes only the switch itself.
     */
    @Override
    public final void onItemChecked(int sourceId, android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // DateViewModel != null
        boolean dateViewModelJava_langObjectNull = false;
        // DateViewModel
        app.viewmodel.SettingsViewModel dateViewModel = mDateViewModel;



        // Valid ids here are 2, 4, 6, 7 and 8, the numbers given to the checked-change handlers;
        // any other id falls through and does nothing.
        switch(sourceId) {
            case 2: {
                // DateViewModel != null
                dateViewModelJava_langObjectNull = (dateViewModel) != (null);
                // DateViewModel != null
                if (dateViewModelJava_langObjectNull) {


                    // Source 2 is switchSecond, whose checked state is read back from
                    // getSoundEnabled under mask 0x304.
                    dateViewModel.setSoundEnabled(callbackArg_1);
                }
                break;
            }
            case 7: {
                // DateViewModel != null
                dateViewModelJava_langObjectNull = (dateViewModel) != (null);
                // DateViewModel != null
                if (dateViewModelJava_langObjectNull) {


                    // Source 7 is switchFifth, paired with getOpenDrawer under mask 0x310.
                    dateViewModel.setOpenDrawer(callbackArg_1);
                }
                break;
            }
            case 4: {
                // DateViewModel != null
                dateViewModelJava_langObjectNull = (dateViewModel) != (null);
                // DateViewModel != null
                if (dateViewModelJava_langObjectNull) {


                    // Source 4 is switchThird, paired with getConfirmExit under mask 0x301.
                    dateViewModel.setConfirmExit(callbackArg_1);
                }
                break;
            }
            case 8: {
                // DateViewModel != null
                dateViewModelJava_langObjectNull = (dateViewModel) != (null);
                // DateViewModel != null
                if (dateViewModelJava_langObjectNull) {


                    // Source 8 is switchFirst, paired with getScreenOn under mask 0x308.
                    dateViewModel.setScreenOn(callbackArg_1);
                }
                break;
            }
            case 6: {
                // DateViewModel != null
                dateViewModelJava_langObjectNull = (dateViewModel) != (null);
                // DateViewModel != null
                if (dateViewModelJava_langObjectNull) {


                    // Source 6 is switchFourth, paired with getKeepRecord under mask 0x340.
                    dateViewModel.setKeepRecord(callbackArg_1);
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): DateViewModel.autoConfirmExitLiveData
        flag 1 (0x2L): DateViewModel.defaultCalculatorLiveData
        flag 2 (0x4L): DateViewModel.soundEnabledLiveData
        flag 3 (0x8L): DateViewModel.screenOnLiveData
        flag 4 (0x10L): DateViewModel.autoOpenHistoryOpenLiveData
        flag 5 (0x20L): DateViewModel.decimalPlacesLiveData
        flag 6 (0x40L): DateViewModel.keepRecordLiveData
        flag 7 (0x80L): DisplayModel
        flag 8 (0x100L): DateViewModel
        flag 9 (0x200L): invalidateAll
        flag 10 (0x400L): DateViewModel.showLegacy is false
        flag 11 (0x800L): DateViewModel.showLegacy is true
    flag mapping end*/
}
