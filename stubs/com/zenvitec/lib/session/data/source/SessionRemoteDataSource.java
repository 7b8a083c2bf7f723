// Stand-in for the com.zenvitec SDK class SessionRemoteDataSource (absent): holds what it is built with.
package com.zenvitec.lib.session.data.source;

import com.zenvitec.lib.apiclient.feature.session.SessionServiceApi;
import com.zenvitec.lib.apiclient.feature.session.SessionRequest;
import com.zenvitec.lib.paramsbuilder.ParamsBuilder;
import com.zenvitec.lib.session.data.mapper.SessionMapper;
import com.zenvitec.lib.session.data.mapper.SessionRequestMapper;
import io.reactivex.Scheduler;

public class SessionRemoteDataSource {
    private final SessionServiceApi api;
    private final Scheduler ioScheduler;
    private final SessionMapper mapper;
    private final SessionRequestMapper requestMapper;
    private final ParamsBuilder<SessionRequest> paramsBuilder;

    public SessionRemoteDataSource(SessionServiceApi api, Scheduler ioScheduler, SessionMapper mapper, SessionRequestMapper requestMapper, ParamsBuilder<SessionRequest> paramsBuilder) {
        this.api = api;
        this.ioScheduler = ioScheduler;
        this.mapper = mapper;
        this.requestMapper = requestMapper;
        this.paramsBuilder = paramsBuilder;
    }
}
