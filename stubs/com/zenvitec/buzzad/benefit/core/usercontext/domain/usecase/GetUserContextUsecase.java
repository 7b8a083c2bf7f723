// Stand-in for the com.zenvitec SDK class GetUserContextUsecase (absent): holds what it is built with.
package com.zenvitec.buzzad.benefit.core.usercontext.domain.usecase;

import com.zenvitec.buzzad.benefit.core.usercontext.di.UserContextModule;

public class GetUserContextUsecase {
    private final UserContextModule module;

    public GetUserContextUsecase(UserContextModule module) {
        this.module = module;
    }
}
