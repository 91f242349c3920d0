/*
 * Walks the app from its start with home layout "2" and checks that screens keep their content
 * visible and sized. It opens the audio tab and checks the first row's card sits no higher than
 * its texts. It then pulls to refresh twice. Next it goes from the store tab through a book's
 * detail into the reader and on to read settings, where it measures the title bar. The property
 * and the host are always cleaned up in finally.
 */
package com.zalratec.vmnovel.read

import com.zalratec.vmnovel.waitUntil
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.city.bookRows
import com.zalratec.vmnovel.data.entity.HomeTabEvent
import com.zalratec.vmnovel.home.AppHost
import com.zalratec.vmnovel.ui.activity.detail.DetailAt
import com.zalratec.vmnovel.ui.activity.read.ReadAt
import com.zalratec.vmnovel.ui.activity.readsettings.ReadSettingsAt
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** From the app's start (home layout "2"): screens show what they hold. */
@RunWith(RobolectricTestRunner::class)
class ScreenContentTest {
    @Test
    fun audioRowsAndPagesAndTitleBarsKeepTheirContentInView() {
        // The property picks the home layout and is read when the host launches, so it must be set
        // before launchToHome.
        System.setProperty("vmnovel.tmp_home_tab", "2")
        val host = AppHost()
        try {
            val home = host.launchToHome()

            home.tabMap.get(HomeTabEvent.TAB_PLAYER).performClick()
            // The list fills asynchronously. A missing fragment, view or list counts as 0 rows and
            // keeps the wait going.
            waitUntil { (home.supportFragmentManager.player()?.view?.findViewById<RecyclerView>(R.id.mRecyclerView)?.childCount ?: 0) > 0 }
            val page = home.supportFragmentManager.player()!!.requireView()
            // the row's card is not raised over its cover and texts
            val row = page.findViewById<RecyclerView>(R.id.mRecyclerView).getChildAt(0)
            // The card's z must not exceed the z of the view that holds the tags, or the card
            // would be drawn over the cover and texts.
            assertTrue(row.findViewById<View>(R.id.cardView).z <= (row.findViewById<View>(R.id.llTags).parent as View).z)
            // each pull ends and the next one refreshes again
            val refresh = page.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            repeat(2) {
                // Right after the finger lifts, a pull must be in RefreshReleased, and it must be
                // back to None within 3 seconds. A second pull proves a finished refresh does not
                // block the next one.
                pull(refresh)
                assertEquals("pull ${it + 1}", RefreshState.RefreshReleased, refresh.state)
                host.await(3) { refresh.state == RefreshState.None }
            }

            home.tabMap.get(HomeTabEvent.TAB_SHUCHENG).performClick()
            waitUntil { home.window.decorView.bookRows().isNotEmpty() }
            home.window.decorView.bookRows().first().root.performClick()
            val detail = startedBy(home, DetailAt::class.java)
            waitUntil { detail.findViewById<View>(R.id.tvRead) != null }
            detail.findViewById<View>(R.id.tvRead).performClick()
            val reader = startedBy(detail, ReadAt::class.java)
            waitUntil { reader.readView?.pageHelper?.currentChapterText() != null }
            // The tap is at the centre of the page; right-side taps turn pages, as the reader
            // tests show. It comes before the settings button is clicked.
            reader.readView!!.tap(reader.readView!!.width / 2f, reader.readView!!.height / 2f)
            reader.findViewById<View>(R.id.tvReadSettings).performClick()
            val settings = startedBy(reader, ReadSettingsAt::class.java)
            // the title bar with its line keeps its 48dp
            assertEquals(48 * settings.resources.displayMetrics.density, settings.findViewById<View>(R.id.vw_title).height.toFloat())
        } finally {
            host.stop()
            System.clearProperty("vmnovel.tmp_home_tab")
        }
    }

    /** A finger drawn down over [view]. */
    private fun pull(view: View) {
        // Eleven events, 16 ms apart, at the view's horizontal centre: a down at y = 20, then
        // moves of 40 px each, then an up at y = 420.
        val t = SystemClock.uptimeMillis()
        for (i in 0..10) {
            val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; 10 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            val e = MotionEvent.obtain(t, t + i * 16L, action, view.width / 2f, 20f + i * 40f, 0)
            view.dispatchTouchEvent(e)
            e.recycle()
        }
    }
}
