// Stand-in for the com.zenvitec SDK class SessionCacheDataSource (absent): holds what it is built with.
package com.zenvitec.lib.session.data.source;

import com.zenvitec.lib.session.data.cache.SessionSharedPreferenceCache;
import io.reactivex.Scheduler;

public class SessionCacheDataSource {
    private final SessionSharedPreferenceCache cache;
    private final Scheduler ioScheduler;

    public SessionCacheDataSource(SessionSharedPreferenceCache cache, Scheduler ioScheduler) {
        this.cache = cache;
        this.ioScheduler = ioScheduler;
    }
}
