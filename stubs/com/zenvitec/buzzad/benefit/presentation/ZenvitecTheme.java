// Stand-in for the com.zenvitec SDK's theme colours (absent): the SDK's primary colour shades.
package com.zenvitec.buzzad.benefit.presentation;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.zenvitec.buzzad.benefit.base.R;

public class ZenvitecTheme {
    public int getZenvitecColorPrimary(Context context) {
        return ContextCompat.getColor(context, R.color.bz_color_primary);
    }

    public int getZenvitecColorPrimaryLighter(Context context) {
        return ContextCompat.getColor(context, R.color.bz_color_primary_lighter);
    }

    public int getZenvitecColorPrimaryLightest(Context context) {
        return ContextCompat.getColor(context, R.color.bz_color_primary_lightest);
    }

    public int getZenvitecColorPrimaryDark(Context context) {
        return ContextCompat.getColor(context, R.color.bz_color_primary_dark);
    }

    public int getZenvitecRewardIcon(Context context) {
        return R.drawable.bz_ic_reward;
    }
}
