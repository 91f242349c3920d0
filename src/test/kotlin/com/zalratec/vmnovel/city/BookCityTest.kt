/*
 * Drives the home screen's book-city tab in Robolectric against a local BookServer, started fresh
 * for each test on a free port. The server address and the home layout are passed through system
 * properties, set in startServer and cleared in stopServer, so a test can override them before
 * openHome builds the activity. Expected values come from asking the same server through BookApi
 * and converting names with WordsTypeUtil, so the checks follow the server's data rather than
 * fixed lists. Most steps end in waitUntil, because answers and list layout arrive on the main
 * looper after the calls return.
 */
package com.zalratec.vmnovel.city

import com.zalratec.vmnovel.waitUntil
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import bookserver.BookServer
import com.blankj.utilcode.util.SPUtils
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.data.entity.BlockResp
import com.zalratec.vmnovel.data.entity.BookTypeResp
import com.zalratec.vmnovel.data.entity.HomeTabEvent
import com.zalratec.vmnovel.data.entity.SysInitResp
import com.zalratec.vmnovel.databinding.ItInnerAdBinding
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.ui.activity.column.Column2At
import com.zalratec.vmnovel.ui.activity.detail.DetailAt
import com.zalratec.vmnovel.ui.activity.main.HomeAt
import com.zalratec.vmnovel.ui.activity.main.bookcity.BaseBookCityFragment
import com.zalratec.vmnovel.ui.activity.main.bookcity.BookCityPlayerFragment
import com.zalratec.vmnovel.rank.serverData
import io.reactivex.plugins.RxJavaPlugins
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

/** Home (layout "3", book city "3") -> the book-city tab, against the book-server stand-in. */
@RunWith(RobolectricTestRunner::class)
class BookCityTest {
    private lateinit var server: BookServer

    @Before
    fun startServer() {
        // blankj's SPUtils keeps its preferences (the cached channels) from test to test
        SPUtils.getInstance().clear(true)
        // Port 0 lets the server pick any free port; url() then gives the address the app should
        // use.
        server = BookServer.start(0)
        System.setProperty(BookApi.SERVER_SETTING, server.url())
        System.setProperty("vmnovel.tmp_home_tab", "3")
        System.setProperty("vmnovel.tmp_book_city", "3")
    }

    @After
    fun stopServer() {
        server.stop()
        listOf(BookApi.SERVER_SETTING, "vmnovel.tmp_home_tab", "vmnovel.tmp_book_city").forEach { System.clearProperty(it) }
    }

    /**
     * setup() takes the activity through create, start, resume and visible.
     */
    private fun openHome(): HomeAt = Robolectric.buildActivity(HomeAt::class.java).setup().get()

    /**
     * Waits for at least one book row before reading the ids, because the list fills only after
     * the server answers.
     */
    private fun View.channelBooks(): List<Int> {
        waitUntil { bookRows().isNotEmpty() }
        return bookRows().bookIds()
    }

    @Test
    fun bookCityTabShowsTheFirstChannelsBooks() {
        val home = openHome()
        val ids = home.window.decorView.channelBooks()

        // the server's blocks of the first channel (精选), their books in order
        val blocks = answer(BookApi.getInstance().getChannelBlocks(1), BlockResp::class.java).result
        // Flattening keeps block order, then book order within each block; for example, blocks of
        // 4 and 6 books give 10 ids.
        val expected = blocks.flatMap { block -> block.book_list.map { it.book_id } }
        // Only as many ids as rows are laid out get compared; with 5 rows shown, that is the first
        // 5 of those 10 ids.
        assertEquals(expected.take(ids.size), ids)
        val first = home.window.decorView.bookRows().first()
        // The row shows the book name after conversion to traditional characters.
        assertEquals(WordsTypeUtil.changeS_C(blocks[0].book_list[0].book_name), first.textIntro.text.toString())
    }

    @Test
    fun tappingABookRowOpensItsDetail() {
        // The init config is set before the activity opens, so the list's ad settings are in place
        // when the rows are built.
        XsApp.getInstance().sysInitBean = answer(BookApi.getInstance().getInitConfig(), SysInitResp::class.java).result
        val home = openHome()
        home.window.decorView.channelBooks()
        val row = home.window.decorView.bookRows().first()

        row.root.performClick()

        // Robolectric records the intent instead of starting DetailAt, so the test reads the
        // intent back.
        val started = shadowOf(home).nextStartedActivity
        assertEquals(DetailAt::class.java.name, started.component!!.className)
        assertEquals(row.viewModel!!.bookData.get()!!.book_id, started.getIntExtra("BOOK_ID", 0))
        // the init config's list ad (ad_position "5") is row 5 and opens its book
        val rv = home.findViewById<RecyclerView>(R.id.rvChannel)
        // Row 5 may be off screen at first, so the test scrolls and waits for its view holder
        // before reading the binding.
        rv.scrollToPosition(5)
        waitUntil { rv.findViewHolderForAdapterPosition(5) != null }
        val ad = DataBindingUtil.getBinding<ViewDataBinding>(rv.findViewHolderForAdapterPosition(5)!!.itemView) as ItInnerAdBinding
        ad.root.performClick()
        assertEquals(1007, shadowOf(home).nextStartedActivity.getIntExtra("BOOK_ID", 0))
    }

