// Stand-in for the com.zenvitec BI library's event data source interface (absent): a local (Room) or remote store.
package com.zenvitec.bi.data.repository.event;

import com.zenvitec.bi.data.model.EventData;

import java.util.Collection;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface EventsDataSource {
    interface OnEventsSavedListener {
        void onEventsSaved(Collection<EventData> events);

        void onFailure(Throwable throwable);
    }

    int getEventQueryLimit();

    Single<Collection<EventData>> saveEvents(Collection<EventData> events);

    Completable deleteStaleEvents();

    Completable deleteEvents(Collection<EventData> events);

    Single<List<EventData>> getEvents();

    Single<Integer> getEventsCount();
}
