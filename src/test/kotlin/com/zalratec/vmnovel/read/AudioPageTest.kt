/*
 * Opens the home screen with tab layout 2, taps the audio tab, and checks the audio page's first
 * page, its paging state, and that a row opens the audio detail. The layout property is set before
 * HomeAt is built and cleared after each test, so other tests get the default home.
 */
package com.zalratec.vmnovel.read

import com.zalratec.vmnovel.waitUntil
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.HomeTabEvent
import com.zalratec.vmnovel.ui.activity.main.HomeAt
import com.zalratec.vmnovel.ui.activity.detail.PlayerDetailAt
import com.zalratec.vmnovel.ui.commonvm.BookItemViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AudioPageTest : ServerTest() {
    @After
    fun clearLayout() {
        System.clearProperty("vmnovel.tmp_home_tab")
    }

    @Test
    fun theAudioPageListsTheAudioBooksAndLoadsTheNextPage() {
        // home layout "2" -> the audio tab -> its channel's audio-book list
        System.setProperty("vmnovel.tmp_home_tab", "2")
        val host = Robolectric.buildActivity(HomeAt::class.java).setup().get()
        host.tabMap.get(HomeTabEvent.TAB_PLAYER).performClick()
        // The list fills asynchronously after the tab is tapped.
        waitUntil { host.supportFragmentManager.player()?.viewModel?.getObservableList()?.isNotEmpty() == true }
        val page = host.supportFragmentManager.player()!!
        val books = page.viewModel.getObservableList().map { (it as BookItemViewModel).bookData.get()!! }
        // The ids are sorted, so only the set of ids is checked, not their order.
        assertEquals(listOf(1004, 1006, 1009, 1011), books.map { it.book_id }.sorted())
        // After the first page, the page number already stands at 2.
        assertEquals(2, page.viewModel.pageNumber)
        page.requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoLoadMore()
        // A pull up ends with noMoreData set and the list still at four books.
        waitUntil { page.viewModel.noMoreData.value == true }
        assertEquals(4, page.viewModel.getObservableList().size)
        waitUntil { page.requireView().findViewById<RecyclerView>(R.id.mRecyclerView).childCount > 0 }
        page.requireView().findViewById<RecyclerView>(R.id.mRecyclerView).getChildAt(0).performClick()
        // The tap must start PlayerDetailAt.
        startedBy(host, PlayerDetailAt::class.java)
    }
}
