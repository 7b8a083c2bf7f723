/*
 * Binds the general calculator screen's layout to three view models and a fragment. It wires each
 * keypad and header button to a handler, and keeps the result text, expression text and favorite
 * icons in step with LiveData. A tap goes to a ClickHandler built with a numeric id, and
 * onItemClick switches on that id to call the matching model method; a long press on backspace
 * goes through runAt instead. Setters and LiveData change callbacks only OR bits into mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under the same lock and
 * updates only the views whose bits are set.
 */
package app.ui.binding;

import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.calc.screen.GeneralCalcFragment;
import app.listener.ClickHandler;
import app.listener.PositionRunnable;
import app.timezone.RecyclerBindings;
import app.viewmodel.CalculatorViewModel2;
import app.viewmodel.GeneralCalculatorViewModel;
import app.viewmodel.SettingsViewModel;

import com.zensatia.calculator.R;
import com.zensatia.calculator.type.Calculator;

import java.util.List;

/**
 * Serves as the click target for every ClickHandler and the long-press task for the
 * PositionRunnable made in the constructor. The shared panel views it touches (historyButton,
 * backspaceButton, detailText, titleText, optionsButton, menuButton, rootLayout) and the model
 * fields come from ConverterPanelBinding.
 */
public class CalculatorGeneralBinding extends ConverterPanelBinding implements ClickHandler.ClickListener, PositionRunnable.PositionTask {

    /**
     * The layout has no included layouts to map, so null goes straight to mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps the layout ids of three views that are found by id rather than by tag to their slots in
     * the bindings array; filled in the static block.
     */
    public static final SparseIntArray sViewsWithIds;
    public final RelativeLayout buttonPower;
    public final RelativeLayout buttonMultiply;
    public final RelativeLayout buttonClear;
    public final RelativeLayout button9;
    public final RelativeLayout buttonParenthesis;
    public final RelativeLayout buttonDivide;
    public final RelativeLayout button4;
    public final RelativeLayout buttonDecimal;
    public final RelativeLayout button7;
    public final RelativeLayout button8;
    public final RelativeLayout buttonPercent;
    public final RelativeLayout buttonEquals;
    /**
     * Pending-update bits, read and written under synchronized(this): 1 favorites list, 2 result
     * text, 4 expression text, 8 settings model set, 16 fragment set, 32 unitPicker set, 64
     * general model set, 128 full rebind. The masks in executeBindings are sums of these bits, for
     * example 137 = 128 + 8 + 1.
     */
    public long mDirtyFlags;
    public final RelativeLayout favoriteButton;
    public final RelativeLayout button5;
    public final RelativeLayout button6;
    public final RelativeLayout buttonSubtract;
    public final RelativeLayout button1;
    public final RelativeLayout button2;
    public final RelativeLayout button3;
    public final RelativeLayout buttonAdd;
    public final RelativeLayout buttonNegate;
    public final RelativeLayout button0;
    /**
     * The number in each listener's name is the id its ClickHandler was created with. Id 5 belongs
     * to pressRunnable, so there is no listener5.
     */
    public final View.OnClickListener listener1;
    public final View.OnClickListener listener2;
    public final View.OnClickListener listener3;
    public final View.OnClickListener listener4;
    public final View.OnClickListener listener10;
    public final View.OnClickListener listener11;
    public final View.OnClickListener listener12;
    public final View.OnClickListener listener13;
    public final View.OnClickListener listener14;
    public final View.OnClickListener listener15;
    public final View.OnClickListener listener16;
    public final View.OnClickListener listener17;
    public final View.OnClickListener listener18;
    public final View.OnClickListener listener19;
    public final View.OnClickListener listener20;
    public final View.OnClickListener listener21;
    public final View.OnClickListener listener22;
    public final View.OnClickListener listener23;
    public final View.OnClickListener listener24;
    public final View.OnClickListener listener25;
    public final View.OnClickListener listener26;
    public final View.OnClickListener listener27;
    public final View.OnClickListener listener6;
    public final View.OnClickListener listener7;
    public final View.OnClickListener listener8;
    public final View.OnClickListener listener9;
    public final View favoriteOffIcon;
    public final View favoriteOnIcon;
    /**
     * Long-press action for backspace, created with id 5. Its task is this binding, whose runAt
     * resets the general model.
     */
    public final Runnable pressRunnable;

