/*
 * Sends events to a remote endpoint as one JSON POST through a Volley request queue and exposes
 * the outcome as an Rx Single. saveEvents filters the events, builds a body from the mapped
 * events, version, UTC timestamp, app info and extra params, then enqueues the request. The server
 * response refreshes the filter's word list before the Single succeeds. Volley errors and
 * body-building failures both end the Single with an error.
 */
package com.zenvitec.bi.data.repository.event.remote

import com.android.volley.RequestQueue
import com.android.volley.Response
import com.zenvitec.bi.data.filter.EventFilter
import com.zenvitec.bi.data.model.EventData
import com.zenvitec.bi.data.model.mapper.EventDataJsonMapper
import com.zenvitec.bi.data.repository.app.AppInfoHolder
import com.zenvitec.bi.data.repository.event.EventsDataSource
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import org.json.JSONException
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class EventsRemoteDataSource(private val requestQueue: RequestQueue,
                             private val urlBuilder: UrlBuilder,
                             private val headersBuilder: HeadersBuilder,
                             private val paramsBuilder: ParamsBuilder,
                             private val appInfoHolder: AppInfoHolder,
                             private val mapper: EventDataJsonMapper,
                             private val eventFilter: EventFilter): EventsDataSource {

    /**
     * Secondary constructor that supplies a fresh EventDataJsonMapper, so callers need not provide
     * one.
     */
    constructor(requestQueue: RequestQueue,
                urlBuilder: UrlBuilder,
                headersBuilder: HeadersBuilder,
                paramsBuilder: ParamsBuilder,
                appInfoHolder: AppInfoHolder,
                eventFilter: EventFilter): this(requestQueue, urlBuilder, headersBuilder, paramsBuilder, appInfoHolder,
            EventDataJsonMapper(), eventFilter)

    companion object {
        private val TIMESTAMP_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'"
    }

    private fun getCurrentTimestamp(): String {
        // A new SimpleDateFormat is built on each call because that class is not thread-safe to
        // share.
        val sdf = SimpleDateFormat(TIMESTAMP_FORMAT, Locale.ENGLISH)
        // UTC is set so the literal 'Z' in the pattern matches the zone the time is actually
        // written in.
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        return sdf.format(Date())
    }

    /**
     * Any JSONException from a put makes this return null instead of throwing; saveEvents turns
     * that null into an IllegalStateException on the Single.
     */
    private fun buildRequestBody(events: Collection<EventData>): JSONObject? {
        val appInfo = appInfoHolder.appInfo
        val body = JSONObject()
        try {
            body.put("events", mapper.transform(events))
            body.put("version", paramsBuilder.version)
            body.put("timestamp", getCurrentTimestamp())
            // app_id and guid are left out of the body while no app info is held.
            appInfo?.let {
                body.put("app_id", it.appId)
                body.put("guid", it.guid)
            }
            // Extra params are written last, so a key such as version or timestamp overwrites the
            // value set above.
            val params = paramsBuilder.build()
            for (key in params.keys) {
                body.put(key, params[key])
            }
            return body
        } catch (e: JSONException) {
            return null
        }

    }

    private fun sendEvents(events: Collection<EventData>, body: JSONObject, listener: EventsDataSource.OnEventsSavedListener) {
        val eventsPostRequest = EventsPostRequest(
            urlBuilder.url,
            headersBuilder.getHeaders(appInfoHolder.appInfo),
            body,
            Response.Listener<JSONObject> { response ->
                eventFilter.updateFilteringWords(response.optJSONArray("event_type_filter"))
                // Success reports the collection passed to sendEvents, which saveEvents gives as
                // the unfiltered input.
                listener.onEventsSaved(events)
            },
            EventsErrorListener(listener)
        )
        requestQueue.add(eventsPostRequest)
    }

    override fun getEventQueryLimit(): Int {
        // No upper bound on how many events one call may send.
        return Int.MAX_VALUE
    }

    override fun saveEvents(events: Collection<EventData>): Single<Collection<EventData>> {
        return Single.create { emitter: SingleEmitter<Collection<EventData>> ->
            val eventsToSend = eventFilter.filterOut(events)
            val body = buildRequestBody(eventsToSend)
            body?.let {
                // The emitter is completed later from Volley's response or error callback, not
                // inside this block.
                sendEvents(events, body, object : EventsDataSource.OnEventsSavedListener {
                    override fun onEventsSaved(events: Collection<EventData>) {
                        emitter.onSuccess(events)
                    }

                    override fun onFailure(throwable: Throwable) {
                        emitter.onError(throwable)
                    }
                })
            } ?: run {
                emitter.onError(IllegalStateException("Building request body is failure"))
            }
        }
    }

    override fun deleteStaleEvents(): Completable {
        throw RuntimeException("Deleting events is not implemented.")
    }

    override fun deleteEvents(events: Collection<EventData>): Completable {
        throw RuntimeException("Deleting events is not implemented.")
    }

    override fun getEvents(): Single<List<EventData>> {
        throw RuntimeException("Fetching events is not implemented.")
    }

    override fun getEventsCount(): Single<Int> {
        throw RuntimeException("Fetching events count is not implemented.")
    }
}
