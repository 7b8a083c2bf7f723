/*
 * Adapts a Volley error callback to an events-saved listener, passing each VolleyError unchanged
 * to its onFailure method.
 */
package com.zenvitec.bi.data.repository.event.remote

import com.android.volley.Response
import com.android.volley.VolleyError
import com.zenvitec.bi.data.repository.event.EventsDataSource

internal class EventsErrorListener(private val listener: EventsDataSource.OnEventsSavedListener): Response.ErrorListener {
    override fun onErrorResponse(error: VolleyError) {
        listener.onFailure(error)
    }
}
