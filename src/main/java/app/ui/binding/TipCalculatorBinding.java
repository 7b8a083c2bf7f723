/*
 * Binds a tip calculator layout to a settings model, a tip view model, a calculator view model and
 * a tip fragment. The constructor fills a seventeen-slot view array, creates eight numbered click
 * handlers and calls invalidateAll. Setters and LiveData change callbacks only OR bits into
 * mDirtyFlags and request a rebind. executeBindings later takes those bits, re-reads only the
 * values behind them, re-registers their LiveData slots and writes the views. Clicks return
 * through onItemClick, which picks its target by the handler's number and reads the fragment or
 * model only at click time.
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
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.calc.screen.TipFragment;
import app.listener.ClickHandler;
import app.viewmodel.CalculatorViewModel2;
import app.viewmodel.SettingsViewModel;
import app.viewmodel.TipViewModel;

import com.zensatia.calculator.type.Calculator;
import com.zensatia.calculator.view.InputText;

import java.util.List;

/**
 * Dirty bits: 0x1 to 0x100 follow local fields 0 to 8, one LiveData each. 0x200 is viewModel,
 * 0x400 actionsModel, 0x800 presenter, 0x1000 headerPresenter and 0x2000 a full refresh. Every
 * mask in executeBindings includes 0x2000.
 */
