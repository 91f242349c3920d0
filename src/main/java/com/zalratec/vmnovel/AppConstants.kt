/*
 * Keeps the page, event and action strings that screens pass to XsApp's reporting methods in one
 * place, so every report of the same thing uses the same text.
 */
package com.zalratec.vmnovel

/**
 * Names of the analytics events and actions the screens report through XsApp.
 */
object AppConstants {
    /** Page name of the home screen. */
    const val PAGE_HOME = "首页"

    /** Event: a home tab was chosen; the value is "tab1".."tab5". */
    const val EVENT_HOME_TAB = "home_tab"

    /** Event: state of the reward video; the value is one of the REWARD_VIDEO_* states. */
    const val EVENT_REWARD_VIDEO = "reward_video"
    /**
     * The value reported with EVENT_REWARD_VIDEO for the cached state.
     */
    const val REWARD_VIDEO_CACHED = "cached"

    /** Actions of the channel editor; the name is the channel's name. */
    const val ACTION_CHANNEL_ADD = "channel_add"
    /**
     * Reported through uploadAction together with the removed channel's name.
     */
    const val ACTION_CHANNEL_REMOVE = "channel_remove"
}
