/*
 * Binds a calculator keypad layout: it maps 25 tagged views into fields, gives each key a
 * ClickHandler carrying a numeric id, and turns clicks into calls on a CalculatorViewModel, with
 * one key calling a CalculatorDialog instead. Two LiveData sources are observed: the dialog's
 * display text, shown in valueText, and the view model's display, shown in titleText. Setters and
 * LiveData changes OR bits into mDirtyFlags and request a rebind. executeBindings takes and clears
 * those bits under the lock, updates only the views they cover, and attaches listeners only on the
 * full-invalidate bit.
 */
package app.ui.binding;

import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.dialog.CalculatorDialog;
import app.listener.ClickHandler;
import app.listener.PositionRunnable;
import app.timezone.RecyclerBindings;
import app.viewmodel.CalculatorViewModel;

public class KeypadBinding extends ItemHeaderBinding implements ClickHandler.ClickListener, PositionRunnable.PositionTask {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id-mapped views, every view reaches the bindings array through its binding tag.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Bits: 1 dialog display text changed, 2 view model display changed, 4 itemModel set, 8
     * summaryModel set, 16 full invalidate. Bits 32 and 64 are set only on the local copy inside
     * executeBindings.
     */
    public long mDirtyFlags;
    public final TextView valueText;
    public final RelativeLayout digit8Button;
    public final RelativeLayout digit9Button;
    public final RelativeLayout multiplyButton;
    public final RelativeLayout digit4Button;
    public final RelativeLayout digit5Button;
    public final RelativeLayout digit6Button;
    public final RelativeLayout minusButton;
    public final RelativeLayout digit1Button;
    public final RelativeLayout digit2Button;
    public final RelativeLayout digit3Button;
    public final RelativeLayout plusButton;
    public final RelativeLayout clearAllButton;
    public final RelativeLayout digit0Button;
    public final RelativeLayout equalsButton;
    public final RelativeLayout historyButton;
    public final RelativeLayout deleteButton;
    public final RelativeLayout clearEntryButton;
    public final RelativeLayout percentButton;
    public final RelativeLayout caretButton;
    public final RelativeLayout divideButton;
    public final RelativeLayout digit7Button;
    /**
     * Each handler's id is the onItemClick case it triggers. No ClickHandler uses id 2; the
     * long-click runnable carries it.
     */
    public final View.OnClickListener equalsListener;
    public final View.OnClickListener digit9Listener;
    public final View.OnClickListener digit3Listener;
    public final View.OnClickListener digit7Listener;
    public final View.OnClickListener digit1Listener;
    public final View.OnClickListener caretListener;
    public final View.OnClickListener deleteListener;
    public final View.OnClickListener minusListener;
    public final View.OnClickListener toggleListener;
    public final View.OnClickListener historyListener;
    public final View.OnClickListener digit5Listener;
    public final View.OnClickListener digit0Listener;
    public final View.OnClickListener multiplyListener;
    public final View.OnClickListener digit8Listener;
    public final View.OnClickListener divideListener;
    public final View.OnClickListener plusListener;
    public final View.OnClickListener percentListener;
    public final View.OnClickListener digit2Listener;
    public final View.OnClickListener digit6Listener;
    public final View.OnClickListener clearEntryListener;
    public final View.OnClickListener digit4Listener;
    /**
     * Runs runAt, which deletes the last input whatever position it was created with.
     */
    public final Runnable longClickListener;
    public final View.OnClickListener clearListener;

