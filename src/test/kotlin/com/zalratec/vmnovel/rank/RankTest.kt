/*
 * Robolectric tests of the rank pages that ClassifyRankAt shows for tmp_rank settings 1 to 6,
 * covering list contents, boy/girl switching, paging, late or failed loads and opening book
 * details. Settings 1 to 5 show one list of rank names, each followed by its numbered books.
 * Setting 6 shows a list of rank tabs beside a paged book list. Each test starts its own server,
 * some with a smaller page size, and builds its expected lists from that same server through ranks
 * and page. Failed loads are produced by pointing BookApi at the url of a server that has already
 * been stopped.
 */
package com.zalratec.vmnovel.rank

import com.zalratec.vmnovel.waitUntil
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import bookserver.BookServer
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.BlockBean
import com.zalratec.vmnovel.data.entity.BlockResp
import com.zalratec.vmnovel.data.entity.Books
import com.zalratec.vmnovel.data.entity.BookTypeResp
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.ui.activity.classify.ClassifyRankAt
import com.zalratec.vmnovel.ui.activity.detail.DetailAt
import com.zalratec.vmnovel.ui.activity.detail.PlayerDetailAt
import com.zalratec.vmnovel.ui.activity.main.rank.Rank6ChildFg
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2000dp")
class RankTest {
    /**
     * Nullable because each test starts its own server with its own page size; stop skips any test
     * that got none.
     */
    private var server: BookServer? = null

    @After
    fun stop() {
        server?.let { stopServer(it) }
    }

    /**
     * Returns the ranks for a gender as the server sends them; below, 1 is used for boy and 2 for
     * girl.
     */
    private fun ranks(gender: Int) = answer(BookApi.getInstance().getRankBlocks(gender), BlockResp::class.java).result

    /** Books as a ranked list shows them: "N. name". */
    private fun numbered(books: List<Books.Book>) = books.mapIndexed { i, b -> "${i + 1}. ${b.book_name}" }

    /** The rank list lines: each rank's name, then its books "N. name". */
    private fun lines(ranks: List<BlockBean>) =
        ranks.flatMap { r -> listOf(r.block_name) + numbered(r.book_list) }

    /**
     * Returns one page of a rank's books, with pages counted from 1.
     */
    private fun page(blockId: Int, page: Int) =
        answer(BookApi.getInstance().getBookTypeList(blockId, page), BookTypeResp::class.java).result.book_list

    /** The page of tmp_rank [setting] in ClassifyRankAt, and its shown lists once the first has rows. */
    private fun open(setting: String): Pair<ClassifyRankAt, List<RecyclerView>> {
        // Set before the activity is opened, so the page that gets built reads this setting.
        System.setProperty("vmnovel.tmp_rank", setting)
        val at = openClassifyRank(1, "排行")
        // Waits until on-screen lists exist and the last one, the book list, has rows.
        waitUntil { lists(at.window.decorView).let { it.isNotEmpty() && it.last().childCount > 0 } }
        return at to lists(at.window.decorView)
    }

    /**
     * Keeps each row's first text, the numbered name, and drops anything after the first |.
     */
    private fun names(list: RecyclerView) = list.rowTexts().map { it.substringBefore("|") }

    @Test
    fun eachRankVariantListsTheRankedBooksInRankOrder() {
        server = startServer()
        val boy = ranks(1)
        for (setting in listOf("1", "2", "3", "4", "5")) {
            val (_, lists) = open(setting)
            // For example, rank A with books x and y followed by rank B with book z gives A, 1. x,
            // 2. y, B, 1. z.
            assertEquals(setting, lines(boy), lists.single().rowTexts())
        }
        val (_, lists) = open("6")
        // With setting 6, the first list holds the rank names and the second holds the first
        // rank's first page.
        assertEquals(boy.map { it.block_name }, lists[0].rowTexts())
        assertEquals(numbered(page(boy[0].block_id, 1)), names(lists[1]))
    }