    public CalculatorGeneralBinding(DataBindingComponent bindingComponent, View root) {
        // 34 is the size of the bindings array. Slots 31 to 33 are found through sViewsWithIds;
        // the constructor reads the others by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, INCLUDES, sViewsWithIds));
    }

    public CalculatorGeneralBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Hands ten slots to the shared panel base class, including the three id-mapped slots 31,
        // 32 and 33. The 3 is the number of LiveData slots this binding registers: 0 favorites, 1
        // result text, 2 expression text.
        super(bindingComponent, root, 3, (RelativeLayout) bindings[5], (RelativeLayout) bindings[0], (RelativeLayout) bindings[7], (TextView) bindings[6], (RelativeLayout) bindings[31], (View) bindings[32], (RelativeLayout) bindings[8], (RelativeLayout) bindings[1], (LinearLayout) bindings[33], (TextView) bindings[9]);
        // All bits are set until invalidateAll at the end of the constructor narrows this to the
        // full-rebind bit 128.
        this.mDirtyFlags = -1;
        // Each mapped view's tag is cleared once mapBindings has read it; setRootTag below then
        // attaches this binding to the root view.
        this.historyButton.setTag(null);
        this.rootLayout.setTag(null);
        this.backspaceButton.setTag(null);
        this.detailText.setTag(null);
        this.buttonClear = (RelativeLayout) bindings[10];
        this.buttonClear.setTag(null);
        this.buttonParenthesis = (RelativeLayout) bindings[11];
        this.buttonParenthesis.setTag(null);
        this.buttonPercent = (RelativeLayout) bindings[12];
        this.buttonPercent.setTag(null);
        this.buttonPower = (RelativeLayout) bindings[13];
        this.buttonPower.setTag(null);
        this.buttonDivide = (RelativeLayout) bindings[14];
        this.buttonDivide.setTag(null);
        this.button7 = (RelativeLayout) bindings[15];
        this.button7.setTag(null);
        this.button8 = (RelativeLayout) bindings[16];
        this.button8.setTag(null);
        this.button9 = (RelativeLayout) bindings[17];
        this.button9.setTag(null);
        this.buttonMultiply = (RelativeLayout) bindings[18];
        this.buttonMultiply.setTag(null);
        this.button4 = (RelativeLayout) bindings[19];
        this.button4.setTag(null);
        this.favoriteButton = (RelativeLayout) bindings[2];
        this.favoriteButton.setTag(null);
        this.button5 = (RelativeLayout) bindings[20];
        this.button5.setTag(null);
        this.button6 = (RelativeLayout) bindings[21];
        this.button6.setTag(null);
        this.buttonSubtract = (RelativeLayout) bindings[22];
        this.buttonSubtract.setTag(null);
        this.button1 = (RelativeLayout) bindings[23];
        this.button1.setTag(null);
        this.button2 = (RelativeLayout) bindings[24];
        this.button2.setTag(null);
        this.button3 = (RelativeLayout) bindings[25];
        this.button3.setTag(null);
        this.buttonAdd = (RelativeLayout) bindings[26];
        this.buttonAdd.setTag(null);
        this.buttonNegate = (RelativeLayout) bindings[27];
        this.buttonNegate.setTag(null);
        this.button0 = (RelativeLayout) bindings[28];
        this.button0.setTag(null);
        this.buttonDecimal = (RelativeLayout) bindings[29];
        this.buttonDecimal.setTag(null);
        this.favoriteOffIcon = (View) bindings[3];
        this.favoriteOffIcon.setTag(null);
        this.buttonEquals = (RelativeLayout) bindings[30];
        this.buttonEquals.setTag(null);
        this.favoriteOnIcon = (View) bindings[4];
        this.favoriteOnIcon.setTag(null);
        this.optionsButton.setTag(null);
        this.menuButton.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Each id is the case that onItemClick switches on: buttonDivide gets listener11, which
        // enters "/".
        this.listener16 = new ClickHandler(this, 16);
        this.listener4 = new ClickHandler(this, 4);
        this.listener12 = new ClickHandler(this, 12);
        this.listener24 = new ClickHandler(this, 24);
        this.listener8 = new ClickHandler(this, 8);
        this.listener20 = new ClickHandler(this, 20);
        // Id 5 has no case in onItemClick, so this runnable is its only user.
        this.pressRunnable = new PositionRunnable(this, 5);
        this.listener17 = new ClickHandler(this, 17);
        this.listener25 = new ClickHandler(this, 25);
        this.listener1 = new ClickHandler(this, 1);
        this.listener13 = new ClickHandler(this, 13);
        this.listener21 = new ClickHandler(this, 21);
        this.listener9 = new ClickHandler(this, 9);
        this.listener6 = new ClickHandler(this, 6);
        this.listener14 = new ClickHandler(this, 14);
        this.listener26 = new ClickHandler(this, 26);
        this.listener2 = new ClickHandler(this, 2);
        this.listener10 = new ClickHandler(this, 10);
        this.listener22 = new ClickHandler(this, 22);
        this.listener7 = new ClickHandler(this, 7);
        this.listener27 = new ClickHandler(this, 27);
        this.listener3 = new ClickHandler(this, 3);
        this.listener15 = new ClickHandler(this, 15);
        this.listener23 = new ClickHandler(this, 23);
        this.listener11 = new ClickHandler(this, 11);
        this.listener19 = new ClickHandler(this, 19);
        this.listener18 = new ClickHandler(this, 18);
        // Schedules the first executeBindings pass, and that pass is the one that attaches every
        // click listener.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls in executeBindings, so a change
        // in the LiveData registered at slot N reaches that slot's handler. An unknown slot
        // reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeTypeList((androidx.lifecycle.MutableLiveData<List<String>>) object, fieldId);
            case 1:
                return onChangeDisplay((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangeHistory((androidx.lifecycle.MutableLiveData<SpannableStringBuilder>) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * No BR ids are generated, so no variable is set by id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void setConverterViewModel(GeneralCalcFragment converterViewModel) {
        this.mConverterViewModel = converterViewModel;
        synchronized (this) {
            // Bit 16 is in none of the executeBindings masks, because the fragment is read only
            // inside onItemClick when a click arrives. The rebind request still runs a pass.
            this.mDirtyFlags |= 16;
        }
        // The four setters notify with property ids 2, 4, 5 and 6, so each one reports which model
        // changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setUnitPicker(CalculatorViewModel2 unitPicker) {
        this.mUnitPicker = unitPicker;
        synchronized (this) {
            // Like bit 16, bit 32 is in no executeBindings mask; the unitPicker is used only when
            // the menu button is clicked.
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setUnitViewModel(SettingsViewModel unitViewModel) {
        this.mUnitViewModel = unitViewModel;
        synchronized (this) {
            // Bit 8 is part of mask 137, so a new settings model makes the next pass fetch its
            // favorites LiveData and recompute both favorite icons.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setConverterPicker(GeneralCalculatorViewModel converterPicker) {
        this.mConverterPicker = converterPicker;
        synchronized (this) {
            // Bit 64 is in masks 198, 194 and 196, so a new general model re-registers both its
            // result and expression LiveData and rewrites both text views. For example, dirty = 64
            // skips the favorites block because 137 & 64 is 0.
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 128 is in every mask, so it alone makes each block of
            // executeBindings run, and any other pending bits would add nothing.
            this.mDirtyFlags = 128;
        }
        requestRebind();
    }

    public final boolean onChangeTypeList(androidx.lifecycle.MutableLiveData<List<String>> observable, int fieldId) {
        // Only fieldId 0 counts as a change. Any other field id leaves the flags alone and returns
        // false, so no rebind follows.
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 1 reruns only the favorites block, through mask 137.
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeHistory(androidx.lifecycle.MutableLiveData<SpannableStringBuilder> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 4 selects only the expression text update, through mask 196; the result text
                // is left as it is.
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeDisplay(androidx.lifecycle.MutableLiveData<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 2 selects only the result text update, through mask 194; the expression
                // LiveData is not fetched again.
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void runAt(int position) {
        // The position is ignored. A long press on backspace clears through reset, the same call
        // the clear key (id 7) makes, and does nothing when no general model is set.
        GeneralCalculatorViewModel generalVm = this.mConverterPicker;
        boolean viewModelNotNull = generalVm != null;
        if (viewModelNotNull) {
            generalVm.reset();
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        // Each case reads its target field when the click arrives, so a model set after binding is
        // used without waiting for a rebind. When that field is null, the click is dropped. Id 5
        // and any id not listed fall to default and do nothing.
        switch (position) {
            case 1:
                // The menu button (id 1) goes to the unitPicker, not to the general model.
                CalculatorViewModel2 unitPicker = this.mUnitPicker;
                boolean viewModelNotNull = unitPicker != null;
                if (viewModelNotNull) {
                    unitPicker.markDrawerOpen();
                    return;
                }
                return;
            case 2:
                // The favorite button toggles this calculator's enum name in the settings model.
                // executeBindings looks for that same name to choose which favorite icon to show.
                SettingsViewModel unitVm = this.mUnitViewModel;
                boolean viewModelNotNull2 = unitVm != null;
                if (viewModelNotNull2) {
                    Calculator mode = Calculator.GENERAL_CALCULATOR;
                    if (mode != null) {
                        mode.name();
                        unitVm.toggleFavorite(mode.name());
                        return;
                    }
                    return;
                }
                return;
            case 3:
                // The history button (id 3) is handled by the fragment, not by a view model.
                GeneralCalcFragment converterVm = this.mConverterViewModel;
                boolean viewModelNotNull3 = converterVm != null;
                if (viewModelNotNull3) {
                    converterVm.openHistory();
                    return;
                }
                return;
            case 4:
                // A tap on backspace goes here; a long press reaches runAt instead.
                GeneralCalculatorViewModel generalVm = this.mConverterPicker;
                boolean viewModelNotNull4 = generalVm != null;
                if (viewModelNotNull4) {
                    generalVm.backspace();
                    return;
                }
                return;
            case 6:
                // The options button (id 6) is also handled by the fragment.
                GeneralCalcFragment converterVm2 = this.mConverterViewModel;
                boolean viewModelNotNull5 = converterVm2 != null;
                if (viewModelNotNull5) {
                    converterVm2.showOptionsDialog();
                    return;
                }
                return;
            case 7:
                // The clear key (id 7) makes the same reset call as the backspace long press.
                GeneralCalculatorViewModel generalVm2 = this.mConverterPicker;
                boolean viewModelNotNull6 = generalVm2 != null;
                if (viewModelNotNull6) {
                    generalVm2.reset();
                    return;
                }
                return;
            case 8:
                GeneralCalculatorViewModel generalVm3 = this.mConverterPicker;
                boolean viewModelNotNull7 = generalVm3 != null;
                if (viewModelNotNull7) {
                    generalVm3.toggleParenthesis();
                    return;
                }
                return;
            case 9:
                // Operator keys pass their symbol as a string: % here, then ^, /, *, - and + in
                // the cases below.
                GeneralCalculatorViewModel generalVm4 = this.mConverterPicker;
                boolean viewModelNotNull8 = generalVm4 != null;
                if (viewModelNotNull8) {
                    generalVm4.inputOperator("%");
                    return;
                }
                return;
            case 10:
                GeneralCalculatorViewModel generalVm5 = this.mConverterPicker;
                boolean viewModelNotNull9 = generalVm5 != null;
                if (viewModelNotNull9) {
                    generalVm5.inputOperator("^");
                    return;
                }
                return;
            case 11:
                GeneralCalculatorViewModel generalVm6 = this.mConverterPicker;
                boolean viewModelNotNull10 = generalVm6 != null;
                if (viewModelNotNull10) {
                    generalVm6.inputOperator("/");
                    return;
                }
                return;
            case 12:
                // Digit keys pass the digit as a one-character string. The ids follow the keypad
                // rows, so ids 12 to 14 enter 7 to 9, 16 to 18 enter 4 to 6, 20 to 22 enter 1 to
                // 3, and 25 enters 0.
                GeneralCalculatorViewModel generalVm7 = this.mConverterPicker;
                boolean viewModelNotNull11 = generalVm7 != null;
                if (viewModelNotNull11) {
                    generalVm7.inputDigit("7");
                    return;
                }
                return;
            case 13:
                GeneralCalculatorViewModel generalVm8 = this.mConverterPicker;
                boolean viewModelNotNull12 = generalVm8 != null;
                if (viewModelNotNull12) {
                    generalVm8.inputDigit("8");
                    return;
                }
                return;
            case 14:
                GeneralCalculatorViewModel generalVm9 = this.mConverterPicker;
                boolean viewModelNotNull13 = generalVm9 != null;
                if (viewModelNotNull13) {
                    generalVm9.inputDigit("9");
                    return;
                }
                return;
            case 15:
                GeneralCalculatorViewModel generalVm10 = this.mConverterPicker;
                boolean viewModelNotNull14 = generalVm10 != null;
                if (viewModelNotNull14) {
                    generalVm10.inputOperator("*");
                    return;
                }
                return;
            case 16:
                GeneralCalculatorViewModel generalVm11 = this.mConverterPicker;
                boolean viewModelNotNull15 = generalVm11 != null;
                if (viewModelNotNull15) {
                    generalVm11.inputDigit("4");
                    return;
                }
                return;
            case 17:
                GeneralCalculatorViewModel generalVm12 = this.mConverterPicker;
                boolean viewModelNotNull16 = generalVm12 != null;
                if (viewModelNotNull16) {
                    generalVm12.inputDigit("5");
                    return;
                }
                return;
            case 18:
                GeneralCalculatorViewModel generalVm13 = this.mConverterPicker;
                boolean viewModelNotNull17 = generalVm13 != null;
                if (viewModelNotNull17) {
                    generalVm13.inputDigit("6");
                    return;
                }
                return;
            case 19:
                GeneralCalculatorViewModel generalVm14 = this.mConverterPicker;
                boolean viewModelNotNull18 = generalVm14 != null;
                if (viewModelNotNull18) {
                    generalVm14.inputOperator("-");
                    return;
                }
                return;
            case 20:
                GeneralCalculatorViewModel generalVm15 = this.mConverterPicker;
                boolean viewModelNotNull19 = generalVm15 != null;
                if (viewModelNotNull19) {
                    generalVm15.inputDigit("1");
                    return;
                }
                return;
            case 21:
                GeneralCalculatorViewModel generalVm16 = this.mConverterPicker;
                boolean viewModelNotNull20 = generalVm16 != null;
                if (viewModelNotNull20) {
                    generalVm16.inputDigit("2");
                    return;
                }
                return;
            case 22:
                GeneralCalculatorViewModel generalVm17 = this.mConverterPicker;
                boolean viewModelNotNull21 = generalVm17 != null;
                if (viewModelNotNull21) {
                    generalVm17.inputDigit("3");
                    return;
                }
                return;
            case 23:
                GeneralCalculatorViewModel generalVm18 = this.mConverterPicker;
                boolean viewModelNotNull22 = generalVm18 != null;
                if (viewModelNotNull22) {
                    generalVm18.inputOperator("+");
                    return;
                }
                return;
            case 24:
                // Negate (id 24) and decimal (id 26) take no argument.
                GeneralCalculatorViewModel generalVm19 = this.mConverterPicker;
                boolean viewModelNotNull23 = generalVm19 != null;
                if (viewModelNotNull23) {
                    generalVm19.negate();
                    return;
                }
                return;
            case 25:
                GeneralCalculatorViewModel generalVm20 = this.mConverterPicker;
                boolean viewModelNotNull24 = generalVm20 != null;
                if (viewModelNotNull24) {
                    generalVm20.inputDigit("0");
                    return;
                }
                return;
            case 26:
                GeneralCalculatorViewModel generalVm21 = this.mConverterPicker;
                boolean viewModelNotNull25 = generalVm21 != null;
                if (viewModelNotNull25) {
                    generalVm21.inputDecimal();
                    return;
                }
                return;
            case 27:
                // Equals goes to the fragment's submitCalculation; every other keypad key calls
                // the general model.
                GeneralCalcFragment converterVm3 = this.mConverterViewModel;
                boolean viewModelNotNull26 = converterVm3 != null;
                if (viewModelNotNull26) {
                    converterVm3.submitCalculation();
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Runs for the rebinds that the setters and change handlers request. It works from a snapshot
     * of the flags, and each block rewrites only the views its mask covers.
     */
    @Override
    public void executeBindings() {
        long dirty;
        List<String> favorites;
        LiveData<List<String>> favObs;
        int moreButton;
        int generalButton;
        LiveData<String> displayObs;
        LiveData<SpannableStringBuilder> historyObs;
        synchronized (this) {
            // Taking and clearing the flags under the lock means bits ORed in during the pass stay
            // set for a later pass instead of being lost.
            dirty = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SettingsViewModel unitVm = this.mUnitViewModel;
        GeneralCalculatorViewModel generalVm = this.mConverterPicker;
        SpannableStringBuilder expression = null;
        // Mask 137 is a full rebind, a new settings model or a favorites list change.
        if ((dirty & 137) != 0) {
            if (unitVm != null) {
                favObs = unitVm.getFavorites();
            } else {
                favObs = null;
            }
            // Registering slot 0 on every pass keeps the observer on whatever LiveData the current
            // settings model returns, so later changes to it reach onChangeTypeList.
            updateLiveDataRegistration(0, favObs);
            if (favObs != null) {
                favorites = favObs.getValue();
            } else {
                favorites = null;
            }
            // A null model, null LiveData or null list all count as not a favorite.
            boolean isFavorite = favorites != null ? favorites.contains(Calculator.GENERAL_CALCULATOR.name()) : false;
            if ((dirty & 137) != 0) {
                if (isFavorite) {
                    dirty |= 512 | 2048;
                } else {
                    dirty |= 256 | 1024;
                }
            }
            // Exactly one of the two views is shown, depending on whether the general calculator is a favorite
            generalButton = isFavorite ? 0 : 4;
            // 0 and 4 are View.VISIBLE and View.INVISIBLE. For example, when it is a favorite,
            // favoriteOffIcon is hidden and favoriteOnIcon is shown.
            moreButton = isFavorite ? 4 : 0;
        } else {
            // These defaults are never applied, because the visibility calls below are guarded by
            // the same 137 mask.
            generalButton = 0;
            moreButton = 0;
        }
        String result = null;
        // 198 = 128 + 64 + 4 + 2 covers both text blocks. The inner masks split it, so a
        // result-only change (dirty = 2) never touches the expression LiveData.
        if ((198 & dirty) != 0) {
            if ((194 & dirty) != 0) {
                if (generalVm != null) {
                    // The result LiveData, registered at slot 1, feeds titleText.
                    displayObs = generalVm.getResultText();
                } else {
                    displayObs = null;
                }
                updateLiveDataRegistration(1, displayObs);
                if (displayObs != null) {
                    result = displayObs.getValue();
                }
            }
            if ((196 & dirty) != 0) {
                if (generalVm != null) {
                    // The expression LiveData, registered at slot 2, feeds detailText.
                    historyObs = generalVm.getExpressionText();
                } else {
                    historyObs = null;
                }
                updateLiveDataRegistration(2, historyObs);
                if (historyObs != null) {
                    expression = historyObs.getValue();
                }
            }
        }
        // The listeners are final and never change, so they are attached only on a full rebind:
        // the first pass after construction or one after invalidateAll.
        if ((dirty & 128) != 0) {
            this.historyButton.setOnClickListener(this.listener3);
            this.backspaceButton.setOnClickListener(this.listener4);
            // Backspace gets both a tap listener (id 4) and the long-press runnable (id 5).
            RecyclerBindings.setLongClickAction(this.backspaceButton, this.pressRunnable);
            this.buttonClear.setOnClickListener(this.listener7);
            this.buttonParenthesis.setOnClickListener(this.listener8);
            this.buttonPercent.setOnClickListener(this.listener9);
            this.buttonPower.setOnClickListener(this.listener10);
            this.buttonDivide.setOnClickListener(this.listener11);
            this.button7.setOnClickListener(this.listener12);
            this.button8.setOnClickListener(this.listener13);
            this.button9.setOnClickListener(this.listener14);
            this.buttonMultiply.setOnClickListener(this.listener15);
            this.button4.setOnClickListener(this.listener16);
            // The favorite button uses id 2, which toggles the favorite in the settings model.
            this.favoriteButton.setOnClickListener(this.listener2);
            this.button5.setOnClickListener(this.listener17);
            this.button6.setOnClickListener(this.listener18);
            this.buttonSubtract.setOnClickListener(this.listener19);
            this.button1.setOnClickListener(this.listener20);
            this.button2.setOnClickListener(this.listener21);
            this.button3.setOnClickListener(this.listener22);
            this.buttonAdd.setOnClickListener(this.listener23);
            this.buttonNegate.setOnClickListener(this.listener24);
            this.button0.setOnClickListener(this.listener25);
            this.buttonDecimal.setOnClickListener(this.listener26);
            this.buttonEquals.setOnClickListener(this.listener27);
            // optionsButton and menuButton are base-class views, wired to ids 6 and 1.
            this.optionsButton.setOnClickListener(this.listener6);
            this.menuButton.setOnClickListener(this.listener1);
        }
        if ((dirty & 196) != 0) {
            // When the general model or its LiveData is missing, expression stays null and null is
            // passed as the text.
            TextViewBindingAdapter.setText(this.detailText, expression);
        }
        if ((dirty & 137) != 0) {
            // moreButton goes to favoriteOffIcon and generalButton to favoriteOnIcon. Both are
            // written in the same pass from one isFavorite value, so exactly one icon is visible.
            this.favoriteOffIcon.setVisibility(moreButton);
            this.favoriteOnIcon.setVisibility(generalButton);
        }
        if ((dirty & 194) != 0) {
            // A missing model or LiveData leaves result null, and null is passed to titleText.
            TextViewBindingAdapter.setText(this.titleText, result);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is still waiting, including one set by a setter or a LiveData change
        // since the last pass.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    static {
        // header, icon_clear and number_pad are found by id and placed in slots 31, 32 and 33,
        // which the constructor passes to the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 31);
        sViewsWithIds.put(R.id.icon_clear, 32);
        sViewsWithIds.put(R.id.number_pad, 33);
    }
}
