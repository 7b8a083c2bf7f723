// Stand-in for the Dagger-generated factory of AutoPlayChecker (absent): a new instance from its providers on each get().
package com.zenvitec.buzzvideo.util;

import dagger.internal.Factory;

public final class AutoPlayChecker_Factory implements Factory<AutoPlayChecker> {

    public AutoPlayChecker_Factory() {
    }

    @Override
    public AutoPlayChecker get() {
        return new AutoPlayChecker();
    }

    public static  AutoPlayChecker_Factory create() {
        return new AutoPlayChecker_Factory();
    }
}
