// Stand-in for the Dagger-generated members injector of ExternalAuthFragment (absent).
package com.zenvitec.buzzad.benefit.extauth.presentation.view;

import com.zenvitec.dagger.base.ViewModelFactory;

public final class ExternalAuthFragment_MembersInjector {
    private ExternalAuthFragment_MembersInjector() {
    }

    public static void injectViewModelFactory(ExternalAuthFragment instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
