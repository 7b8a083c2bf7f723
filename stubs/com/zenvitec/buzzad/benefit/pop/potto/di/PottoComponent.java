// Stand-in for com.zenvitec.buzzad.benefit.pop.potto.di.PottoComponent of the Pop SDK (absent).
package com.zenvitec.buzzad.benefit.pop.potto.di;

import com.zenvitec.buzzad.benefit.pop.potto.PottoFragment;

public interface PottoComponent {
    void inject(PottoFragment fragment);

    interface Factory {
        PottoComponent create();
    }
}
