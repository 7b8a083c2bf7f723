/*
 * Binds the main activity layout and routes clicks on two bars to the activity. The constructor
 * locates nine views with mapBindings, builds two ClickHandler instances with ids 1 and 2 and
 * marks the full-rebind bit, so the first executeBindings pass attaches them. setActivity stores
 * the activity that onItemClick calls; no view content is bound from it, so it may be set before
 * or after that first pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.zensatia.calculator.MainActivity;
import com.zensatia.calculator.R;

import app.listener.ClickHandler;

public class MainActivityBindingImpl
        extends MainActivityBinding
        implements ClickHandler.ClickListener
{
    public final View.OnClickListener includedLayouts;

    public final View.OnClickListener includedLayouts2;

    public MainActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                View paramView) {
        // Nine slots, objs[0] to objs[8]; slots 3 to 8 are filled from viewsWithIds and the rest
        // by tag.
        this(bindingComponent, paramView, ViewDataBinding.mapBindings(bindingComponent, paramView, 9, includes, viewsWithIds));
    }

    public MainActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                View view,
                                Object[] objs) {
        // 0 observable fields, so onFieldChange has nothing to handle; objs[0], the DrawerLayout,
        // is passed along with the eight other views to the superclass.
        super(bindingComponent, view, 0, (RelativeLayout) objs[4], (FrameLayout) objs[5], (RecyclerView) objs[8], (DrawerLayout) objs[0], (RelativeLayout) objs[3], (LinearLayout) objs[7], (NavigationView) objs[6], (LinearLayout) objs[2], (LinearLayout) objs[1]);
        this.drawerLayout.setTag(null);
        this.topBar.setTag(null);
        this.contentBar.setTag(null);
        setRootTag(view);
        // includedLayouts (id 1) goes on contentBar and includedLayouts2 (id 2) on topBar in
        // executeBindings.
        this.includedLayouts = new ClickHandler(this, 1);
        this.includedLayouts2 = new ClickHandler(this, 2);
        // Leaves only bit 0x2 set, so the first pass of executeBindings() wires both bars.
        invalidateAll();
    }

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.main_layout, 3);
        viewsWithIds.put(R.id.ads_layout, 4);
        viewsWithIds.put(R.id.calculator_layout, 5);
        viewsWithIds.put(R.id.nav_view, 6);
        viewsWithIds.put(R.id.menu, 7);
        viewsWithIds.put(R.id.calculator_list, 8);
    }

    /**
     * Starts at -1 so that every bit counts as pending until executeBindings() first clears it.
     */
    public long dirtyFlags = -1;

    /**
     * Any set bit counts, including 0x1 from setActivity.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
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
     * Sets 0x1, which executeBindings never tests; the activity is read only inside onItemClick,
     * so this triggers a pass that just clears the bit.
     */
    @Override
    public void setActivity(MainActivity mainActivity2) {
        this.mActivity = mainActivity2;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Nothing is observed here, so every field change is reported as unhandled.
     */
    @Override
    public boolean onFieldChange(final int localFieldId, Object object, final int fieldId) {
        switch (localFieldId) {
            default: return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // Reading and zeroing the flags together under the lock keeps bits raised during the pass
        // for the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2) != 0) {

            this.topBar.setOnClickListener(this.includedLayouts2);
            this.contentBar.setOnClickListener(this.includedLayouts);
        }
    }

    /**
     * Example: a tap on contentBar sends id 1 and calls showMainFragment; a tap on topBar sends id
     * 2 and calls purchaseRemoveAds. Without an activity set, or for any other id, the click is
     * ignored.
     */
    @Override
    public final void onItemClick(int index, View view) {
        boolean activityJavaLangObjectNull = false;

        switch(index) {
            case 1:

                activityJavaLangObjectNull = (this.mActivity != null);
                if (activityJavaLangObjectNull) {

                    {
                        this.mActivity.showMainFragment();
                    }
                }
                break;
            case 2:

                activityJavaLangObjectNull = (this.mActivity != null);
                if (activityJavaLangObjectNull) {

                    {
                        this.mActivity.purchaseRemoveAds();
                    }
                }
                break;
        }
    }
}
