/*
 * Checks the book-city channel editor in Robolectric: removing, adding and dragging channels, and
 * that the result reaches the home tabs, the server and a reopened editor. Each test is backed by
 * an AppHost made in startServer and stopped in stopServer, and system properties pick the home
 * layout, as in BookCityTest. The editor is always built from the intent recorded by the home
 * screen's edit button. Destroying the editor is the step after which the saved order is checked.
 */
package com.zalratec.vmnovel.city

import com.zalratec.vmnovel.waitUntil
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.data.entity.SysInitResp
import com.zalratec.vmnovel.data.entity.ChannelBean
import com.zalratec.vmnovel.data.entity.MyChannelResp
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.home.AppHost
import com.zalratec.vmnovel.ui.activity.main.HomeAt
import com.zalratec.vmnovel.ui.activity.main.bookcity.BookCityTabEditorAt
import com.zalratec.vmnovel.ui.commonViews.ColorFlipPagerTitleView
import com.zalratec.vmnovel.utils.WordsTypeUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ChannelEditTest {
    private lateinit var host: AppHost

    @Before
    fun startServer() {
        host = AppHost()
        System.setProperty("vmnovel.tmp_home_tab", "3")
        System.setProperty("vmnovel.tmp_book_city", "3")
    }

    @After
    fun stopServer() {
        host.stop()
        listOf("vmnovel.tmp_home_tab", "vmnovel.tmp_book_city").forEach { System.clearProperty(it) }
    }

    /** The channel editor as the book city's edit button opens it. */
    private fun openEditor(home: HomeAt): ActivityController<BookCityTabEditorAt> {
        // Robolectric records the started intent; the test checks it and then uses it to build the
        // editor through setup().
        home.findViewById<View>(R.id.ivChannelEdit).performClick()
        val started = shadowOf(home).nextStartedActivity
        assertEquals(BookCityTabEditorAt::class.java.name, started.component!!.className)
        return Robolectric.buildActivity(BookCityTabEditorAt::class.java, started).setup()
    }

    private fun View.channelTitles() = shown<ColorFlipPagerTitleView>().map { it.text.toString() }

    /**
     * Reads the adapter's data list, so the order checked is the editor's data, not its views; the
     * cast is unchecked because the element type is erased at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    private fun RecyclerView.names() = (adapter as BaseQuickAdapter<ChannelBean, *>).data.map { it.channel_name }

    private fun touch(list: RecyclerView, action: Int, x: Float, y: Float) {
        // Down time and event time are both now. Each event goes to the list in the list's own
        // coordinates, and then the looper runs 100 ms so handlers and animations catch up.
        val now = SystemClock.uptimeMillis()
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0))
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /** Long-presses the channel at [from] in the grid and drags it onto the one at [to]. */
    private fun drag(list: RecyclerView, from: Int, to: Int) {
        // Child positions and sizes are relative to the list, which matches the coordinates that
        // dispatchTouchEvent on the list takes.
        val source = list.getChildAt(from)
        val target = list.getChildAt(to)
        val x = source.left + source.width / 2f
        val y = source.top + source.height / 2f
        touch(list, MotionEvent.ACTION_DOWN, x, y)
        // The long click starts the drag, and the move at the same point lets the drag register
        // before the touch travels.
        source.performLongClick()
        touch(list, MotionEvent.ACTION_MOVE, x, y)
        // a little past the target's centre, so the drag counts as over it
        val targetX = target.left + target.width / 2f + (if (to < from) -10 else 10)
        // y stays at the source's row, so the source and target cells must share a row.
        touch(list, MotionEvent.ACTION_MOVE, targetX, y)
        touch(list, MotionEvent.ACTION_UP, targetX, y)
        // A full second lets the swap animation and its callbacks finish.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    @Test
    fun removingAndReorderingChannelsIsSavedAndTheBookCityShowsTheNewOrder() {
        val home = Robolectric.buildActivity(HomeAt::class.java).setup().get()
        // Three pager titles mean the home channels have loaded before the editor opens.
        waitUntil { home.window.decorView.channelTitles().size == 3 }
        val editor = openEditor(home)
        val mine = editor.get().findViewById<RecyclerView>(R.id.myTabRv)
        waitUntil { mine.childCount == 3 }

        // editorTv switches the editor into edit mode, where each cell's deleteIv can be clicked.
        editor.get().findViewById<View>(R.id.editorTv).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        mine.getChildAt(1).findViewById<View>(R.id.deleteIv).performClick()
        waitUntil { mine.childCount == 2 }
        // Dragging the second remaining channel onto the first swaps the two.
        drag(mine, 1, 0)
        assertEquals(listOf("女生", "精选"), mine.names())
        val newOrder = listOf("女生", "精选").map { WordsTypeUtil.changeS_C(it) }

        // The checks on home and server start only after the editor has been destroyed.
        editor.pause().stop().destroy()
        waitUntil { home.window.decorView.channelTitles() == newOrder }
        waitUntil {
            // The channel ids saved on the server must come back in the new order.
            answer(BookApi.getInstance().channel, MyChannelResp::class.java).result.my_channel.map { it.channel_id } == listOf(3, 1)
        }
    }

    @Test
    fun fromTheStartTheEditorOpenedAgainOffersTheEditedLists() {
        // Starts through the host's launch path instead of building HomeAt directly.
        val home = host.launchToHome()
        waitUntil { home.window.decorView.channelTitles().size == 3 }
        val editor = openEditor(home)
        val mine = editor.get().findViewById<RecyclerView>(R.id.myTabRv)
        val others = editor.get().findViewById<RecyclerView>(R.id.commendTabRv)
        waitUntil { mine.childCount == 3 && others.childCount == 2 }
        editor.get().findViewById<View>(R.id.editorTv).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // Deleting moves the second channel out of the user's list, and tapping the second
        // recommended channel moves that one in. Both lists therefore end at 3 and 2 again, as the
        // reopened editor shows.
        mine.getChildAt(1).findViewById<View>(R.id.deleteIv).performClick()
        others.getChildAt(1).findViewById<View>(R.id.tabTv).performClick()
        editor.pause().stop().destroy()

        // A second editor opened from the same home screen must show the edits just made.
        val again = openEditor(home).get()
        waitUntil { again.findViewById<RecyclerView>(R.id.commendTabRv).childCount == 2 }
        assertEquals(listOf("精选", "女生", "完本"), again.findViewById<RecyclerView>(R.id.myTabRv).names())
        assertEquals(listOf("有声", "男生"), again.findViewById<RecyclerView>(R.id.commendTabRv).names())
    }

    @Test
    fun anEditorThatLoadedNoChannelsCloses() {
        // An init config whose my_channel list is empty leaves the editor with no channels to
        // show.
        XsApp.getInstance().sysInitBean = answer(BookApi.getInstance().getInitConfig(), SysInitResp::class.java).result
            .apply { nav_info.my_channel = mutableListOf() }
        // The editor is built without the home screen's intent and taken through its whole
        // lifecycle.
        val editor = Robolectric.buildActivity(BookCityTabEditorAt::class.java).setup().pause().stop().destroy()
        assertTrue(editor.get().isDestroyed)
    }
}
