/*
 * Binds a sixteen-key hexadecimal keypad layout to two variables. A dialog fragment supplies the
 * title and one drawable per key, and a calculator view model owns the input text and receives key
 * actions. Setters and the single LiveData callback raise bits in mDirtyFlags under the instance
 * lock and request a rebind. executeBindings swaps the bits out and redraws only the groups whose
 * masks they hit. Nineteen click handlers and one press task call back into onItemClick and runAt,
 * which route each id to addDigit, deleteLast, clearAll or closeDialog on whichever variable is
 * set at that moment.
 */
package app.ui.binding;

public class KeypadBinding2 extends app.ui.binding.ItemBindingBase implements app.listener.ClickHandler.ClickListener, app.listener.PositionRunnable.PositionTask {

    /**
     * There are no included layouts, so mapBindings creates no nested bindings.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * With no id-only views, mapBindings finds every one of the 22 views by its binding tag.
     */
    public static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * Key frames are numbered by their index in the bindings array, not by the key they carry.
     * keyFrame4 is backspace, keyFrame5 to 7 are A to C, keyFrame8 to 10 are 7 to 9, keyFrame11 is
     * D, keyFrame12 to 14 are 4 to 6, keyFrame15 is E, keyFrame16 to 18 are 1 to 3, keyFrame19 is
     * F and keyFrame20 is 0. keyFrame21, the only RelativeLayout, closes the dialog through
     * ItemModel.
     */
    public final android.widget.FrameLayout keyFrame10;

    public final android.widget.FrameLayout keyFrame11;

    public final android.widget.FrameLayout keyFrame12;

    public final android.widget.FrameLayout keyFrame13;

    public final android.widget.FrameLayout keyFrame14;

    public final android.widget.FrameLayout keyFrame15;

    public final android.widget.FrameLayout keyFrame16;

    public final android.widget.FrameLayout keyFrame17;

    public final android.widget.FrameLayout keyFrame18;

    public final android.widget.FrameLayout keyFrame19;

    public final android.widget.FrameLayout keyFrame20;

    public final android.widget.RelativeLayout keyFrame21;

    public final android.widget.FrameLayout keyFrame4;

    public final android.widget.FrameLayout keyFrame5;

    public final android.widget.FrameLayout keyFrame6;

    public final android.widget.FrameLayout keyFrame7;

    public final android.widget.FrameLayout keyFrame8;

    public final android.widget.FrameLayout keyFrame9;

    /**
     * Shows ItemModel.getTitle(). The input text comes from SettingsModel and goes to titleView
     * instead.
     */
    public final android.widget.TextView displayText;
    /**
     * Each click field is paired with an id in the constructor. The id, not the field name,
     * selects the case in onItemClick.
     */
    public final android.view.View.OnClickListener keyBClick;
    public final android.view.View.OnClickListener key6Click;
    public final android.view.View.OnClickListener actionClick;
    public final android.view.View.OnClickListener key9Click;
    public final android.view.View.OnClickListener key3Click;
    /**
     * The only PositionRunnable, built with id 2. It is set as the root view's long-click action
     * and ends in runAt.
     */
    public final java.lang.Runnable pressRunnable;
    public final android.view.View.OnClickListener keyEClick;
    public final android.view.View.OnClickListener keyDClick;
    public final android.view.View.OnClickListener keyFClick;
    public final android.view.View.OnClickListener keyCClick;
    public final android.view.View.OnClickListener key1Click;
    public final android.view.View.OnClickListener backspaceClick;
    public final android.view.View.OnClickListener key4Click;
    public final android.view.View.OnClickListener key0Click;
    public final android.view.View.OnClickListener key7Click;
    public final android.view.View.OnClickListener keyAClick;
    public final android.view.View.OnClickListener key2Click;
    public final android.view.View.OnClickListener key5Click;
    public final android.view.View.OnClickListener equalsClick;
    public final android.view.View.OnClickListener key8Click;

