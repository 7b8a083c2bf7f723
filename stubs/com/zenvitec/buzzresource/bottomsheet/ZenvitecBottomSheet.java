// Stand-in for com.zenvitec.buzzresource.bottomsheet.ZenvitecBottomSheet of the absent buzzresource library: an activity showing a provider's fragment.
package com.zenvitec.buzzresource.bottomsheet;

import android.os.Bundle;
import android.widget.FrameLayout;
import androidx.appcompat.app.AppCompatActivity;

/** The intent names the provider class (KEY_VIEW_PROVIDER); its fragment gets the intent's extras. */
public class ZenvitecBottomSheet extends AppCompatActivity {
    public static final String KEY_VIEW_PROVIDER = "com.zenvitec.buzzresource.bottomsheet.KEY_VIEW_PROVIDER";

    /** Opens the sheet with the provider's fragment; the bundle becomes the intent's extras. */
    public static void startActivity(android.content.Context context, Class<? extends ZenvitecBottomSheetFragmentProvider> provider,
                                     Bundle bundle) {
        android.content.Intent intent = new android.content.Intent(context, ZenvitecBottomSheet.class)
                .putExtra(KEY_VIEW_PROVIDER, provider);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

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
