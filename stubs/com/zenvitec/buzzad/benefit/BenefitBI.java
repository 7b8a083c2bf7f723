// Stand-in for the com.zenvitec SDK's BI entry point BenefitBI (absent): wires the BI library (Room event store,
// Volley event poster, app information) and tracks the SDK's events through it.
package com.zenvitec.buzzad.benefit;

import android.content.Context;

import androidx.room.Room;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.NoCache;
import com.zenvitec.bi.data.filter.EventFilter;
import com.zenvitec.bi.data.model.EventData;
import com.zenvitec.bi.data.repository.app.AppInfoRepositoryImpl;
import com.zenvitec.bi.data.repository.event.EventsRepository;
import com.zenvitec.bi.data.repository.event.local.EventsDatabase;
import com.zenvitec.bi.data.repository.event.local.EventsLocalDataSource;
import com.zenvitec.bi.data.repository.event.remote.EventsRemoteDataSource;
import com.zenvitec.bi.data.repository.event.remote.HeadersBuilder;
import com.zenvitec.bi.data.repository.event.remote.ParamsBuilder;
import com.zenvitec.bi.data.repository.event.remote.UrlBuilder;
import com.zenvitec.bi.domain.GetAppInfo;
import com.zenvitec.bi.entity.Event;
import com.zenvitec.bi.presentation.AppInfoHandler;
import com.zenvitec.buzzad.benefit.core.BuzzAdBenefitCore;
import com.zenvitec.lib.BuzzLog;

import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.schedulers.Schedulers;
import stub.zenvitec.EventServer;

public final class BenefitBI {
    /** Events are posted in batches of this many. */
    public static final int BATCH_SIZE = 5;
    /** Events not posted within this time are dropped. */
    public static final long RETENTION_MILLIS = TimeUnit.DAYS.toMillis(7);
    private static final String TAG = "BenefitBI";
    private static EventsRepository repository;
    private static Context initializedContext;

    private BenefitBI() {
    }

    /** Once per application: a later call for the same application keeps what the first built. */
    public static synchronized void init(Context context, String appId) {
        if (repository != null && initializedContext == context) {
            return;
        }
        initializedContext = context;
        AppInfoHandler appInfoHandler = new AppInfoHandler(appId, new GetAppInfo(new AppInfoRepositoryImpl(
                context.getSharedPreferences("zenvitec_bi_" + appId, Context.MODE_PRIVATE))));
        appInfoHandler.init(null);
        RequestQueue requestQueue = new RequestQueue(new NoCache(), new EventServer());
        requestQueue.start();
        EventsRemoteDataSource remote = new EventsRemoteDataSource(requestQueue,
                new UrlBuilder(BuzzAdBenefitCore.getBaseUrl()), new HeadersBuilder(), new ParamsBuilder(context),
                appInfoHandler, new EventFilter());
        EventsDatabase database = Room.databaseBuilder(context, EventsDatabase.class, "zenvitec_bi_events.db").build();
        EventsLocalDataSource local = new EventsLocalDataSource(database.eventsDao(), remote.getEventQueryLimit(),
                RETENTION_MILLIS);
        repository = new EventsRepository(local, remote, BATCH_SIZE, Schedulers.single());
    }

    public static void trackEvent(String unitId, String type, String name, Map<String, Object> attributes) {
        EventsRepository target;
        synchronized (BenefitBI.class) {
            target = repository;
        }
        if (target == null) {
            return;
        }
        Event event = new Event.Builder().unitId(parseUnitId(unitId)).type(type).name(name).attributes(attributes)
                .build();
        EventData data = new EventData(0, event.getUnitId(), event.getType(), event.getName(),
                event.getAttributes() == null ? null : new JSONObject(event.getAttributes()).toString(),
                event.getCreatedAt());
        target.addEvent(data).subscribe(() -> { }, e -> BuzzLog.e(TAG, "Failed to track an event", e));
    }

    private static long parseUnitId(String unitId) {
        try {
            return Long.parseLong(unitId);
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }
}
