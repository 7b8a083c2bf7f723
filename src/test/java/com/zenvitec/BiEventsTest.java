package com.zenvitec;

import static com.zensatia.ads.mediation.MediationTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.room.Room;

import com.zenvitec.bi.data.repository.event.local.EventsDatabase;
import com.zenvitec.buzzad.benefit.BenefitBI;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

import stub.zenvitec.EventServer;

/** The SDK's BI events: kept in Room, posted as one batch once a batch is full, filtered as the server says. */
@RunWith(RobolectricTestRunner.class)
public class BiEventsTest {
    private static int stored(Context context) {
        EventsDatabase db = Room.databaseBuilder(context, EventsDatabase.class, "zenvitec_bi_events.db")
                .allowMainThreadQueries().build();
        int count = db.eventsDao().getEventsCount(0).blockingGet();
        db.close();
        return count;
    }

    private static JSONArray batch(int index) throws Exception {
        return EventServer.getReceivedBatches().get(index).getJSONArray("events");
    }

    @Test
    public void eventsAreStoredThenPostedInBatchesAndFilteredAsTheServerSays() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        int posted = EventServer.getReceivedBatches().size();
        EventServer.setFilteredTypes("click");
        BenefitBI.init(context, "bi-app");
        for (int i = 1; i < BenefitBI.BATCH_SIZE; i++) {
            BenefitBI.trackEvent("12", "impression", "native_ad", Collections.singletonMap("n", (Object) i));
        }
        await(() -> stored(context) == BenefitBI.BATCH_SIZE - 1);
        assertEquals(posted, EventServer.getReceivedBatches().size());

        BenefitBI.trackEvent("12", "click", "native_ad", null);
        await(() -> EventServer.getReceivedBatches().size() == posted + 1 && stored(context) == 0);
        JSONArray first = batch(posted);
        assertEquals(BenefitBI.BATCH_SIZE, first.length());
        JSONObject event = first.getJSONObject(0);
        assertEquals(12, event.getLong("unit_id"));
        assertTrue(EventServer.getReceivedBatches().get(posted).has("guid"));

        // The answer named "click" as filtered, so the next batch leaves clicks out.
        for (int i = 0; i < BenefitBI.BATCH_SIZE; i++) {
            BenefitBI.trackEvent("12", i % 2 == 0 ? "click" : "impression", "native_ad", null);
        }
        await(() -> EventServer.getReceivedBatches().size() == posted + 2);
        List<JSONObject> batches = EventServer.getReceivedBatches();
        assertEquals(2, batches.get(posted + 1).getJSONArray("events").length());
        EventServer.setFilteredTypes();
    }
}
