// Stand-in for the Dagger-generated factory of ExtauthEventTracker (absent): a new instance from its providers on each get().
package com.zenvitec.buzzad.benefit.extauth.bi;

import dagger.internal.Factory;

public final class ExtauthEventTracker_Factory {
    public static Factory<ExtauthEventTracker> create() {
        return () -> new ExtauthEventTracker();
    }
}
