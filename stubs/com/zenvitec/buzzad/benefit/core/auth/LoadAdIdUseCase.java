// Stand-in for the com.zenvitec SDK class LoadAdIdUseCase (absent): holds what it is built with.
package com.zenvitec.buzzad.benefit.core.auth;

public class LoadAdIdUseCase {

    public LoadAdIdUseCase() {
    }
}