public class TipCalculatorBinding extends CalculatorAltBinding implements ClickHandler.ClickListener {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 15 and 16 are found by view id, not by the binding tags that locate the other
        // slots. sIncludes is null, so no included layouts are mapped.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zensatia.calculator.R.id.header, 15);
        sViewsWithIds.put(com.zensatia.calculator.R.id.icon_clear, 16);
    }
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final LinearLayout tipContainer;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final InputText amountInput;
    @NonNull
    public final InputText tipInput;
    @NonNull
    public final InputText totalInput;
    @NonNull
    public final RelativeLayout resetLayout;
    @NonNull
    public final View contentView;
    @NonNull
    public final View emptyView;
    @NonNull
    public final TextView tipLabel;
    @NonNull
    public final TextView tipDescLabel;
    @NonNull
    public final InputText inputField;
    @Nullable
    public final View.OnClickListener onTipClickListener;
    @Nullable
    public final View.OnClickListener onAmountClickListener;
    @Nullable
    public final View.OnClickListener onTotalClickListener;
    @Nullable
    public final View.OnClickListener onResetClickListener;
    @Nullable
    public final View.OnClickListener onIconClickListener;
    @Nullable
    public final View.OnClickListener onResultClickListener9;
    @Nullable
    public final View.OnClickListener onListClickListener6;
    @Nullable
    public final View.OnClickListener onClickListener5;
    /**
     * Starts with every bit set until invalidateAll replaces it with 0x2000 at the end of the
     * constructor.
     */
    public long mDirtyFlags = -1;

    public TipCalculatorBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 17 sizes the bindings array for slots 0 to 16, so it also covers the two id-mapped
        // slots from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    /**
     * Slot indices must match the layout's numbering. The 9 passed up is the local field count and
     * matches cases 0 to 8 in onFieldChange.
     */
    public TipCalculatorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, @NonNull Object[] bindings) {
        // The five views passed up come from slots 5, 15, 16, 1 and 6. contentLayout, headerLayout
        // and bottomLayout, used below, are inherited from the superclass.
        super(bindingComponent, root, 9, (RelativeLayout)bindings[5], (RelativeLayout)bindings[15], (View)bindings[16], (RelativeLayout)bindings[1], (LinearLayout)bindings[6]);
        // Each setTag(null) clears the marker tag that mapBindings used to find that view.
        this.contentLayout.setTag(null);
        this.root = (RelativeLayout)bindings[0];
        this.root.setTag(null);
        this.tipContainer = (LinearLayout)bindings[10];
        this.tipContainer.setTag(null);
        this.titleText = (TextView)bindings[11];
        this.titleText.setTag(null);
        this.amountInput = (InputText)bindings[12];
        this.amountInput.setTag(null);
        this.tipInput = (InputText)bindings[13];
        this.tipInput.setTag(null);
        this.totalInput = (InputText)bindings[14];
        this.totalInput.setTag(null);
        this.resetLayout = (RelativeLayout)bindings[2];
        this.resetLayout.setTag(null);
        this.contentView = (View)bindings[3];
        this.contentView.setTag(null);
        this.emptyView = (View)bindings[4];
        this.emptyView.setTag(null);
        this.tipLabel = (TextView)bindings[7];
        this.tipLabel.setTag(null);
        this.tipDescLabel = (TextView)bindings[8];
        this.tipDescLabel.setTag(null);
        this.inputField = (InputText)bindings[9];
        this.inputField.setTag(null);
        this.headerLayout.setTag(null);
        this.bottomLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // The number, not the field name, picks the branch in onItemClick. For example,
        // onTipClickListener (8) is attached to totalInput and ends in editTipPercent.
        this.onTipClickListener = new ClickHandler(this, 8);
        this.onAmountClickListener = new ClickHandler(this, 6);
        this.onTotalClickListener = new ClickHandler(this, 4);
        this.onResetClickListener = new ClickHandler(this, 2);
        this.onIconClickListener = new ClickHandler(this, 1);
        this.onResultClickListener9 = new ClickHandler(this, 7);
        this.onListClickListener6 = new ClickHandler(this, 5);
        this.onClickListener5 = new ClickHandler(this, 3);
        // This call comes last, after every listener field is set, because the first pass it
        // triggers, with bit 0x2000, attaches those listeners to the views.
        invalidateAll();
    }

    // 리스너 호출로 인한 콜백 처리
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot executeBindings passes with each LiveData: 0 favorites, 1
        // currency symbol, 2 tip percent, 3 background, 4 tip amount, 5 bill, 6 total, 7 per
        // person, 8 people. Unknown ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeItems((androidx.lifecycle.MutableLiveData<List<String>>) object, fieldId);
            case 1:
                return onChangeInput((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangeLabel((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 3:
                return onChangeIcon((androidx.lifecycle.MutableLiveData<Drawable>) object, fieldId);
            case 4:
                return onChangeTip((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 5:
                return onChangeDescription((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 6:
                return onChangeTitle((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 7:
                return onChangeAmount((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 8:
                return onChangeTotal((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    /**
     * No mask in executeBindings tests 0x400, so this changes no view. onItemClick reads the fragment when a
     * click arrives.
     */
    @Override
    public void setActionsModel(@Nullable TipFragment index) {
        this.actionsModel = index;
        synchronized(this) {
            mDirtyFlags |= 1024L;
        }
        // Notifies property callbacks registered on this binding that property id 2 changed;
        // requestRebind then asks for an executeBindings pass.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setPresenter(@Nullable CalculatorViewModel2 index) {
        // Bit 0x800 appears in no mask that executeBindings tests, so a new presenter changes no
        // view. onItemClick case 1 reads this field only when a click arrives.
        this.presenter = index;
        synchronized(this) {
            mDirtyFlags |= 2048L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable SettingsViewModel index) {
        this.viewModel = index;
        synchronized(this) {
            // Bit 0x200 is in the favorites mask 8705, so the next pass fetches the new model's
            // favorites LiveData, moves slot 0 onto it and recomputes the two visibilities.
            mDirtyFlags |= 512L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setHeaderPresenter(@Nullable TipViewModel index) {
        this.headerPresenter = index;
        synchronized(this) {
            // Bit 0x1000 is in all eight header masks, for example 12290 = 0x2000 | 0x1000 | 0x2.
            // The next pass therefore re-reads and re-registers slots 1 to 8 on the new presenter;
            // with null, every one of those values becomes null.
            mDirtyFlags |= 4096L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning instead of OR-ing drops pending bits without loss, because 0x2000 is in
            // every mask executeBindings tests.
            mDirtyFlags = 8192L;
        }
        requestRebind();
    }

    public final boolean onChangeItems(androidx.lifecycle.MutableLiveData<List<String>> list, int type) {
        // Type 0 is the field id a LiveData value change arrives with. It sets bit 0x1 and returns
        // true so a rebind follows. Any other type returns false and leaves the flags alone.
        if (type == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 carries the currency symbol in executeBindings, so bit 0x2 refreshes titleText.
     */
    public final boolean onChangeInput(androidx.lifecycle.MutableLiveData<String> str, int type) {
        if (type == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 is the tip percent, which executeBindings writes to totalInput.
     */
    public final boolean onChangeLabel(androidx.lifecycle.MutableLiveData<String> str1, int type) {
        if (type == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 is a Drawable that becomes bottomLayout's background.
     */
    public final boolean onChangeIcon(androidx.lifecycle.MutableLiveData<Drawable> drawable, int type) {
        if (type == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4 is the tip amount, shown in tipInput.
     */
    public final boolean onChangeTip(androidx.lifecycle.MutableLiveData<String> str2, int type) {
        if (type == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5 is the bill amount, shown in inputField.
     */
    public final boolean onChangeDescription(androidx.lifecycle.MutableLiveData<String> str3, int type) {
        if (type == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6 is the total, shown in tipLabel.
     */
    public final boolean onChangeTitle(androidx.lifecycle.MutableLiveData<String> str4, int type) {
        if (type == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 7 is the per-person value, shown in tipDescLabel.
     */
    public final boolean onChangeAmount(androidx.lifecycle.MutableLiveData<String> str5, int type) {
        if (type == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 8 is the person count, shown in amountInput.
     */
    public final boolean onChangeTotal(androidx.lifecycle.MutableLiveData<String> str6, int type) {
        if (type == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    // 변경된 플래그에 해당하는 값만 다시 읽어 뷰에 반영
    @Override
    public void executeBindings() {
        long flags = 0;
        Drawable icon = null;
        String str = null, str2 = null, str3 = null, str4 = null, str5 = null, str6 = null, str7 = null;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a change that lands during
            // this pass sets fresh bits and a fresh rebind request, so it is not wiped.
            flags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both model fields are copied into locals once, so the whole pass works against a single
        // model and a single presenter.
        SettingsViewModel model = this.viewModel;
        TipViewModel modelp = this.headerPresenter;
        int visibility = 0;
        int visibility7 = 0;
        // 8705 is 0x2000 | 0x200 | 0x1: a full refresh, a new viewModel or a change in the
        // favorites list.
        if ((flags & 8705L) != 0) {
            LiveData item = model != null? model.getFavorites() : null;
            // Moves slot 0's observer onto the current favorites LiveData. A null model gives null
            // here, which drops the slot's observer.
            updateLiveDataRegistration(0, item);
            List list = item != null? (List)item.getValue() : null;
            // has stays false when the model, the LiveData or the list is null.
            boolean has = list!= null? list.contains(Calculator.TIP_CALCULATOR.name()) : false;
            if ((flags & 8705L) != 0) {
                flags |= ((has)? (0x8000L | 0x20000L) : (0x4000L | 0x10000L));
            }
            // Example: favorites ["TIP_CALCULATOR"] make has true, so contentView becomes
            // INVISIBLE and emptyView VISIBLE; an empty list gives the reverse. INVISIBLE keeps
            // each view's space in the layout.
            visibility = ((has)? View.INVISIBLE : View.VISIBLE);
            visibility7 = ((has)? View.VISIBLE : View.INVISIBLE);
        }
        // 12798 is 0x2000 | 0x1000 | 0x1FE, that is, a full refresh, the header presenter and the
        // bits of slots 1 to 8. A change to favorites alone therefore skips all eight reads.
        if ((flags & 12798L) != 0) {
            if ((flags & 12290L) != 0) {
                LiveData model2 = modelp != null? modelp.getCurrencySymbolLiveData() : null;
                updateLiveDataRegistration(1, model2);
                str = model2 != null? (String)model2.getValue() : null;
            }
            if ((flags & 12292L) != 0) {
                LiveData model3 = modelp != null? modelp.getTipPercentLiveData() : null;
                updateLiveDataRegistration(2, model3);
                str2 = model3 != null? (String)model3.getValue() : null;
            }
            if ((flags & 12296L) != 0) {
                LiveData model4 = modelp != null? modelp.getBackgroundLiveData() : null;
                updateLiveDataRegistration(3, model4);
                icon = model4 != null? (Drawable)model4.getValue() : null;
            }
            if ((flags & 12304L) != 0) {
                // Example: a new tip amount calls onChangeTip, so flags is 0x10. Only 12304
                // (0x3010) matches, here and below, so only tipInput is rewritten.
                LiveData model5 = modelp != null? modelp.getTipAmountLiveData() : null;
                updateLiveDataRegistration(4, model5);
                str3 = model5 != null? (String)model5.getValue() : null;
            }
            if ((flags & 12320L) != 0) {
                LiveData model6 = modelp != null? modelp.getBillAmountLiveData() : null;
                updateLiveDataRegistration(5, model6);
                str4 = model6 != null? (String)model6.getValue() : null;
            }
            if ((flags & 12352L) != 0) {
                LiveData model7 = modelp != null? modelp.getTotalLiveData() : null;
                updateLiveDataRegistration(6, model7);
                str5 = model7 != null? (String)model7.getValue() : null;
            }
            if ((flags & 12416L) != 0) {
                LiveData model8 = modelp != null?modelp.getPerPersonLiveData() : null;
                updateLiveDataRegistration(7, model8);
                str6 = model8 != null? (String)model8.getValue() : null;
            }
            if ((flags & 12544L) != 0) {
                LiveData model9 = modelp != null? modelp.getPersonCountLiveData() : null;
                updateLiveDataRegistration(8, model9);
                str7 = model9 != null? (String)model9.getValue() : null;
            }
        }

        // The eight listener objects are final, so they are attached only on a full refresh. By
        // handler number: headerLayout 1, resetLayout 2, contentLayout 3, inputField 4,
        // tipContainer 5, amountInput 6, tipInput 7, totalInput 8.
        if ((flags & 8192) != 0) {
            this.contentLayout.setOnClickListener(onClickListener5);
            this.tipContainer.setOnClickListener(onListClickListener6);
            this.amountInput.setOnClickListener(onAmountClickListener);
            this.tipInput.setOnClickListener(onResultClickListener9);
            this.totalInput.setOnClickListener(onTipClickListener);
            this.resetLayout.setOnClickListener(onResetClickListener);
            this.inputField.setOnClickListener(onTotalClickListener);
            this.headerLayout.setOnClickListener(onIconClickListener);
        }

        // Each view gets the value the code routes to it, not the one its name suggests: titleText
        // the currency symbol, amountInput the person count, tipInput the tip amount, totalInput
        // the tip percent. Each write uses the same mask as its read, so a view is set only after
        // its string was fetched in this pass.
        if ((flags & 12290) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, str);
        }
        if ((flags & 12544) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountInput, str7);
        }
        if ((flags & 12304) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tipInput, str3);
        }
        if ((flags & 12292) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalInput, str2);
        }
        if ((flags & 8705) != 0) {
            this.contentView.setVisibility(visibility);
            this.emptyView.setVisibility(visibility7);
        }
        if ((flags & 12352) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tipLabel, str5);
        }
        if ((flags & 12416) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tipDescLabel, str6);
        }
        if ((flags & 12320) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputField, str4);
        }
        if ((flags & 12296) != 0) {
            // A null Drawable, from a null presenter or an unset LiveData, is passed on and clears
            // bottomLayout's background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.bottomLayout, icon);
        }
    }

    @Override
    public final void onItemClick(int v, View view) {
        // v is the number the ClickHandler was built with. Each case reads its field at click time
        // and does nothing while that field is null; numbers outside 1 to 8 do nothing.
        switch (v) {
            case 1:
                CalculatorViewModel2 presenter = this.presenter;
                boolean attached = presenter != null;
                if (attached) {
                    presenter.markDrawerOpen();
                }
                break;
            case 2:
                SettingsViewModel model = this.viewModel;
                boolean present = model != null;
                if (present) {
                    // Uses the same enum name executeBindings looks for in the favorites list.
                    Calculator calc = Calculator.TIP_CALCULATOR;
                    if (calc != null) {
                        calc.name();
                        model.toggleFavorite(calc.name());
                    }
                }
                break;
            // Cases 3 to 8 all call the TipFragment set through setActionsModel: 3 the clear
            // confirmation, 4 the bill, 5 the currency picker, 6 the people count, 7 the tip
            // amount and 8 the tip percent.
            case 3:
                TipFragment model2 = this.actionsModel;
                boolean bound = model2 != null;
                if (bound) {
                    model2.showClearConfirm();
                }
                break;
            case 4:
                TipFragment model3 = this.actionsModel;
                boolean initialized = model3 != null;
                if (initialized) {
                    model3.editBillAmount();
                }
                break;
            case 5:
                TipFragment model4 = this.actionsModel;
                boolean attachedv = model4 != null;
                if (attachedv) {
                    model4.showCurrencyPicker();
                }
                break;
            case 6:
                TipFragment model5 = this.actionsModel;
                boolean persisted = model5 != null;
                if (persisted) {
                    model5.editNumberOfPeople();
                }
                break;
            case 7:
                TipFragment model6 = this.actionsModel;
                boolean present2 = model6 != null;
                if (present2) {
                    model6.editTipAmount();
                }
                break;
            case 8:
                TipFragment model7 = this.actionsModel;
                boolean present3 = model7 != null;
                if (present3) {
                    model7.editTipPercent();
                }
                break;
        }
    }


    @Override
    public boolean hasPendingBindings() {
        // Pending bits come from setters, change handlers or invalidateAll. They are read under the
        // same lock they are written with.
        synchronized(this) {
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
}