    @Test
    fun moreOfABlockOpensItsColumnPageWithOneTabPerSubBlock() {
        val home = openHome()
        home.window.decorView.channelBooks()
        val list = home.window.decorView.shown<RecyclerView>().first { it.id == R.id.rvChannel }
        list.scrollToPosition(list.adapter!!.itemCount - 3) // the last block's title row, with its "more"
        waitUntil { home.window.decorView.shown<TextView>().any { it.id == R.id.tvMore } }
        home.window.decorView.shown<TextView>().first { it.id == R.id.tvMore }.performClick()

        // The recorded intent, with the block's extras, is used to build Column2At by hand.
        val column = Robolectric.buildActivity(Column2At::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val root = column.window.decorView
        val titles = root.shown<ColorFlipPagerTitleView>().map { it.text.toString() }
        // The page shows one pager title per sub-block, in this order.
        assertEquals(listOf("玄幻奇幻", "都市生活", "古代言情").map { WordsTypeUtil.changeS_C(it) }, titles)

        val ids = root.channelBooks()
        // Asks the server for the first sub-block's books to check the shown list against.
        val firstSubBlock = answer(BookApi.getInstance().getBookTypeList(22, 1), BookTypeResp::class.java).result
        assertEquals(firstSubBlock.book_list.map { it.book_id }.take(ids.size), ids)
    }

    @Test
    fun withoutServerTheRetryLayoutShowsAndARetryWithTheServerShowsBooks() {
        // Starting and then stopping a server gives an address where nothing listens, so every
        // request fails.
        val gone = BookServer.start(0)
        gone.stop()
        System.setProperty(BookApi.SERVER_SETTING, gone.url())
        val home = openHome()
        val noNet = home.findViewById<View>(R.id.noNetLayout)
        waitUntil { noNet.isShown }

        // Pointing at the live server only after the failure checks that the retry reads the
        // address again.
        System.setProperty(BookApi.SERVER_SETTING, server.url())
        home.findViewById<View>(R.id.tvbutton).performClick()

        assertTrue(home.window.decorView.channelBooks().isNotEmpty())
        // After a successful retry, the no-network layout is hidden again.
        assertEquals(View.GONE, noNet.visibility)
    }

    @Test
    fun homeLayoutWithTextAndAudioBookCitiesShowsBothChannelPages() {
        // Overrides the layout set in startServer before the activity is built.
        System.setProperty("vmnovel.tmp_home_tab", "2")
        val home = openHome()
        home.tabMap.get(HomeTabEvent.TAB_SHUCHENG).performClick()
        assertTrue(home.window.decorView.channelBooks().isNotEmpty())

        home.tabMap.get(HomeTabEvent.TAB_PLAYER).performClick()
        // The audio book city's only channel title must be the converted "有声".
        waitUntil { home.window.decorView.shown<ColorFlipPagerTitleView>().map { it.text.toString() } == listOf(WordsTypeUtil.changeS_C("有声")) }
    }

    @Test
    fun withoutHotWordsTheBookCityShowsAndItsPagesTakeChannelsArrivingAfterTheirViewIsGone() {
        // The server is restarted on edited data in which every "hot_words" count is set to 0.
        server.stop()
        serverData { it.replace(Regex("\"hot_words\"\\s*:\\s*\\d+"), "\"hot_words\": 0") }
        server = BookServer.start(0)
        // The property is cleared right after start, so the edited data goes no further than this
        // server.
        System.clearProperty("bookserver.data")
        System.setProperty(BookApi.SERVER_SETTING, server.url())
        System.setProperty("vmnovel.tmp_home_tab", "2")
        val errors = mutableListOf<Throwable>()
        // Collects errors that RxJava could not deliver to any subscriber; the test expects none.
        RxJavaPlugins.setErrorHandler { errors += it }
        try {
            val home = openHome()
            home.tabMap.get(HomeTabEvent.TAB_SHUCHENG).performClick()
            assertTrue(home.window.decorView.channelBooks().isNotEmpty())
            for (page in home.fragments.filterIsInstance<BaseBookCityFragment>()) {
                waitUntil { page.getChannelLiveData().value != null }
                var emitted = 0
                // observeForever hands over the current value at once, so emitted starts at 1, and
                // the refresh's answer makes it 2.
                page.getChannelLiveData().observeForever { emitted++ }
                page.refreshData(page is BookCityPlayerFragment)
                // Detaching the page right after the refresh removes its view before the channels
                // arrive.
                home.supportFragmentManager.beginTransaction().detach(page).commitNow()
                waitUntil { emitted == 2 }
            }
            assertEquals(emptyList<Throwable>(), errors)
        } finally {
            // Resetting the handler stops this one from catching errors in later tests.
            RxJavaPlugins.setErrorHandler(null)
        }
    }
}
