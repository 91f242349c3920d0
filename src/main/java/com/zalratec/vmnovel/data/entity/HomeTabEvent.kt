/*
 * Carries the home tab to switch to. The TAB_* constants are plain ints from 1 to 7.
 */
package com.zalratec.vmnovel.data.entity

//切换首页页签，tab 为下面的 TAB_* 之一
class HomeTabEvent(val tab: Int) {
    companion object {
        const val TAB_SHUJIA = 1
        const val TAB_SHUCHENG = 2
        const val TAB_FENLEI = 3
        const val TAB_RANK = 4
        const val TAB_MINE = 5
        const val TAB_PLAYER = 6
        const val TAB_PUSH = 7
    }
}
