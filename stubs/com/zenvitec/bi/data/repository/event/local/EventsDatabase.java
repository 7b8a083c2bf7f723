// Stand-in for the com.zenvitec BI library's Room database (absent): the events table.
package com.zenvitec.bi.data.repository.event.local;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.zenvitec.bi.data.model.EventData;

@Database(entities = {EventData.class}, version = 1, exportSchema = false)
public abstract class EventsDatabase extends RoomDatabase {
    public abstract EventsDao eventsDao();
}
