/*
 * Binding for the main activity's layout. Nine views, among them a DrawerLayout, a NavigationView,
 * a RecyclerView and a FrameLayout container, are handed in once and kept in final fields. The
 * single bound variable, the MainActivity, is set through setActivity, which a subclass
 * implements. The class looks up no views itself, and it holds no dirty flags or rebind logic of
 * its own.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.zensatia.calculator.MainActivity;

public abstract class MainActivityBinding extends ViewDataBinding {

    public final RelativeLayout drawerContainer;

    public final FrameLayout frameContainer;

    public final RecyclerView recyclerView;

    public final DrawerLayout drawerLayout;

    public final RelativeLayout leftPanel;

    public final LinearLayout bottomBar;

    public final NavigationView navigationView;

    public final LinearLayout topBar;

    public final LinearLayout contentBar;

    public MainActivity mActivity;

    /**
     * Each argument is stored in the field of the same name, in order. _localFieldCount goes to
     * ViewDataBinding and sets how many observable slots a subclass may register.
     */
    public MainActivityBinding(Object _bindingComponent,
                               View _root,
                               int _localFieldCount,
                               RelativeLayout drawerContainer,
                               FrameLayout frameContainer,
                               RecyclerView recyclerView,
                               DrawerLayout drawerLayout,
                               RelativeLayout leftPanel,
                               LinearLayout bottomBar,
                               NavigationView navigationView,
                               LinearLayout topBar,
                               LinearLayout contentBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.drawerContainer = drawerContainer;
        this.frameContainer = frameContainer;
        this.recyclerView = recyclerView;
        this.drawerLayout = drawerLayout;
        this.leftPanel = leftPanel;
        this.bottomBar = bottomBar;
        this.navigationView = navigationView;
        this.topBar = topBar;
        this.contentBar = contentBar;
    }

    public abstract void setActivity(MainActivity mainActivity);

}
