/*
 * Value object holding one event's unit id, type, name, attribute map and creation time. Events
 * are assembled through a fluent Builder, whose setters return the builder for chaining. The
 * attribute map is kept by reference, so later changes to the caller's map show through the Event.
 */
package com.zenvitec.bi.entity;

import java.util.Map;

public class Event {

    public final long unitId;
    public final String type;
    public final String name;
    /**
     * The field is final, but the map it points to can still be changed by whoever holds it.
     */
    public final Map<String, Object> attributes;
    public final long createdAt;

    public Event(long unitId, String type, String name, Map<String, Object> attributes, long createdAt) {
        this.unitId = unitId;
        this.type = type;
        this.name = name;
        this.attributes = attributes;
        this.createdAt = createdAt;
    }

    public Map<String, Object> getAttributes() {
        return attributes;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public long getUnitId() {
        return unitId;
    }

    public static class Builder {
        public long unitId;
        public String type;
        public String name;
        public Map<String, Object> attributes;
        public long createdAt;

        public Builder() {
            // The default creation time is when the builder was made, not when build is called.
            // Until set, unitId is 0 and the string and map fields are null.
            this.createdAt = System.currentTimeMillis();
        }

        public Builder attributes(Map<String, Object> attributes) {
            this.attributes = attributes;
            return this;
        }

        /**
         * Each call builds a new Event from the builder's current fields, so one builder can
         * produce several events.
         */
        public Event build() {
            return new Event(unitId, type, name, attributes, createdAt);
        }

        public Builder createdAt(long createdAt) {
            this.createdAt = createdAt;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder type(String type) {
            this.type = type;
            return this;
        }

        public Builder unitId(long unitId) {
            this.unitId = unitId;
            return this;
        }
    }
}