    /**
     * Bit 0x2 falls only in mask 0xa. A new fragment therefore redraws the title and all sixteen
     * key foregrounds, and leaves the input text and the listeners alone.
     */
    @Override
    public void setItemModel(app.dialog.RadixDialogFragment ItemModel) {
        this.mItemModel = ItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    // Callback for PositionTask
    @Override
    public final void runAt(int index) {
        // The index is not consulted, because the task with id 2 is the only one created. Every
        // call deletes the last character, the same as the backspace click (id 3), and nothing
        // happens while no SettingsModel is set.
        app.viewmodel.CalculatorViewModel presenter = mSelectedSettings;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            presenter.deleteLast();
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observable slot, matching the count of 1 passed to the base
        // constructor. It holds SettingsModel.getDisplayText().
        switch (localFieldId) {
            case 0:
                return onTextChanged((androidx.lifecycle.MutableLiveData<android.text.SpannableStringBuilder>) object, fieldId);
        }
        // Any other slot returns false, so no rebind is requested.
        return false;
    }

    /**
     * Only fieldId 0 raises bit 0x1, which falls in mask 0xd alone. When a digit is appended, 0x1
     * & 0xd is nonzero and 0x1 & 0xa is 0, so only titleView's text is reset and no key drawable
     * is fetched again.
     */
    public final boolean onTextChanged(androidx.lifecycle.MutableLiveData<android.text.SpannableStringBuilder> Text, int fieldId) {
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

    /**
     * Stored in mSelectedSettings, which executeBindings and every keypad action read. Bit 0x4
     * matches only mask 0xd, so on the next pass the new model's display LiveData replaces the old
     * one in slot 0.
     */
    @Override
    public void setSettingsModel(app.viewmodel.CalculatorViewModel SettingsModel) {
        this.mSelectedSettings = SettingsModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Swapping the flags out under the lock keeps bits raised during this pass for the next
        // one rather than losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleString = null;
        android.text.SpannableStringBuilder titleTStrBuilder = null;
        androidx.lifecycle.LiveData<android.text.SpannableStringBuilder> titleIT = null;
        android.graphics.drawable.Drawable key_c = null;
        android.graphics.drawable.Drawable key_d = null;
        android.graphics.drawable.Drawable key_e = null;
        android.graphics.drawable.Drawable key_f = null;
        android.graphics.drawable.Drawable key_a = null;
        android.graphics.drawable.Drawable key_b = null;
        android.graphics.drawable.Drawable key_7 = null;
        android.graphics.drawable.Drawable key_8 = null;
        android.graphics.drawable.Drawable key_9 = null;
        android.graphics.drawable.Drawable key_4 = null;
        android.graphics.drawable.Drawable key_5 = null;
        android.graphics.drawable.Drawable key_6 = null;
        android.graphics.drawable.Drawable key_1 = null;
        android.graphics.drawable.Drawable key_2 = null;
        android.graphics.drawable.Drawable key_3 = null;
        android.graphics.drawable.Drawable key_0 = null;
        app.dialog.RadixDialogFragment itemModel = mItemModel;
        app.viewmodel.CalculatorViewModel settingsModel = mSelectedSettings;
        // Mask 0xa means the ItemModel changed (0x2) or a full bind (0x8) is running. With no
        // ItemModel, the title and every drawable stay null, so the pass clears the title text and
        // all key foregrounds.
        if ((dirtyFlags & 0xaL) != 0) {
            // read ItemModel != null
            boolean itemModelJavaLangObjectNull = false;
            itemModelJavaLangObjectNull = (itemModel) != (null);
            // getDigitDrawable is called once per key label. The sixteen labels are the
            // hexadecimal digits "0" to "9" and "A" to "F", the same strings the matching clicks
            // pass to addDigit.
            if (itemModelJavaLangObjectNull) {
                // read ItemModel.getTitle()
                titleString = itemModel.getTitle();
                // read ItemModel.getDigitDrawable("C")
                key_c = itemModel.getDigitDrawable("C");
                // read ItemModel.getDigitDrawable("D")
                key_d = itemModel.getDigitDrawable("D");
                // read ItemModel.getDigitDrawable("E")
                key_e = itemModel.getDigitDrawable("E");
                // read ItemModel.getDigitDrawable("F")
                key_f = itemModel.getDigitDrawable("F");
                // read ItemModel.getDigitDrawable("A")
                key_a = itemModel.getDigitDrawable("A");
                // read ItemModel.getDigitDrawable("B")
                key_b = itemModel.getDigitDrawable("B");
                // read ItemModel.getDigitDrawable("7")
                key_7 = itemModel.getDigitDrawable("7");
                // read ItemModel.getDigitDrawable("8")
                key_8 = itemModel.getDigitDrawable("8");
                // read ItemModel.getDigitDrawable("9")
                key_9 = itemModel.getDigitDrawable("9");
                // read ItemModel.getDigitDrawable("4")
                key_4 = itemModel.getDigitDrawable("4");
                // read ItemModel.getDigitDrawable("5")
                key_5 = itemModel.getDigitDrawable("5");
                // read ItemModel.getDigitDrawable("6")
                key_6 = itemModel.getDigitDrawable("6");
                // read ItemModel.getDigitDrawable("1")
                key_1 = itemModel.getDigitDrawable("1");
                // read ItemModel.getDigitDrawable("2")
                key_2 = itemModel.getDigitDrawable("2");
                // read ItemModel.getDigitDrawable("3")
                key_3 = itemModel.getDigitDrawable("3");
                // read ItemModel.getDigitDrawable("0")
                key_0 = itemModel.getDigitDrawable("0");
            }
        }
        // Mask 0xd means the input text changed (0x1), the SettingsModel changed (0x4) or a full
        // bind (0x8) is running.
        if ((dirtyFlags & 0xdL) != 0) {
            // read SettingsModel != null
            boolean settingsModelJavaLangObjectNull = false;
            settingsModelJavaLangObjectNull = (settingsModel) != (null);
            if (settingsModelJavaLangObjectNull) {
                // read SettingsModel.getDisplayText()
                titleIT = settingsModel.getDisplayText();
            }
            // Slot 0 is re-registered on each of these passes so the observer follows the current
            // model's LiveData. A null model passes null, which detaches the old observer.
            updateLiveDataRegistration(0, titleIT);


            if (titleIT != null) {
                // read SettingsModel.getDisplayText().getValue()
                titleTStrBuilder = titleIT.getValue();
            }
        }
        // Listeners never change, so they are attached only on the full bind started by
        // invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {

            this.rootView.setOnClickListener(this.actionClick);
            // The root view gets both a click action (id 1, clearAll) and a press task (id 2,
            // backspace through runAt).
            app.timezone.RecyclerBindings.setLongClickAction(this.rootView, this.pressRunnable);
            this.keyFrame10.setOnClickListener(this.key9Click);
            this.keyFrame11.setOnClickListener(this.keyDClick);
            this.keyFrame12.setOnClickListener(this.key4Click);
            this.keyFrame13.setOnClickListener(this.key5Click);
            this.keyFrame14.setOnClickListener(this.key6Click);
            this.keyFrame15.setOnClickListener(this.keyEClick);
            this.keyFrame16.setOnClickListener(this.key1Click);
            this.keyFrame17.setOnClickListener(this.key2Click);
            this.keyFrame18.setOnClickListener(this.key3Click);
            this.keyFrame19.setOnClickListener(this.keyFClick);
            this.keyFrame20.setOnClickListener(this.key0Click);
            this.keyFrame21.setOnClickListener(this.equalsClick);
            this.keyFrame4.setOnClickListener(this.backspaceClick);
            this.keyFrame5.setOnClickListener(this.keyAClick);
            this.keyFrame6.setOnClickListener(this.keyBClick);
            this.keyFrame7.setOnClickListener(this.keyCClick);
            this.keyFrame8.setOnClickListener(this.key7Click);
            this.keyFrame9.setOnClickListener(this.key8Click);
        }
        // titleView receives the SpannableStringBuilder itself, so spans the model sets on the
        // text are kept. TextViewBindingAdapter skips the write when the text is unchanged.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleTStrBuilder);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.displayText, titleString);
            // Each frame's foreground is the drawable for the digit its click adds. For example,
            // keyFrame10 gets key_9 and its click, id 9, adds "9". keyFrame4 and keyFrame21 get no
            // foreground.
            this.keyFrame10.setForeground(key_9);
            this.keyFrame11.setForeground(key_d);
            this.keyFrame12.setForeground(key_4);
            this.keyFrame13.setForeground(key_5);
            this.keyFrame14.setForeground(key_6);
            this.keyFrame15.setForeground(key_e);
            this.keyFrame16.setForeground(key_1);
            this.keyFrame17.setForeground(key_2);
            this.keyFrame18.setForeground(key_3);
            this.keyFrame19.setForeground(key_f);
            this.keyFrame20.setForeground(key_0);
            this.keyFrame5.setForeground(key_a);
            this.keyFrame6.setForeground(key_b);
            this.keyFrame7.setForeground(key_c);
            this.keyFrame8.setForeground(key_7);
            this.keyFrame9.setForeground(key_8);
        }
    }

