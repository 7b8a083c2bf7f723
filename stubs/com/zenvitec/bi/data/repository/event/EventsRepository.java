// Stand-in for the com.zenvitec BI library's event repository (absent): an event is stored locally first; once a
// batch is full, the stored events are posted together and removed from the local store.
package com.zenvitec.bi.data.repository.event;

import com.zenvitec.bi.data.model.EventData;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.Completable;
import io.reactivex.Scheduler;

public class EventsRepository {
    private final EventsDataSource localDataSource;
    private final EventsDataSource remoteDataSource;
    private final int batchSize;
    private final Scheduler scheduler;

    public EventsRepository(EventsDataSource localDataSource, EventsDataSource remoteDataSource, int batchSize,
                            Scheduler scheduler) {
        this.localDataSource = localDataSource;
        this.remoteDataSource = remoteDataSource;
        this.batchSize = batchSize;
        this.scheduler = scheduler;
    }

    /** Set while a batch is being posted, so the events stored meanwhile wait for the next batch. */
    private final AtomicBoolean flushing = new AtomicBoolean();

    public Completable addEvent(EventData event) {
        return localDataSource.saveEvents(Collections.singletonList(event))
                .flatMap(saved -> localDataSource.getEventsCount())
                .flatMapCompletable(count -> count >= batchSize ? flush() : Completable.complete())
                .subscribeOn(scheduler);
    }

    /** Posts what is stored; the local copies go only after the server took them (its answer comes on the main thread). */
    public Completable flush() {
        return Completable.defer(() -> {
            if (!flushing.compareAndSet(false, true)) {
                return Completable.complete();
            }
            return localDataSource.deleteStaleEvents()
                    .andThen(localDataSource.getEvents())
                    .flatMapCompletable(events -> events.isEmpty() ? Completable.complete()
                            : remoteDataSource.saveEvents(events).observeOn(scheduler)
                            .flatMapCompletable(localDataSource::deleteEvents))
                    .doFinally(() -> flushing.set(false));
        }).subscribeOn(scheduler);
    }
}
