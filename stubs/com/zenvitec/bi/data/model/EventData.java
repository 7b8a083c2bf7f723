// Stand-in for the com.zenvitec BI library's stored event (absent): one row of the Room table "events", as
// EventsDao_Impl reads and writes it.
package com.zenvitec.bi.data.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "events")
public class EventData {
    @PrimaryKey(autoGenerate = true)
    private final int id;
    @ColumnInfo(name = "unit_id")
    private final Long unitId;
    private final String type;
    private final String name;
    private final String attributes;
    @ColumnInfo(name = "created_at")
    private final long createdAt;

    public EventData(int id, Long unitId, String type, String name, String attributes, long createdAt) {
        this.id = id;
        this.unitId = unitId;
        this.type = type;
        this.name = name;
        this.attributes = attributes;
        this.createdAt = createdAt;
    }

    public int getId() {
        return id;
    }

    public Long getUnitId() {
        return unitId;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    /** The attributes as a JSON object text, or null. */
    public String getAttributes() {
        return attributes;
    }

    public long getCreatedAt() {
        return createdAt;
    }
}
