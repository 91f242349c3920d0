/*
 * Receives each CSJFeedEvent that HomeAt routes here and does nothing with it.
 */
package com.zalratec.vmnovel.ui.activity.main

import com.zalratec.vmnovel.data.entity.CSJFeedEvent
import io.reactivex.functions.Consumer

internal object CsjFeedSubscriber : Consumer<CSJFeedEvent> {
    override fun accept(it: CSJFeedEvent?) {
    }
}
