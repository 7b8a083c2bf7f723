// Stand-in for com.zenvitec.buzzad.benefit.pop.di.PopModule_ProvidePopFeedbackHandlerFactory, Dagger glue of the Pop SDK (absent), written by hand.
package com.zenvitec.buzzad.benefit.pop.di;

import com.zenvitec.buzzad.benefit.pop.PopConfig;
import com.zenvitec.buzzad.benefit.pop.feedback.PopFeedbackHandler;

public final class PopModule_ProvidePopFeedbackHandlerFactory {
    private PopModule_ProvidePopFeedbackHandlerFactory() {
    }

    public static PopFeedbackHandler providePopFeedbackHandler(PopModule module, PopConfig popConfig) {
        return module.providePopFeedbackHandler(popConfig);
    }
}
