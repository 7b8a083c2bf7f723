/*
 * Binds a severance-pay calculator layout to four objects: a SeverancePayViewModel supplying seven
 * LiveData values, a SettingsViewModel supplying the favorites list, a SeverancePayFragment and a
 * CalculatorViewModel2. Setters and LiveData callbacks only set bits in mDirtyFlags under the
 * object's lock and ask for a rebind. executeBindings later takes those bits and clears them, then
 * re-reads and pushes only the values whose masks match. Six ClickHandler instances, created with
 * ids 1 to 6, route clicks into onItemClick, which forwards each id to one method on whichever
 * bound object is currently set.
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

import app.listener.ClickHandler;
import app.calc.screen.BaseDialogFragment;
import app.calc.screen.SeverancePayFragment;
import app.viewmodel.CalculatorViewModel2;
import app.viewmodel.SettingsViewModel;
import app.viewmodel.SeverancePayViewModel;

import com.zensatia.calculator.type.Calculator;
import com.zensatia.calculator.view.InputText;

import java.util.List;

/**
 * Acts as its own ClickHandler.ClickListener, so every listener created in the constructor calls
 * back into onItemClick with the id it was built with.
 */
public class SeveranceCalculatorBinding extends BaseCalcBinding implements ClickHandler.ClickListener {
    
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps two layout ids to slots 15 and 16 of the 17-slot array that mapBindings fills; the
     * other slots are reached by their binding tags instead.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(com.zensatia.calculator.R.id.header, 15);
        VIEWS_WITH_IDS.put(com.zensatia.calculator.R.id.icon_clear, 16);
    }
    public final LinearLayout optionsLayout;
    public final TextView titleText;
    public final LinearLayout actionLayout;
    public final TextView subtitleText;
    public final InputText inputText;
    public final RelativeLayout clearLayout;
    public final View dividerTop;
    public final View dividerBottom;
    public final TextView labelText;
    public final TextView valueText;
    public final TextView resultText;
    public final RelativeLayout rootLayout;
    /**
     * The six listeners are final and are attached to views only in the pass where bit 0x1000 is
     * set, so they are created once and reused.
     */
    public final View.OnClickListener favoriteClickListener;
    public final View.OnClickListener salaryClickListener;
    public final View.OnClickListener hireDateClickListener;
    public final View.OnClickListener clearClickListener;
    public final View.OnClickListener actionClickListener;
    public final View.OnClickListener retireDateClickListener;
    
    /**
     * Lets mapBindings collect the 17 views into an array, then hands off to the array
     * constructor.
     */
    public SeveranceCalculatorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, INCLUDES, VIEWS_WITH_IDS));
    }
    
    public SeveranceCalculatorBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The 8 matches local field ids 0 to 7, the slots used by onFieldChange and
        // updateLiveDataRegistration; slots 5, 15, 16, 1 and 6 go to the base class, which exposes
        // at least headerRow, footerRow and listView.
        super(bindingComponent, root, 8 ,
            (RelativeLayout) bindings[5], (RelativeLayout) bindings[15],
                (View) bindings[16], (RelativeLayout) bindings[1],
            (LinearLayout) bindings[6]);
        // Tags are cleared once the views have been mapped, so the binding tags do not stay on the
        // views after construction.
        this.headerRow.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.optionsLayout = (LinearLayout) bindings[10];
        this.optionsLayout.setTag(null);
        this.titleText = (TextView) bindings[11];
        this.titleText.setTag(null);
        this.actionLayout = (LinearLayout) bindings[12];
        this.actionLayout.setTag(null);
        this.subtitleText = (TextView) bindings[13];
        this.subtitleText.setTag(null);
        this.inputText = (InputText) bindings[14];
        this.inputText.setTag(null);
        this.clearLayout = (RelativeLayout) bindings[2];
        this.clearLayout.setTag(null);
        this.dividerTop = (View) bindings[3];
        this.dividerTop.setTag(null);
        this.dividerBottom = (View) bindings[4];
        this.dividerBottom.setTag(null);
        this.labelText = (TextView) bindings[7];
        this.labelText.setTag(null);
        this.valueText = (TextView) bindings[8];
        this.valueText.setTag(null);
        this.resultText = (TextView) bindings[9];
        this.resultText.setTag(null);
        this.footerRow.setTag(null);
        this.listView.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        favoriteClickListener = new ClickHandler(this, 2);
        salaryClickListener = new ClickHandler(this, 6);
        hireDateClickListener = new ClickHandler(this, 4);
        clearClickListener = new ClickHandler(this, 3);
        actionClickListener = new ClickHandler(this, 1);
        retireDateClickListener = new ClickHandler(this, 5);
        // Forces a full first pass: bit 0x1000 is in every mask that executeBindings tests, so
        // every value is read and every listener is attached.
        invalidateAll();
    }
    
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops any earlier bits; that is harmless because
                // 0x1000 alone already selects every block in executeBindings.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }
    
    /**
     * No BR ids are generated, so no variable is set by id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports work as long as any bit is set, including the all-ones starting value of
        // mDirtyFlags before the first pass.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setDateItemModel(@Nullable SeverancePayFragment DateItemModel) {
        // Each setter follows the same order: store the object, set its own bit (0x200 here,
        // 0x400, 0x100 and 0x800 for the others), notify the property id, then request a rebind. A
        // null argument is allowed, and the readers in executeBindings and onItemClick then skip
        // it.
        this.mDateItemModel = DateItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setActionHandler(@Nullable CalculatorViewModel2 ActionHandler) {
        this.mActionHandler = ActionHandler;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setDateViewModel(@Nullable SettingsViewModel DateViewModel) {
        this.mDateViewModel = DateViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setPeriodViewModel(@Nullable SeverancePayViewModel PeriodViewModel) {
        this.mPeriodViewModel = PeriodViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot that executeBindings registered with updateLiveDataRegistration.
     * The handler names do not match those slots: slot 0 holds startDate yet goes to
     * onChangeTitle, and slot 6 holds salary yet goes to onChangeValue.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // An id outside 0 to 7 falls through and returns false, so no bit is set and no rebind
        // follows.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeSubtitle((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeCalculatorList((androidx.lifecycle.MutableLiveData<List<String>>) object, fieldId);
            case 3 :
                return onChangeIcon((androidx.lifecycle.MutableLiveData<Drawable>) object, fieldId);
            case 4 :
                return onChangeInput((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 5 :
                return onChangeHint((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 6 :
                return onChangeValue((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 7 :
                return onChangeLabel((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a whole-value change, counts. Bit 0x4 is the favorites list, tested by the
     * 0x1104 mask that drives both divider visibilities.
     */
    public final boolean onChangeCalculatorList(androidx.lifecycle.MutableLiveData<List<String>> ObservableList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLabel(androidx.lifecycle.MutableLiveData<String> ObservableString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIcon(androidx.lifecycle.MutableLiveData<Drawable> ObservableDrawable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1 tracks slot 0, the startDate LiveData, and selects the 0x1801 blocks that read it
     * and show it in titleText.
     */
    public final boolean onChangeTitle(androidx.lifecycle.MutableLiveData<String> ObservableString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSubtitle(androidx.lifecycle.MutableLiveData<String> ObservableString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeValue(androidx.lifecycle.MutableLiveData<String> ObservableString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeInput(androidx.lifecycle.MutableLiveData<String> ObservableString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeHint(androidx.lifecycle.MutableLiveData<String> ObservableString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Worked example: salary posts a new value, so onChangeValue sets 0x40. Then 0x40 & 0x18fb is
     * nonzero and 0x40 & 0x1840 is nonzero, so only salary is re-read and only inputText is
     * updated. Every other block's mask misses 0x40 and is skipped.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits together under the lock means a change arriving mid-pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once into locals, so a setter running during this pass cannot mix
        // two view models within one pass.
        SettingsViewModel dateViewModel = mDateViewModel;
        SeverancePayViewModel periodViewModel = mPeriodViewModel;
        boolean dateViewModelFavoritesContains = false;
        LiveData<List<String>> dateViewModelFavorites = null;
        List<String> dateViewModelFavoritesValue = null;
        int dividerTopVisibility = 0;
        int dividerBottomVisibility = 0;
        LiveData<String> startDate = null;
        String startDateValue = null;
        LiveData<String> endDate = null;
        String endDateValue = null;
        LiveData<Drawable> backgroundDrawable = null;
        Drawable backgroundDrawableValue = null;
        LiveData<String> severancePay = null;
        String severancePayValue = null;
        LiveData<String> serviceDays = null;
        String serviceDaysValue = null;
        LiveData<String> salary = null;
        String salaryValue = null;
        LiveData<String> dailyWage = null;
        String dailyWageValue = null;

        // 0x1104 combines full invalidation (0x1000), a new SettingsViewModel (0x100) and a
        // changed favorites list (0x4).
        if ((dirtyFlags & 0x1104L) != 0) {


                if (dateViewModel != null) {
                    // read dateViewModel.favorites
                    dateViewModelFavorites = dateViewModel.getFavorites();
                }
                // Registration runs even when the view model is null, so slot 2 always follows
                // whatever the current SettingsViewModel returns; a null LiveData leaves nothing
                // observed in that slot.
                updateLiveDataRegistration(2, dateViewModelFavorites);


                if (dateViewModelFavorites != null) {
                    // read dateViewModel.favorites.value
                    dateViewModelFavoritesValue = dateViewModelFavorites.getValue();
                }


                // read dateViewModel.favorites.value.contains(Calculator.SEVERANCE_PAY_CALCULATOR.name())
                dateViewModelFavoritesContains = dateViewModelFavoritesValue != null ? dateViewModelFavoritesValue.contains(com.zensatia.calculator.type.Calculator.SEVERANCE_PAY_CALCULATOR.name()) : false;
            if((dirtyFlags & 0x1104L) != 0) {
                if(dateViewModelFavoritesContains) {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                }
            }

                // while this calculator is a favorite the top divider is hidden and the bottom one shown
                dividerTopVisibility = ((dateViewModelFavoritesContains) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                dividerBottomVisibility = ((dateViewModelFavoritesContains) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // 0xfb covers the seven period LiveData bits but not 0x4, so a favorites change alone
        // skips all of these reads.
        if ((dirtyFlags & 0x18fbL) != 0) {
            // Each inner mask is invalidation, a new SeverancePayViewModel (0x800) and that
            // value's own bit. A new view model therefore refreshes all seven values and moves
            // their registrations.
            if ((dirtyFlags & 0x1801L) != 0) {


                    if (periodViewModel != null) {
                        // read periodViewModel.startDate
                        startDate = periodViewModel.getStartDate();
                    }
                    // If periodViewModel is null, startDate stays null, registration gets null and
                    // titleText is later set to null.
                    updateLiveDataRegistration(0, startDate);


                    if (startDate != null) {
                        // read periodViewModel.startDate.value
                        startDateValue = startDate.getValue();
                    }
            }
            if ((dirtyFlags & 0x1802L) != 0) {


                    if (periodViewModel != null) {
                        // read periodViewModel.endDate
                        endDate = periodViewModel.getEndDate();
                    }
                    updateLiveDataRegistration(1, endDate);


                    if (endDate != null) {
                        // read periodViewModel.endDate.value
                        endDateValue = endDate.getValue();
                    }
            }
            if ((dirtyFlags & 0x1808L) != 0) {


                    if (periodViewModel != null) {
                        // read periodViewModel.backgroundDrawable
                        backgroundDrawable = periodViewModel.getBackgroundDrawable();
                    }
                    updateLiveDataRegistration(3, backgroundDrawable);


                    if (backgroundDrawable != null) {
                        // read periodViewModel.backgroundDrawable.value
                        backgroundDrawableValue = backgroundDrawable.getValue();
                    }
            }
            if ((dirtyFlags & 0x1810L) != 0) {


                    if (periodViewModel != null) {
                        // read periodViewModel.severancePay
                        severancePay = periodViewModel.getSeverancePay();
                    }
                    updateLiveDataRegistration(4, severancePay);


                    if (severancePay != null) {
                        // read periodViewModel.severancePay.value
                        severancePayValue = severancePay.getValue();
                    }
            }
            if ((dirtyFlags & 0x1820L) != 0) {


                    if (periodViewModel != null) {
                        // read periodViewModel.serviceDays
                        serviceDays = periodViewModel.getServiceDays();
                    }
                    updateLiveDataRegistration(5, serviceDays);


                    if (serviceDays != null) {
                        // read periodViewModel.serviceDays.value
                        serviceDaysValue = serviceDays.getValue();
                    }
            }
            if ((dirtyFlags & 0x1840L) != 0) {


                    if (periodViewModel != null) {
                        // read periodViewModel.salary
                        salary = periodViewModel.getSalary();
                    }
                    updateLiveDataRegistration(6, salary);


                    if (salary != null) {
                        // read periodViewModel.salary.value
                        salaryValue = salary.getValue();
                    }
            }
            if ((dirtyFlags & 0x1880L) != 0) {


                    if (periodViewModel != null) {
                        // read periodViewModel.dailyWage
                        dailyWage = periodViewModel.getDailyWage();
                    }
                    updateLiveDataRegistration(7, dailyWage);


                    if (dailyWage != null) {
                        // read periodViewModel.dailyWage.value
                        dailyWageValue = dailyWage.getValue();
                    }
            }
        }

        // Because the listener attachments depend only on bit 0x1000, setters and LiveData changes
        // never re-attach listeners.
        if ((dirtyFlags & 0x1000L) != 0) {

            this.clearLayout.setOnClickListener(favoriteClickListener);
            this.footerRow.setOnClickListener(actionClickListener);
            this.headerRow.setOnClickListener(clearClickListener);
            this.inputText.setOnClickListener(salaryClickListener);
            this.optionsLayout.setOnClickListener(hireDateClickListener);
            this.actionLayout.setOnClickListener(retireDateClickListener);
        }
        // Each write repeats the mask of its read block, so a local is only pushed in a pass where
        // it was actually read.
        if ((dirtyFlags & 0x1801L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, startDateValue);
        }
        if ((dirtyFlags & 0x1802L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleText, endDateValue);
        }
        if ((dirtyFlags & 0x1840L) != 0) {

            TextViewBindingAdapter.setText(this.inputText, salaryValue);
        }
        // With no favorites list or view model, the contains check is false, so dividerTop shows
        // as VISIBLE and dividerBottom as INVISIBLE.
        if ((dirtyFlags & 0x1104L) != 0) {

            this.dividerTop.setVisibility(dividerTopVisibility);
            this.dividerBottom.setVisibility(dividerBottomVisibility);
        }
        if ((dirtyFlags & 0x1820L) != 0) {

            TextViewBindingAdapter.setText(this.labelText, serviceDaysValue);
        }
        if ((dirtyFlags & 0x1880L) != 0) {

            TextViewBindingAdapter.setText(this.valueText, dailyWageValue);
        }
        if ((dirtyFlags & 0x1810L) != 0) {

            TextViewBindingAdapter.setText(this.resultText, severancePayValue);
        }
        // backgroundDrawable is the only value applied as a background rather than text, and it
        // goes to the base class's listView.
        if ((dirtyFlags & 0x1808L) != 0) {

            ViewBindingAdapter.setBackground(this.listView, backgroundDrawableValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int callbackId, android.view.View callbackArg0) {

        // Each case copies its field into a local and checks it for null, so a click that arrives
        // before the matching setter runs does nothing. An id outside 1 to 6 is ignored.
        switch(callbackId) {
            // Id 1 comes from actionClickListener, which is attached to footerRow.
            case 1: {

                CalculatorViewModel2 actionHandler = mActionHandler;
                boolean actionHandlerNotNull = (actionHandler) != (null);
                if (actionHandlerNotNull) {
                    actionHandler.markDrawerOpen();
                }
                break;
            }
            case 5: {

                SeverancePayFragment dateItemModel = mDateItemModel;
                boolean dateItemModelNotNull = (dateItemModel) != (null);
                if (dateItemModelNotNull) {
                    dateItemModel.showRetireDatePicker();
                }
                break;
            }
            // Id 2 comes from favoriteClickListener on clearLayout. It toggles this calculator's
            // enum name in the settings favorites, and any resulting list change comes back
            // through slot 2 and bit 0x4 to the dividers.
            case 2: {

                SettingsViewModel dateViewModel = mDateViewModel;
                boolean dateViewModelNotNull = (dateViewModel) != (null);
                if (dateViewModelNotNull) {
                    // The favorites key is the enum constant's name(), the same string the divider
                    // check in executeBindings looks for in the list.
                    Calculator calculator = Calculator.SEVERANCE_PAY_CALCULATOR;
                    if (calculator != null) {
                        calculator.name();
                        dateViewModel.toggleFavorite(calculator.name());
                    }
                }
                break;
            }
            case 3: {

                // Id 3 needs only BaseDialogFragment, so the clear confirmation uses the base page
                // type.
                BaseDialogFragment dateItemModel = mDateItemModel;
                boolean dateItemModelNotNull = (dateItemModel) != (null);
                if (dateItemModelNotNull) {
                    dateItemModel.showClearConfirm();
                }
                break;
            }
            case 4: {

                SeverancePayFragment dateItemModel = mDateItemModel;
                boolean dateItemModelNotNull = (dateItemModel) != (null);
                if (dateItemModelNotNull) {
                    dateItemModel.showHireDatePicker();
                }
                break;
            }
            case 6: {

                SeverancePayFragment dateItemModel = mDateItemModel;
                boolean dateItemModelNotNull = (dateItemModel) != (null);
                if (dateItemModelNotNull) {
                    dateItemModel.showSalaryDialog();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
