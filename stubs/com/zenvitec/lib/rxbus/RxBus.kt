// Stand-in for com.zenvitec.lib.rxbus.RxBus (event bus of the absent zenvitec lib).
package com.zenvitec.lib.rxbus

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

object RxBus {
    private val subject = PublishSubject.create<Any>().toSerialized()

    fun publish(event: Any) = subject.onNext(event)

    fun <T> register(eventType: Class<T>): Observable<T> = subject.ofType(eventType)
}
