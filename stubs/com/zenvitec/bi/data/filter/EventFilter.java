// Stand-in for the com.zenvitec BI library's event filter (absent): the server names event types it does not want.
package com.zenvitec.bi.data.filter;

import com.zenvitec.bi.data.model.EventData;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class EventFilter {
    private final Set<String> filteringWords = new HashSet<>();

    /** Null keeps the words; an array replaces them. */
    public synchronized void updateFilteringWords(JSONArray words) {
        if (words == null) {
            return;
        }
        filteringWords.clear();
        for (int i = 0; i < words.length(); i++) {
            filteringWords.add(words.optString(i));
        }
    }

    public synchronized Collection<EventData> filterOut(Collection<EventData> events) {
        List<EventData> kept = new ArrayList<>();
        for (EventData event : events) {
            if (!filteringWords.contains(event.getType())) {
                kept.add(event);
            }
        }
        return kept;
    }
}
