// Stand-in for the com.zenvitec ad-network loader's click callback (absent).
package com.zenvitec.adnadloader;

import android.view.View;

public interface SdkAdClickListener {
    void onAdClicked(View view);
}
