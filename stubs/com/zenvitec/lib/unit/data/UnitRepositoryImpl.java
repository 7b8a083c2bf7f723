// Stand-in for the com.zenvitec SDK class UnitRepositoryImpl (absent): holds what it is built with.
package com.zenvitec.lib.unit.data;

import com.zenvitec.lib.apiclient.feature.unit.UnitServiceApi;
import com.zenvitec.lib.unit.data.mapper.ErrorTypeMapper;
import com.zenvitec.lib.unit.data.mapper.UnitMapper;
import io.reactivex.Scheduler;

public class UnitRepositoryImpl {
    private final UnitServiceApi api;
    private final UnitLocalDataSource localDataSource;
    private final Scheduler ioScheduler;
    private final UnitMapper mapper;
    private final ErrorTypeMapper errorTypeMapper;

    public UnitRepositoryImpl(UnitServiceApi api, UnitLocalDataSource localDataSource, Scheduler ioScheduler, UnitMapper mapper, ErrorTypeMapper errorTypeMapper) {
        this.api = api;
        this.localDataSource = localDataSource;
        this.ioScheduler = ioScheduler;
        this.mapper = mapper;
        this.errorTypeMapper = errorTypeMapper;
    }
}