    @Test
    fun switchingBoyGirlChangesTheList() {
        server = startServer()
        val girl = ranks(2)
        for (setting in listOf("2", "5")) {
            val (at, _) = open(setting)
            at.findViewById<View>(R.id.tvGirl).performClick()
            // The girl lines must replace the boy lines in the same single list.
            waitUntil { lists(at.window.decorView).singleOrNull()?.rowTexts() == lines(girl) }
        }
        val (at, _) = open("6")
        // Moves the pager to item 1 without animation; the check below expects the girl ranks and
        // their first page there.
        at.findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewPager).setCurrentItem(1, false)
        val girlPage = numbered(page(girl[0].block_id, 1))
        waitUntil({ lists(at.window.decorView).map { names(it) } }) { lists(at.window.decorView).let { it.size == 2 && names(it[1]) == girlPage } }
        assertEquals(girl.map { it.block_name }, lists(at.window.decorView)[0].rowTexts())
    }

    /** Pulls up for the next page once the list has settled. */
    private fun loadMore(refresh: SmartRefreshLayout) {
        waitUntil { refresh.state == RefreshState.None }
        assertTrue(refresh.autoLoadMore())
    }

    @Test
    fun loadMoreAppendsTheNextPageWithoutRepeats() {
        // With two books a page, three pages give six numbered names.
        server = startServer(pageSize = 2)
        val block = ranks(1)[0].block_id
        // Numbering runs across pages, so page 2 continues at 3.; for example, all.take(4) is
        // pages 1 and 2, numbered 1 to 4.
        val all = numbered((1..3).flatMap { page(block, it) })
        val (at, lists) = open("6")
        val (tabs, books) = lists
        val refresh = at.findViewById<SmartRefreshLayout>(R.id.mRefresh)
        assertEquals(all.take(2), names(books))
        // away to another rank and back: the next page follows the one already shown
        tabs.getChildAt(1).performClick()
        // The other rank's first two books replace the list.
        waitUntil { names(books).size == 2 && names(books) != all.take(2) }
        tabs.getChildAt(0).performClick()
        waitUntil { names(books) == all.take(2) }
        // Each pull up must add two names (2, then 4, then 6), and the first page must not repeat
        // after coming back.
        loadMore(refresh)
        waitUntil { names(books) == all.take(4) }
        loadMore(refresh)
        waitUntil { names(books) == all.take(6) }
        // pull to refresh starts again from the first page
        waitUntil { refresh.state == RefreshState.None }
        // A refresh drops the added pages and shows only the first two names again.
        assertTrue(refresh.autoRefresh())
        waitUntil { names(books) == all.take(2) }
    }

    @Test
    fun aRankLeftWhileItsPageLoadsKeepsItOffTheShownRank() {
        server = startServer(pageSize = 2)
        // Takes the first two ranks: the one shown at start and one to switch to.
        val (block, other) = ranks(1).map { it.block_id }
        val all = numbered((1..2).flatMap { page(block, it) })
        val (at, lists) = open("6")
        val (tabs, books) = lists
        // Finds the child page for the 男生 channel, whose booksData records what each rank has
        // loaded.
        val boy = at.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<Rank6ChildFg>().first { it.requireArguments().getString(Rank6ChildFg.getChannelNameKey()) == "男生" }
        tabs.getChildAt(1).performClick()
        // the tabs laid out again while the looper is held
        tabs.measure(View.MeasureSpec.makeMeasureSpec(tabs.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(tabs.height, View.MeasureSpec.EXACTLY))
        tabs.layout(tabs.left, tabs.top, tabs.right, tabs.bottom)
        tabs.getChildAt(0).performClick() // back before the other rank's first page is in
        // At this point the answer for the rank that was left has arrived and been stored.
        waitUntil { boy.booksData.containsKey(other) }
        // That late answer must not have replaced the books of the rank on show.
        assertEquals(all.take(2), names(books))
        loadMore(at.findViewById(R.id.mRefresh))
        // A pull up then adds page 2 of the shown rank, giving all four names.
        waitUntil({ names(books) }) { names(books) == all }
    }

    @Test
    fun aPullUpAfterARanksFirstPageFailedAsksForThatPage() {
        server = startServer(pageSize = 2)
        val other = ranks(1)[1].block_id
        val (at, lists) = open("6")
        val (tabs, books) = lists
        val refresh = at.findViewById<SmartRefreshLayout>(R.id.mRefresh)
        // Pages 1 and 2 of the first rank are loaded before the failure.
        loadMore(refresh)
        waitUntil { names(books).size == 4 }
        // BookApi now points at a server that was stopped straight after starting, so the other
        // rank's first page cannot load.
        System.setProperty(BookApi.SERVER_SETTING, BookServer.start(0).also { it.stop() }.url())
        tabs.getChildAt(1).performClick()
        // A dialog was shown and has since closed, after the failed request.
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == false }
        // Points BookApi back at the live server for the pull up.
        System.setProperty(BookApi.SERVER_SETTING, server!!.url())
        loadMore(refresh)
        // The pull up must fetch the other rank's page 1, not page 3, where the first rank had
        // reached.
        waitUntil({ names(books) }) { names(books) == numbered(page(other, 1)) }
    }

    @Test
    fun pullToRefreshBeforeTheRanksAreInEndsTheRefresh() {
        server = startServer()
        // Nothing answers at this url, so the rank list never arrives.
        System.setProperty(BookApi.SERVER_SETTING, BookServer.start(0).also { it.stop() }.url())
        System.setProperty("vmnovel.tmp_rank", "6")
        val refresh = openClassifyRank(1, "排行").findViewById<SmartRefreshLayout>(R.id.mRefresh)
        assertTrue(refresh.autoRefresh())
        // Waiting for the refresh to start or finish first keeps the next wait from passing on the
        // idle state that came before it.
        waitUntil { refresh.state == RefreshState.Refreshing || refresh.state == RefreshState.RefreshFinish }
        waitUntil { refresh.state == RefreshState.None }
    }

    @Test
    fun tappingARankedBookOpensItsDetail() {
        server = startServer()
        val boy = ranks(1)
        for (setting in listOf("1", "6")) {
            val (at, lists) = open(setting)
            val row = lists.last().getChildAt(1)
            // With setting 1, row 0 is the rank name, so row 1 is the first rank's first book.
            // With setting 6 the book list has no headings, so row 1 is page 1's second book.
            val expected = if (setting == "1") boy[0].book_list[0].book_id else page(boy[0].block_id, 1)[1].book_id
            row.performClick()
            val started = shadowOf(at).nextStartedActivity
            assertEquals(DetailAt::class.java.name, started.component!!.className)
            assertEquals(expected, started.getIntExtra("BOOK_ID", 0))
        }
        // an audio book in a rank opens the audio detail
        val (at, lists) = open("6")
        val (tabs, books) = lists
        // Finds the first rank, by index, whose page 1 holds an audio book, and pairs it with that
        // book's row index.
        val (tab, row) = boy.indices.firstNotNullOf { i -> page(boy[i].block_id, 1).indexOfFirst { it.is_player == 1 }.takeIf { it >= 0 }?.let { i to it } }
        tabs.getChildAt(tab).performClick()
        // The row is tapped only once that rank's page is shown, so the row index matches.
        waitUntil { names(books) == numbered(page(boy[tab].block_id, 1)) }
        books.getChildAt(row).performClick()
        assertEquals(PlayerDetailAt::class.java.name, shadowOf(at).nextStartedActivity.component!!.className)
    }
}
