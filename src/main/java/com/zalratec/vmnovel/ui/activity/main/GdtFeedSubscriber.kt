/*
 * Receives each GdtFeedEvent that HomeAt routes here and does nothing with it.
 */
package com.zalratec.vmnovel.ui.activity.main

import com.zalratec.vmnovel.data.entity.GdtFeedEvent
import io.reactivex.functions.Consumer

internal object GdtFeedSubscriber : Consumer<GdtFeedEvent> {
    override fun accept(t: GdtFeedEvent?) {
    }
}
