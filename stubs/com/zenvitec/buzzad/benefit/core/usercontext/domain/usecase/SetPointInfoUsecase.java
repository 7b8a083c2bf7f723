// Stand-in for the com.zenvitec SDK class SetPointInfoUsecase (absent): holds what it is built with.
package com.zenvitec.buzzad.benefit.core.usercontext.domain.usecase;

import com.zenvitec.buzzad.benefit.core.usercontext.di.UserContextModule;

public class SetPointInfoUsecase {
    private final UserContextModule module;

    public SetPointInfoUsecase(UserContextModule module) {
        this.module = module;
    }
}
