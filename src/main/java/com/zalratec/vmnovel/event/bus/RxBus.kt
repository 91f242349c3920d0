/*
 * Holds one process-wide subject: post pushes any object into it, and toObservable filters the
 * stream by class. A subscriber therefore sees only events of that type or its subclasses, and
 * only those posted after it subscribed.
 */
package com.zalratec.vmnovel.event.bus

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * The app's one event bus: an event posted here reaches every subscriber of its class, whichever
 * screen posts it. Events are delivered on the posting thread; subscribers add observeOn
 * themselves.
 */
class RxBus private constructor() {

    /**
     * Serialized, so posts from several threads reach subscribers one at a time; a PublishSubject
     * replays nothing to late subscribers.
     */
    private val bus: Subject<Any> = PublishSubject.create<Any>().toSerialized()

    fun post(event: Any) {
        bus.onNext(event)
    }

    fun <T> toObservable(eventType: Class<T>): Observable<T> = bus.ofType(eventType)

    companion object {
        private val instance = RxBus()

        @JvmStatic
        fun getDefault(): RxBus = instance

        // Returns the same instance as getDefault.
        @JvmStatic
        fun getInstance(): RxBus = instance
    }
}
