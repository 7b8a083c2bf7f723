// Stand-in for com.zenvitec.buzzad.benefit.pop.eventbus.RxBus (Pop SDK event bus, absent).
package com.zenvitec.buzzad.benefit.pop.eventbus

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

object RxBus {
    private val subject = PublishSubject.create<Any>().toSerialized()

    fun publish(event: Any) = subject.onNext(event)

    fun <T> listen(eventType: Class<T>): Observable<T> = subject.ofType(eventType)
}
