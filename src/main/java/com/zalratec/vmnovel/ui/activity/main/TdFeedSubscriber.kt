/*
 * Receives each TDFeedEvent that HomeAt routes here and does nothing with it.
 */
package com.zalratec.vmnovel.ui.activity.main

import com.zalratec.vmnovel.data.entity.TDFeedEvent
import io.reactivex.functions.Consumer

internal object TdFeedSubscriber : Consumer<TDFeedEvent> {
    override fun accept(t: TDFeedEvent?) {
    }
}
