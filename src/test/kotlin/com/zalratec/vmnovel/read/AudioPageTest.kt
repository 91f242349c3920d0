package com.zalratec.vmnovel.read

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.ui.activity.detail.PlayerDetailAt
import com.zalratec.vmnovel.ui.activity.main.player.PlayerFragment
import com.zalratec.vmnovel.ui.commonvm.BookItemViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AudioPageTest : ServerTest() {

    @Test
    fun theAudioPageListsTheAudioBooksAndLoadsTheNextPage() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val page = PlayerFragment.newInstance()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        waitUntil { page.viewModel.getObservableList().isNotEmpty() }
        val books = page.viewModel.getObservableList().map { (it as BookItemViewModel).bookData.get()!! }
        assertEquals(listOf(1004, 1006, 1009, 1011), books.map { it.book_id }.sorted())
        assertEquals(2, page.viewModel.pageNumber)
        page.requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoLoadMore()
        waitUntil { page.viewModel.noMoreData.value == true }
        assertEquals(4, page.viewModel.getObservableList().size)
        waitUntil { page.requireView().findViewById<RecyclerView>(R.id.mRecyclerView).childCount > 0 }
        page.requireView().findViewById<RecyclerView>(R.id.mRecyclerView).getChildAt(0).performClick()
        startedBy(host, PlayerDetailAt::class.java)
    }
}
