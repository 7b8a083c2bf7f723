// Stand-in for com.zenvitec.buzzad.benefit.pop.PopReceiver of the Pop SDK (absent): on unlock, shows the pop again.
package com.zenvitec.buzzad.benefit.pop;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import com.zenvitec.buzzad.benefit.pop.application.BuzzAdPopInternal;

public class PopReceiver extends BroadcastReceiver {
    private final String unitId;

    public PopReceiver(Context context, String unitId) {
        this.unitId = unitId;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_USER_PRESENT.equals(intent.getAction())) {
            BuzzAdPopInternal.getComponent().showPopUseCase().showPop();
        }
    }
}
