// Stand-in for the com.zenvitec unit library's Dagger module (absent).
package com.zenvitec.lib.unit;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class UnitModule {
    public Scheduler provideIoScheduler() {
        return Schedulers.io();
    }

    public Scheduler provideMainScheduler() {
        return AndroidSchedulers.mainThread();
    }
}