    // Callback for ClickListener
    @Override
    public final void onItemClick(int index, android.view.View view) {
        // Ids 1 to 20 match the handler ids given in the constructor. Id 2 belongs to the press
        // task and arrives through runAt, not here. Id 1 clears all input, 3 deletes the last
        // character and 20 closes the dialog. The other sixteen each pass one hex digit string to
        // addDigit. Every call is skipped when its variable is null, and an id without a case does
        // nothing.
        switch (index) {
            // A short click on the root view, which also carries the long-press task.
            case 1:
                {
                    app.viewmodel.CalculatorViewModel presenter = mSelectedSettings;
                    // presenter != null
                    boolean presenterJavaLangObjectNull = false;
                    presenterJavaLangObjectNull = (presenter) != (null);
                    if (presenterJavaLangObjectNull) {
                        presenter.clearAll();
                    }
                    return;
                }
            // The only click routed to ItemModel rather than SettingsModel. It comes from
            // keyFrame21.
            case 20:
                {
                    app.dialog.RadixDialogFragment itemModel = mItemModel;
                    // ItemModel != null
                    boolean itemModelJavaLangObjectNull = false;
                    itemModelJavaLangObjectNull = (itemModel) != (null);
                    if (itemModelJavaLangObjectNull) {
                        itemModel.closeDialog();
                    }
                    return;
                }
            case 15:
                {
                    app.viewmodel.CalculatorViewModel presenter = mSelectedSettings;
                    // presenter != null
                    boolean presenterJavaLangObjectNull = false;
                    presenterJavaLangObjectNull = (presenter) != (null);
                    if (presenterJavaLangObjectNull) {
                        presenter.addDigit("1");
                    }
                    return;
                }
            case 16:
                {
                    app.viewmodel.CalculatorViewModel presenter = mSelectedSettings;
                    // presenter != null
                    boolean presenterJavaLangObjectNull = false;
                    presenterJavaLangObjectNull = (presenter) != (null);
                    if (presenterJavaLangObjectNull) {
                        presenter.addDigit("2");
                    }
                    return;
                }
            case 17:
                {
                    app.viewmodel.CalculatorViewModel presenter = mSelectedSettings;
                    // presenter != null
                    boolean presenterJavaLangObjectNull = false;
                    presenterJavaLangObjectNull = (presenter) != (null);
                    if (presenterJavaLangObjectNull) {
                        presenter.addDigit("3");
                    }
                    return;
                }
            case 11:
                {
                    app.viewmodel.CalculatorViewModel presenter = mSelectedSettings;
                    // presenter != null
                    boolean presenterJavaLangObjectNull = false;
                    presenterJavaLangObjectNull = (presenter) != (null);
                    if (presenterJavaLangObjectNull) {
                        presenter.addDigit("4");
                    }
                    return;
                }
            case 12:
                {
                    app.viewmodel.CalculatorViewModel presenter = mSelectedSettings;
                    // presenter != null
                    boolean presenterJavaLangObjectNull = false;
                    presenterJavaLangObjectNull = (presenter) != (null);
                    if (presenterJavaLangObjectNull) {
                        presenter.addDigit("5");
                    }
                    return;
                }
            case 13:
                {
                    app.viewmodel.CalculatorViewModel presenter = mSelectedSettings;
                    // presenter != null
                    boolean presenterJavaLangObjectNull = false;
                    presenterJavaLangObjectNull = (presenter) != (null);
                    if (presenterJavaLangObjectNull) {
                        presenter.addDigit("6");
                    }
                    return;
                }
            case 7:
                {
                    app.viewmodel.CalculatorViewModel presenter = mSelectedSettings;
                    // presenter != null
                    boolean presenterJavaLangObjectNull = false;
                    presenterJavaLangObjectNull = (presenter) != (null);
                    if (presenterJavaLangObjectNull) {
                        presenter.addDigit("7");
                    }
                    return;
                }
            case 8:
                {
                    app.viewmodel.CalculatorViewModel presenter = mSelectedSettings;
                    // presenter != null
                    boolean presenterJavaLangObjectNull = false;
                    presenterJavaLangObjectNull = (presenter) != (null);
                    if (presenterJavaLangObjectNull) {
                        presenter.addDigit("8");
                    }
                    return;
                }
            case 9:
                {
                    app.viewmodel.CalculatorViewModel presenter = mSelectedSettings;
                    // presenter != null
                    boolean presenterJavaLangObjectNull = false;
                    presenterJavaLangObjectNull = (presenter) != (null);
                    if (presenterJavaLangObjectNull) {
                        presenter.addDigit("9");
                    }
                    return;
                }
            case 19:
                {
                    app.viewmodel.CalculatorViewModel presenter = mSelectedSettings;
                    // presenter != null
                    boolean presenterJavaLangObjectNull = false;
                    presenterJavaLangObjectNull = (presenter) != (null);
                    if (presenterJavaLangObjectNull) {
                        presenter.addDigit("0");
                    }
                    return;
                }
            // Backspace on keyFrame4. A long press on the root reaches the same deleteLast through
            // runAt.
            case 3:
                {
                    app.viewmodel.CalculatorViewModel presenter = mSelectedSettings;
                    // presenter != null
                    boolean presenterJavaLangObjectNull = false;
                    presenterJavaLangObjectNull = (presenter) != (null);
                    if (presenterJavaLangObjectNull) {
                        presenter.deleteLast();
                    }
                    return;
                }
            case 14:
                {
                    app.viewmodel.CalculatorViewModel presenter = mSelectedSettings;
                    // presenter != null
                    boolean presenterJavaLangObjectNull = false;
                    presenterJavaLangObjectNull = (presenter) != (null);
                    if (presenterJavaLangObjectNull) {
                        presenter.addDigit("E");
                    }
                    return;
                }
            case 4:
                {
                    app.viewmodel.CalculatorViewModel presenter = mSelectedSettings;
                    // presenter != null
                    boolean presenterJavaLangObjectNull = false;
                    presenterJavaLangObjectNull = (presenter) != (null);
                    if (presenterJavaLangObjectNull) {
                        presenter.addDigit("A");
                    }
                    return;
                }
            case 5:
                {
                    app.viewmodel.CalculatorViewModel presenter = mSelectedSettings;
                    // presenter != null
                    boolean presenterJavaLangObjectNull = false;
                    presenterJavaLangObjectNull = (presenter) != (null);
                    if (presenterJavaLangObjectNull) {
                        presenter.addDigit("B");
                    }
                    return;
                }
            case 6:
                {
                    app.viewmodel.CalculatorViewModel presenter = mSelectedSettings;
                    // presenter != null
                    boolean presenterJavaLangObjectNull = false;
                    presenterJavaLangObjectNull = (presenter) != (null);
                    if (presenterJavaLangObjectNull) {
                        presenter.addDigit("C");
                    }
                    return;
                }
            case 10:
                {
                    app.viewmodel.CalculatorViewModel presenter = mSelectedSettings;
                    // presenter != null
                    boolean presenterJavaLangObjectNull = false;
                    presenterJavaLangObjectNull = (presenter) != (null);
                    if (presenterJavaLangObjectNull) {
                        presenter.addDigit("D");
                    }
                    return;
                }
            case 18:
                {
                    app.viewmodel.CalculatorViewModel presenter = mSelectedSettings;
                    // presenter != null
                    boolean presenterJavaLangObjectNull = false;
                    presenterJavaLangObjectNull = (presenter) != (null);
                    if (presenterJavaLangObjectNull) {
                        presenter.addDigit("F");
                    }
                    return;
                }
        }
    }
    /**
     * No BR ids are generated, so no variable is set by id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Stays true from construction until executeBindings clears the bits, and again whenever a
     * setter or the LiveData callback raises one.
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
     * mapBindings fills 22 slots by tag. Slots 0, 2 and 3 go to the base class, and slots 1 and 4
     * to 21 are kept here.
     */
    public KeypadBinding2(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    public KeypadBinding2(androidx.databinding.DataBindingComponent bindingComponent, android.view.View view, Object[] bindings) {
        // The 1 is the LiveData slot count. It matches slot 0, the only slot used by onFieldChange
        // and updateLiveDataRegistration.
        super(bindingComponent, view, 1
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clearing each tag removes the binding marker mapBindings used to find the view.
        this.rootView.setTag(null);
        this.titleView.setTag(null);
        this.displayText = (android.widget.TextView) bindings[1];
        this.displayText.setTag(null);
        this.keyFrame10 = (android.widget.FrameLayout) bindings[10];
        this.keyFrame10.setTag(null);
        this.keyFrame11 = (android.widget.FrameLayout) bindings[11];
        this.keyFrame11.setTag(null);
        this.keyFrame12 = (android.widget.FrameLayout) bindings[12];
        this.keyFrame12.setTag(null);
        this.keyFrame13 = (android.widget.FrameLayout) bindings[13];
        this.keyFrame13.setTag(null);
        this.keyFrame14 = (android.widget.FrameLayout) bindings[14];
        this.keyFrame14.setTag(null);
        this.keyFrame15 = (android.widget.FrameLayout) bindings[15];
        this.keyFrame15.setTag(null);
        this.keyFrame16 = (android.widget.FrameLayout) bindings[16];
        this.keyFrame16.setTag(null);
        this.keyFrame17 = (android.widget.FrameLayout) bindings[17];
        this.keyFrame17.setTag(null);
        this.keyFrame18 = (android.widget.FrameLayout) bindings[18];
        this.keyFrame18.setTag(null);
        this.keyFrame19 = (android.widget.FrameLayout) bindings[19];
        this.keyFrame19.setTag(null);
        this.keyFrame20 = (android.widget.FrameLayout) bindings[20];
        this.keyFrame20.setTag(null);
        this.keyFrame21 = (android.widget.RelativeLayout) bindings[21];
        this.keyFrame21.setTag(null);
        this.keyFrame4 = (android.widget.FrameLayout) bindings[4];
        this.keyFrame4.setTag(null);
        this.keyFrame5 = (android.widget.FrameLayout) bindings[5];
        this.keyFrame5.setTag(null);
        this.keyFrame6 = (android.widget.FrameLayout) bindings[6];
        this.keyFrame6.setTag(null);
        this.keyFrame7 = (android.widget.FrameLayout) bindings[7];
        this.keyFrame7.setTag(null);
        this.keyFrame8 = (android.widget.FrameLayout) bindings[8];
        this.keyFrame8.setTag(null);
        this.keyFrame9 = (android.widget.FrameLayout) bindings[9];
        this.keyFrame9.setTag(null);
        this.contentLayout.setTag(null);
        // setRootTag links the root view to this binding so it can be looked up from the view
        // later.
        setRootTag(view);
        // listeners
        keyBClick = new app.listener.ClickHandler(this, 5); // listener 5
        // The number given to each handler is the case onItemClick runs for that view. For
        // example, key6Click carries 13, and case 13 adds "6".
        key6Click = new app.listener.ClickHandler(this, 13); // listener 13
        actionClick = new app.listener.ClickHandler(this, 1); // listener 1
        key9Click = new app.listener.ClickHandler(this, 9); // listener 9
        key3Click = new app.listener.ClickHandler(this, 17); // listener 17
        pressRunnable = new app.listener.PositionRunnable(this, 2); // listener 2
        keyEClick = new app.listener.ClickHandler(this, 14); // listener 14
        keyDClick = new app.listener.ClickHandler(this, 10); // listener 10
        keyFClick = new app.listener.ClickHandler(this, 18); // listener 18
        keyCClick = new app.listener.ClickHandler(this, 6); // listener 6
        key1Click = new app.listener.ClickHandler(this, 15); // listener 15
        backspaceClick = new app.listener.ClickHandler(this, 3); // listener 3
        key4Click = new app.listener.ClickHandler(this, 11); // listener 11
        key0Click = new app.listener.ClickHandler(this, 19); // listener 19
        key7Click = new app.listener.ClickHandler(this, 7); // listener 7
        keyAClick = new app.listener.ClickHandler(this, 4); // listener 4
        key2Click = new app.listener.ClickHandler(this, 16); // listener 16
        key5Click = new app.listener.ClickHandler(this, 12); // listener 12
        equalsClick = new app.listener.ClickHandler(this, 20); // listener 20
        key8Click = new app.listener.ClickHandler(this, 8); // listener 8
        // Schedules the first pass, which attaches all listeners and reads both variables.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 lies in all three masks (0xa, 0xd and 0x8), so this one value makes the next
            // pass run every block.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    // dirty flag
    public long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
    /* flag mapping
        0x1L: SettingsModel input text
        0x2L: ItemModel
        0x4L: SettingsModel
        0x8L: listeners and all bindings
    */
}
