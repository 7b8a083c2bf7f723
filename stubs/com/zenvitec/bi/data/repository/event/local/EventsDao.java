// Stand-in for the com.zenvitec BI library's Room DAO interface (absent), as its generated EventsDao_Impl implements it.
package com.zenvitec.bi.data.repository.event.local;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.zenvitec.bi.data.model.EventData;

import java.util.Collection;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Single;

@Dao
public interface EventsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insertEvent(Collection<EventData> events);

    @Query("DELETE FROM events WHERE id IN (:ids)")
    Completable deleteEvents(List<Integer> ids);

    @Query("DELETE FROM events WHERE created_at < :createdBefore")
    Completable deleteEventsTo(long createdBefore);

    @Query("SELECT * FROM events WHERE created_at > :createdAfter ORDER BY id DESC LIMIT :limit")
    Single<List<EventData>> getEvents(long createdAfter, int limit);

    @Query("SELECT COUNT(id) FROM events WHERE created_at > :createdAfter ORDER BY id DESC")
    Single<Integer> getEventsCount(long createdAfter);
}
