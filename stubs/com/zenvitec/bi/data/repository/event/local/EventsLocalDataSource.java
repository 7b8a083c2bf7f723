// Stand-in for the com.zenvitec BI library's local event store (absent): the events kept in Room until they are
// posted; events older than the retention time are stale.
package com.zenvitec.bi.data.repository.event.local;

import com.zenvitec.bi.data.model.EventData;
import com.zenvitec.bi.data.repository.event.EventsDataSource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Single;

public class EventsLocalDataSource implements EventsDataSource {
    private final EventsDao dao;
    private final int queryLimit;
    private final long retentionMillis;

    public EventsLocalDataSource(EventsDao dao, int queryLimit, long retentionMillis) {
        this.dao = dao;
        this.queryLimit = queryLimit;
        this.retentionMillis = retentionMillis;
    }

    private long staleBefore() {
        return System.currentTimeMillis() - retentionMillis;
    }

    @Override
    public int getEventQueryLimit() {
        return queryLimit;
    }

    @Override
    public Single<Collection<EventData>> saveEvents(Collection<EventData> events) {
        return dao.insertEvent(events).toSingleDefault(events);
    }

    @Override
    public Completable deleteStaleEvents() {
        return Completable.defer(() -> dao.deleteEventsTo(staleBefore()));
    }

    @Override
    public Completable deleteEvents(Collection<EventData> events) {
        List<Integer> ids = new ArrayList<>();
        for (EventData event : events) {
            ids.add(event.getId());
        }
        return dao.deleteEvents(ids);
    }

    @Override
    public Single<List<EventData>> getEvents() {
        return Single.defer(() -> dao.getEvents(staleBefore(), queryLimit));
    }

    @Override
    public Single<Integer> getEventsCount() {
        return Single.defer(() -> dao.getEventsCount(staleBefore()));
    }
}
