// Stand-in for com.zenvitec.buzzad.benefit.pop.PopTutorialActivity of the Pop SDK (absent): shows the tutorial page once, then the pop.
package com.zenvitec.buzzad.benefit.pop;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase;
import com.zenvitec.buzzad.benefit.core.io.PreferenceStore;
import com.zenvitec.buzzad.benefit.pop.data.source.local.TutorialStateLocalDataSource;
import com.zenvitec.buzzad.benefit.pop.application.BuzzAdPopInternal;

public class PopTutorialActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new TutorialStateLocalDataSource(new PreferenceStore(this, BuzzAdBenefitBase.getInstance().getCore().getAppId()))
                .setTutorialShown(true);
        WebView webView = new WebView(this);
        setContentView(webView);
        String url = getIntent().getStringExtra("com.zenvitec.buzzad.benefit.pop.tutorial.KEY_TUTORIAL_URL");
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    /** Leaving the tutorial shows the pop. */
    @Override
    public void finish() {
        BuzzAdPopInternal.getComponent().showPopUseCase().showPop();
        super.finish();
    }
}
