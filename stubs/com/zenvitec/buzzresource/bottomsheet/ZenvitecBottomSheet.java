// Stand-in for com.zenvitec.buzzresource.bottomsheet.ZenvitecBottomSheet of the absent buzzresource library: an activity showing a provider's fragment.
package com.zenvitec.buzzresource.bottomsheet;

import android.os.Bundle;
import android.widget.FrameLayout;
import androidx.appcompat.app.AppCompatActivity;

/** The intent names the provider class (KEY_VIEW_PROVIDER); its fragment gets the intent's extras. */
public class ZenvitecBottomSheet extends AppCompatActivity {
    public static final String KEY_VIEW_PROVIDER = "com.zenvitec.buzzresource.bottomsheet.KEY_VIEW_PROVIDER";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(android.R.id.content + 1);
        setContentView(container);
        if (savedInstanceState != null) {
            return;
        }
        Object providerClass = getIntent().getSerializableExtra(KEY_VIEW_PROVIDER);
        if (!(providerClass instanceof Class)) {
            return;
        }
        try {
            ZenvitecBottomSheetFragmentProvider provider =
                    (ZenvitecBottomSheetFragmentProvider) ((Class<?>) providerClass).getDeclaredConstructor().newInstance();
            getSupportFragmentManager().beginTransaction()
                    .add(container.getId(), provider.getFragment(this, getIntent().getExtras()))
                    .commitNow();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot make " + providerClass, e);
        }
    }
}
