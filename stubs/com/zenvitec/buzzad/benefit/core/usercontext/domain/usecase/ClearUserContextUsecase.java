// Stand-in for the com.zenvitec SDK class ClearUserContextUsecase (absent): holds what it is built with.
package com.zenvitec.buzzad.benefit.core.usercontext.domain.usecase;

import com.zenvitec.buzzad.benefit.core.usercontext.di.UserContextModule;

public class ClearUserContextUsecase {
    private final UserContextModule module;

    public ClearUserContextUsecase(UserContextModule module) {
        this.module = module;
    }
}
