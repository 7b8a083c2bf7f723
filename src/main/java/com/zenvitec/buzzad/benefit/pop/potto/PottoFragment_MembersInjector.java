package com.zenvitec.buzzad.benefit.pop.potto;

import com.zenvitec.buzzad.benefit.pop.bi.PopEventTracker;
import com.zenvitec.buzzad.benefit.pop.feedback.PopFeedbackHandler;
import androidx.lifecycle.ViewModelProvider;

/**
 * Dagger members injector for PottoFragment, written by hand: sets the injected fields.
 */
public final class PottoFragment_MembersInjector {
    private PottoFragment_MembersInjector() {
    }

    public static void injectPopFeedbackHandler(PottoFragment instance, PopFeedbackHandler popFeedbackHandler) {
        instance.setPopFeedbackHandler(popFeedbackHandler);
    }

    public static void injectPopEventTracker(PottoFragment instance, PopEventTracker popEventTracker) {
        instance.setPopEventTracker(popEventTracker);
    }

    public static void injectViewModelFactory(PottoFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.setViewModelFactory(viewModelFactory);
    }
}