    public KeypadBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns 25 views in slots 0 to 24, which the next constructor casts and
        // stores.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    public KeypadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: the dialog's display text at local id 0 and the view model's
        // display at local id 1. The parent receives the views from slots 3, 2 and 0.
        super(bindingComponent, root, 2, (RelativeLayout) bindings[3], (TextView) bindings[2], (LinearLayout) bindings[0]);
        // Every bit stays set until invalidateAll at the end of this constructor narrows the flags
        // to 16.
        this.mDirtyFlags = -1L;
        // Each mapped view has its tag cleared once stored, removing the marker mapBindings
        // searched for.
        this.iconLayout.setTag(null);
        this.titleText.setTag(null);
        this.valueText = (TextView) bindings[1];
        this.valueText.setTag(null);
        this.digit8Button = (RelativeLayout) bindings[10];
        this.digit8Button.setTag(null);
        this.digit9Button = (RelativeLayout) bindings[11];
        this.digit9Button.setTag(null);
        this.multiplyButton = (RelativeLayout) bindings[12];
        this.multiplyButton.setTag(null);
        this.digit4Button = (RelativeLayout) bindings[13];
        this.digit4Button.setTag(null);
        this.digit5Button = (RelativeLayout) bindings[14];
        this.digit5Button.setTag(null);
        this.digit6Button = (RelativeLayout) bindings[15];
        this.digit6Button.setTag(null);
        this.minusButton = (RelativeLayout) bindings[16];
        this.minusButton.setTag(null);
        this.digit1Button = (RelativeLayout) bindings[17];
        this.digit1Button.setTag(null);
        this.digit2Button = (RelativeLayout) bindings[18];
        this.digit2Button.setTag(null);
        this.digit3Button = (RelativeLayout) bindings[19];
        this.digit3Button.setTag(null);
        this.plusButton = (RelativeLayout) bindings[20];
        this.plusButton.setTag(null);
        this.clearAllButton = (RelativeLayout) bindings[21];
        this.clearAllButton.setTag(null);
        this.digit0Button = (RelativeLayout) bindings[22];
        this.digit0Button.setTag(null);
        this.equalsButton = (RelativeLayout) bindings[23];
        this.equalsButton.setTag(null);
        this.historyButton = (RelativeLayout) bindings[24];
        this.historyButton.setTag(null);
        this.deleteButton = (RelativeLayout) bindings[4];
        this.deleteButton.setTag(null);
        this.clearEntryButton = (RelativeLayout) bindings[5];
        this.clearEntryButton.setTag(null);
        this.percentButton = (RelativeLayout) bindings[6];
        this.percentButton.setTag(null);
        this.caretButton = (RelativeLayout) bindings[7];
        this.caretButton.setTag(null);
        this.divideButton = (RelativeLayout) bindings[8];
        this.divideButton.setTag(null);
        this.digit7Button = (RelativeLayout) bindings[9];
        this.digit7Button.setTag(null);
        this.actionRow.setTag(null);
        this.setRootTag(root);
        // The id, not the field name, decides what a click does; for example, equalsListener
        // carries 20, which calls negateAndEvaluate, and clearListener carries 22, which calls
        // addDecimalAndEvaluate.
        this.equalsListener = new ClickHandler(this, 20);
        this.digit9Listener = new ClickHandler(this, 10);
        this.digit3Listener = new ClickHandler(this, 18);
        this.digit7Listener = new ClickHandler(this, 8);
        this.digit1Listener = new ClickHandler(this, 16);
        this.caretListener = new ClickHandler(this, 6);
        this.deleteListener = new ClickHandler(this, 3);
        this.minusListener = new ClickHandler(this, 15);
        this.toggleListener = new ClickHandler(this, 1);
        this.historyListener = new ClickHandler(this, 23);
        this.digit5Listener = new ClickHandler(this, 13);
        this.digit0Listener = new ClickHandler(this, 21);
        this.multiplyListener = new ClickHandler(this, 11);
        this.digit8Listener = new ClickHandler(this, 9);
        this.divideListener = new ClickHandler(this, 7);
        this.plusListener = new ClickHandler(this, 19);
        this.percentListener = new ClickHandler(this, 5);
        this.digit2Listener = new ClickHandler(this, 17);
        this.digit6Listener = new ClickHandler(this, 14);
        this.clearEntryListener = new ClickHandler(this, 4);
        this.digit4Listener = new ClickHandler(this, 12);
        // Position 2 is handed to runAt, which ignores it.
        this.longClickListener = new PositionRunnable(this, 2);
        this.clearListener = new ClickHandler(this, 22);
        // Sets bit 16, so the first pass attaches every listener and reads both display sources.
        this.invalidateAll();
    }

    @Override
    public boolean onFieldChange(int fieldId, Object object, int localFieldId) {
        // Field 0 is the dialog's display-text LiveData and field 1 the view model's display
        // LiveData, matching the ids passed to updateLiveDataRegistration in executeBindings;
        // other ids report no change.
        switch (fieldId) {
            case 0:
                return this.onChangeInputText((androidx.lifecycle.MutableLiveData<String>) object, localFieldId);
            case 1:
                return this.onChangeDisplay((androidx.lifecycle.MutableLiveData<SpannableStringBuilder>) object, localFieldId);
        }
        return false;
    }

    /**
     * No BR ids are generated, so no variable is set by id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setItemModel(@Nullable CalculatorDialog itemModel) {
        // Bit 4 lies in mask 21, so the next pass reads this dialog's display text and moves the
        // field 0 observer to it.
        this.itemModel = itemModel;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setSummaryModel(@Nullable CalculatorViewModel summaryModel) {
        // Bit 8 lies in mask 26, so the next pass re-reads this model's display and moves the
        // field 1 observer to it.
        this.summaryModel = summaryModel;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 is inside both masks 21 and 26 and also gates the listener block, so a full
            // invalidate rebinds every view.
            this.mDirtyFlags = 16L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * A change on local field 0 marks only the valueText path dirty.
     */
    public final boolean onChangeInputText(androidx.lifecycle.MutableLiveData<String> intputText, int localFieldFlags) {
        switch (localFieldFlags) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Handles the display LiveData of local field 1; bit 2 leads the next pass to refresh
     * titleText only.
     */
    public final boolean onChangeDisplay(androidx.lifecycle.MutableLiveData<SpannableStringBuilder> cursorPosition, int localFieldFlags) {
        switch (localFieldFlags) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public final void runAt(int position) {
        CalculatorViewModel summaryModel = this.summaryModel;
        if (summaryModel != null) {
            summaryModel.deleteLast();
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        // Each case checks its target for null first, so a click before a model is set does
        // nothing. Ids 1 and 3 to 22 call the CalculatorViewModel, and id 23 calls the
        // CalculatorDialog.
        boolean hasModel;
        switch (position) {
            case 1:
                CalculatorViewModel summaryModel = this.summaryModel;
                hasModel = summaryModel != null;
                if (hasModel) {
                    // Id 1 comes from iconLayout through toggleListener.
                    summaryModel.toggleParenthesisAndEvaluate();
                }
                break;
            case 3:
                CalculatorViewModel summaryModel2 = this.summaryModel;
                hasModel = summaryModel2 != null;
                if (hasModel) {
                    summaryModel2.deleteLast();
                }
                break;
            case 4:
                CalculatorViewModel summaryModel3 = this.summaryModel;
                hasModel = summaryModel3 != null;
                if (hasModel) {
                    summaryModel3.clearAll();
                }
                break;
            case 5:
                CalculatorViewModel summaryModel4 = this.summaryModel;
                hasModel = summaryModel4 != null;
                if (hasModel) {
                    // Operators are passed as one-character strings: % here, then ^, /, *, - and +
                    // in the later cases.
                    summaryModel4.addOperator("%");
                }
                break;
            case 6:
                CalculatorViewModel summaryModel5 = this.summaryModel;
                hasModel = summaryModel5 != null;
                if (hasModel) {
                    summaryModel5.addOperator("^");
                }
                break;
            case 7:
                CalculatorViewModel summaryModel6 = this.summaryModel;
                hasModel = summaryModel6 != null;
                if (hasModel) {
                    summaryModel6.addOperator("/");
                }
                break;
            case 8:
                CalculatorViewModel summaryModel7 = this.summaryModel;
                hasModel = summaryModel7 != null;
                if (hasModel) {
                    // Digits are passed as strings, and the case ids do not follow digit order:
                    // for example 8 gives "7", 16 gives "1" and 21 gives "0".
                    summaryModel7.addDigit("7");
                }
                break;
            case 9:
                CalculatorViewModel summaryModel8 = this.summaryModel;
                hasModel = summaryModel8 != null;
                if (hasModel) {
                    summaryModel8.addDigit("8");
                }
                break;
            case 10:
                CalculatorViewModel summaryModel9 = this.summaryModel;
                hasModel = summaryModel9 != null;
                if (hasModel) {
                    summaryModel9.addDigit("9");
                }
                break;
            case 11:
                CalculatorViewModel summaryModel10 = this.summaryModel;
                hasModel = summaryModel10 != null;
                if (hasModel) {
                    summaryModel10.addOperator("*");
                }
                break;
            case 12:
                CalculatorViewModel summaryModel11 = this.summaryModel;
                hasModel = summaryModel11 != null;
                if (hasModel) {
                    summaryModel11.addDigit("4");
                }
                break;
            case 13:
                CalculatorViewModel summaryModel12 = this.summaryModel;
                hasModel = summaryModel12 != null;
                if (hasModel) {
                    summaryModel12.addDigit("5");
                }
                break;
            case 14:
                CalculatorViewModel summaryModel13 = this.summaryModel;
                hasModel = summaryModel13 != null;
                if (hasModel) {
                    summaryModel13.addDigit("6");
                }
                break;
            case 15:
                CalculatorViewModel summaryModel14 = this.summaryModel;
                hasModel = summaryModel14 != null;
                if (hasModel) {
                    summaryModel14.addOperator("-");
                }
                break;
            case 16:
                CalculatorViewModel summaryModel15 = this.summaryModel;
                hasModel = summaryModel15 != null;
                if (hasModel) {
                    summaryModel15.addDigit("1");
                }
                break;
            case 17:
                CalculatorViewModel summaryModel16 = this.summaryModel;
                hasModel = summaryModel16 != null;
                if (hasModel) {
                    summaryModel16.addDigit("2");
                }
                break;
            case 18:
                CalculatorViewModel summaryModel17 = this.summaryModel;
                hasModel = summaryModel17 != null;
                if (hasModel) {
                    summaryModel17.addDigit("3");
                }
                break;
            case 19:
                CalculatorViewModel summaryModel18 = this.summaryModel;
                hasModel = summaryModel18 != null;
                if (hasModel) {
                    summaryModel18.addOperator("+");
                }
                break;
            case 20:
                CalculatorViewModel summaryModel19 = this.summaryModel;
                hasModel = summaryModel19 != null;
                if (hasModel) {
                    summaryModel19.negateAndEvaluate();
                }
                break;
            case 21:
                CalculatorViewModel summaryModel20 = this.summaryModel;
                hasModel = summaryModel20 != null;
                if (hasModel) {
                    summaryModel20.addDigit("0");
                }
                break;
            case 22:
                CalculatorViewModel summaryModel21 = this.summaryModel;
                hasModel = summaryModel21 != null;
                if (hasModel) {
                    summaryModel21.addDecimalAndEvaluate();
                }
                break;
            case 23:
                CalculatorDialog itemModel = this.itemModel;
                hasModel = itemModel != null;
                if (hasModel) {
                    // Id 23 comes from historyButton and is the only case that acts on itemModel
                    // rather than summaryModel.
                    itemModel.applyAndDismiss();
                }
        }

    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String displayTextValue;
        SpannableStringBuilder displayValue;
        synchronized (this) {
            // Copying and zeroing the bits under the lock leaves any change that arrives during
            // binding as fresh bits for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        CalculatorDialog itemModel = this.itemModel;
        CalculatorViewModel summaryModel = this.summaryModel;
        // 21 = 1 | 4 | 16, meaning the dialog text changed, a new itemModel or a full invalidate.
        // Example: after setSummaryModel alone, dirtyFlags is 8 and 8 & 21 = 0, so valueText is
        // left alone.
        long displayTextFlags = dirtyFlags & 21L;
        // 0 is View.VISIBLE; it becomes 8, View.GONE, when the dialog text is empty.
        int valueVisibility = 0;
        if (displayTextFlags != 0L) {
            LiveData<String> displayTextData = null;
            if (itemModel != null) {
                displayTextData = itemModel.getDisplayText();
            }

            // Registering null when itemModel is null removes the observer from any earlier
            // dialog's LiveData.
            this.updateLiveDataRegistration(0, displayTextData);
            String displayText = null;
            if (displayTextData != null) {
                displayText = displayTextData.getValue();
            }

            // The value text is hidden while it is empty
            boolean displayTextEmpty = (displayText == null ? 0 : displayText.length()) == 0;
            if (displayTextFlags != 0L) {
                if (displayTextEmpty) {
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 32L;
                }
            }

            displayTextValue = displayText;
            // A null value counts as empty, so null and "" both hide valueText; for "12" the
            // length is 2 and the view stays visible.
            if (displayTextEmpty) {
                valueVisibility = 8;
            }
        } else {
            displayTextValue = null;
        }

        // 26 = 2 | 8 | 16, meaning the view model display changed, a new summaryModel or a full
        // invalidate. Example: onChangeDisplay leaves dirtyFlags at 2, and 2 & 26 = 2, so only
        // titleText is refreshed.
        long displayFlags = dirtyFlags & 26L;
        if (displayFlags != 0L) {
            LiveData displayData = null;
            if (summaryModel != null) {
                displayData = summaryModel.getDisplayText();
            }

            this.updateLiveDataRegistration(1, displayData);
            if (displayData != null) {
                // The untyped LiveData value is cast, so it must be a SpannableStringBuilder or
                // null.
                displayValue = (SpannableStringBuilder) displayData.getValue();
            } else {
                displayValue = null;
            }
        } else {
            displayValue = null;
        }

        // Listener wiring runs only on bit 16, since every handler is final and created once in
        // the constructor.
        if ((dirtyFlags & 16L) != 0L) {
            this.iconLayout.setOnClickListener(this.toggleListener);
            // Besides the toggle click, iconLayout gets the long-press runnable that deletes the
            // last input.
            RecyclerBindings.setLongClickAction(this.iconLayout, this.longClickListener);
            this.digit8Button.setOnClickListener(this.digit8Listener);
            this.digit9Button.setOnClickListener(this.digit9Listener);
            this.multiplyButton.setOnClickListener(this.multiplyListener);
            this.digit4Button.setOnClickListener(this.digit4Listener);
            this.digit5Button.setOnClickListener(this.digit5Listener);
            this.digit6Button.setOnClickListener(this.digit6Listener);
            this.minusButton.setOnClickListener(this.minusListener);
            this.digit1Button.setOnClickListener(this.digit1Listener);
            this.digit2Button.setOnClickListener(this.digit2Listener);
            this.digit3Button.setOnClickListener(this.digit3Listener);
            this.plusButton.setOnClickListener(this.plusListener);
            // clearAllButton receives the id-20 handler and equalsButton the id-22 handler, so
            // they reach negateAndEvaluate and addDecimalAndEvaluate.
            this.clearAllButton.setOnClickListener(this.equalsListener);
            this.digit0Button.setOnClickListener(this.digit0Listener);
            this.equalsButton.setOnClickListener(this.clearListener);
            this.historyButton.setOnClickListener(this.historyListener);
            this.deleteButton.setOnClickListener(this.deleteListener);
            this.clearEntryButton.setOnClickListener(this.clearEntryListener);
            this.percentButton.setOnClickListener(this.percentListener);
            this.caretButton.setOnClickListener(this.caretListener);
            this.divideButton.setOnClickListener(this.divideListener);
            this.digit7Button.setOnClickListener(this.digit7Listener);
        }

        if (displayFlags != 0L) {
            // titleText shows the view model's styled display, and receives null when no
            // summaryModel is set.
            TextViewBindingAdapter.setText(this.titleText, displayValue);
        }

        if ((dirtyFlags & 21L) != 0L) {
            // Text and visibility are set together, so valueText is hidden exactly when its text
            // is null or empty.
            TextViewBindingAdapter.setText(this.valueText, displayTextValue);
            this.valueText.setVisibility(valueVisibility);
        }

    }
}
