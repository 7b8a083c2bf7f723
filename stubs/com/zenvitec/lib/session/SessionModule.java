// Stand-in for the com.zenvitec session library's Dagger module (absent).
package com.zenvitec.lib.session;

import com.zenvitec.lib.apiclient.feature.session.SessionRequest;
import com.zenvitec.lib.paramsbuilder.ParamsBuilder;
import com.zenvitec.lib.session.data.mapper.SessionMapper;
import com.zenvitec.lib.session.data.mapper.SessionRequestMapper;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SessionModule {
    public Scheduler provideIoScheduler() {
        return Schedulers.io();
    }

    public Scheduler provideMainScheduler() {
        return AndroidSchedulers.mainThread();
    }

    public SessionMapper provideSessionMapper() {
        return new SessionMapper();
    }

    public SessionRequestMapper provideSessionRequestMapper() {
        return new SessionRequestMapper();
    }

    public ParamsBuilder<SessionRequest> provideParamsBuilder() {
        return new ParamsBuilder<>();
    }
}
