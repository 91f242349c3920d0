/*
 * Wraps the two book-city events in their entity types and posts each one on the default RxBus.
 * Each call posts one event and returns.
 */
package com.zalratec.vmnovel.utils.manager

import com.zalratec.vmnovel.data.entity.ChangeScPageEvent
import com.zalratec.vmnovel.data.entity.ChannelBean
import com.zalratec.vmnovel.data.entity.UpdateTabEvent
import com.zalratec.vmnovel.event.bus.RxBus

/**
 * Events about the book city, posted on the app's RxBus for the book-city pages.
 */
object EventManager {

    /** The reading preference changed to [sex] (1 boy, 2 girl): the book city shows that side. */
    @JvmStatic
    fun postChangeScPageEvent(sex: Int) {
        RxBus.getDefault().post(ChangeScPageEvent(sex))
    }

    /** The user reordered or changed the book-city channels; [channels] is the new order. */
    @JvmStatic
    fun postUpdateTabEvent(channels: List<ChannelBean>) {
        // The list is copied into a new ArrayList, so later changes to the caller's list do not
        // reach the posted event.
        RxBus.getDefault().post(UpdateTabEvent(ArrayList(channels)))
    }
}
