/*
 * Robolectric tests of ClassifyRankAt: which category or rank page it shows for each type and
 * layout setting, how the categories page fills its two lists, and paging from the Mine tab's
 * entry. Each test gets a fresh book server in start. The server is removed in stop, which also
 * clears the tmp_rank and tmp_classify properties that the pages read. Expected values come from
 * asking the same server through BookApi with answer, so the asserts follow the server data rather
 * than fixed lists. The tall screen qualifier lets lists lay out more rows as children.
 */
package com.zalratec.vmnovel.rank

import com.zalratec.vmnovel.waitUntil
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import bookserver.BookServer
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.CategoryResp
import com.zalratec.vmnovel.data.entity.MultiBooksResp
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.databinding.BookInfoBinding
import com.zalratec.vmnovel.home.AppHost
import com.zalratec.vmnovel.ui.activity.classify.ClassifyRankAt
import com.zalratec.vmnovel.ui.activity.main.classify.Classify4Fg
import com.zalratec.vmnovel.ui.activity.main.classify.ClassifyCategoryFg
import com.zalratec.vmnovel.ui.activity.main.classify.ClassifyFg2
import com.zalratec.vmnovel.ui.activity.main.classify.ClassifyFg3
import com.zalratec.vmnovel.ui.activity.main.classify.ClassifyFragment
import com.zalratec.vmnovel.ui.activity.main.rank.ClassifyRankFg
import com.zalratec.vmnovel.ui.activity.main.rank.ClassifyRankFragment
import com.zalratec.vmnovel.ui.activity.main.rank.DefaultRankFg
import com.zalratec.vmnovel.ui.activity.main.rank.Rank4Fg
import com.zalratec.vmnovel.ui.activity.main.rank.RankFg3
import com.zalratec.vmnovel.ui.activity.main.rank.RankTabFg
import com.zalratec.vmnovel.utils.manager.PrefsManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2000dp")
class ClassifyTest {
    private lateinit var server: BookServer

    @Before
    fun start() {
        // startServer clears saved preferences and points BookApi at the new server, so every test
        // starts from the same state.
        server = startServer()
    }

    @After
    fun stop() {
        stopServer(server)
    }

    /**
     * Reads the book ids of the shown rows through each row's BookInfoBinding view model; a row
     * bound to another binding fails the cast.
     */
    private fun bookIds(rows: List<android.view.View>) =
        rows.map { (DataBindingUtil.getBinding<ViewDataBinding>(it) as BookInfoBinding).viewModel!!.bookData.get()!!.book_id }

    @Test
    fun categoriesPageListsTheCategoriesAndTheChosenCategorysBooks() {
        // Category set 2 is stored first, so the page asks for the same list as the call below.
        PrefsManager.setCateSex(2)
        val categories = answer(BookApi.getInstance().getCategoryList(2), CategoryResp::class.java).result
        // Returns the first page of book ids for category i, in server order.
        fun booksOf(i: Int) = answer(BookApi.getInstance().getCategoryBooks(categories[i].category_id, 1), MultiBooksResp::class.java).result.map { it.book_id }

        val at = openClassifyRank(5, "分类")
        assertEquals("分类", at.findViewById<TextView>(R.id.tv_title_center).text.toString())
        val (categoryList, bookList) = lists(at.window.decorView)
        // Both lists fill asynchronously. The wait ends when every category row is laid out and
        // the book list has at least one row.
        waitUntil { categoryList.childCount == categories.size && bookList.childCount > 0 }
        // Each category row reads name|count本; for example, a category holding 12 books shows as
        // name|12本.
        assertEquals(categories.map { "${it.category_name}|${it.book_count}本" }, categoryList.rowTexts())
        assertEquals(booksOf(0), bookIds(bookList.children()))

        // Tapping the second category swaps the book list to that category's first page.
        categoryList.getChildAt(1).performClick()
        waitUntil { bookIds(bookList.children()) == booksOf(1) }
    }

    @Test
    fun theMinePagesRowOpensTheTitledCategoriesWhereAPullUpAddsTheNextPage() {
        // The exact text "page_size": 10 becomes 1, so each page holds one book: one row at first,
        // and two rows after a pull up.
        serverData { it.replace("\"page_size\": 10", "\"page_size\": 1") }
        // Home tab layout 3 is chosen before the host is built.
        System.setProperty("vmnovel.tmp_home_tab", "3")
        val host = AppHost()
        // Cleared as soon as the host exists, so later servers use the default data.
        System.clearProperty("bookserver.data")
        try {
            val home = host.launchToHome()
            home.binding.tab3.performClick()
            // Several views may carry this text, so only the one on screen is tapped.
            val rows = ArrayList<android.view.View>().apply { home.window.decorView.findViewsWithText(this, "书籍分类", android.view.View.FIND_VIEWS_WITH_TEXT) }
            rows.single { it.isShown }.performClick()
            // host.next() is the activity that the tap started.
            val at = host.next() as ClassifyRankAt
            assertEquals("书籍分类", at.findViewById<TextView>(R.id.tv_title_center).text.toString())
            val books = at.findViewById<RecyclerView>(R.id.rvBooks)
            waitUntil { books.childCount == 1 }
            at.findViewById<SmartRefreshLayout>(R.id.mRefresh).autoLoadMore()
            waitUntil { books.childCount == 2 }
        } finally {
            host.stop()
            System.clearProperty("vmnovel.tmp_home_tab")
        }
    }

    @Test
    fun classifyRankAtShowsThePageOfItsTypeAndItsBackArrowClosesIt() {
        // Each case lists the type, the layout setting (null leaves the property unset) and the
        // expected page class. With no setting, type 5 gives ClassifyFragment while type 8 gives
        // ClassifyCategoryFg.
        val cases = listOf(
            Triple(5, null, ClassifyFragment::class.java), Triple(5, "2", ClassifyFg2::class.java),
            Triple(5, "3", ClassifyFg3::class.java), Triple(5, "4", Classify4Fg::class.java),
            Triple(5, "5", ClassifyCategoryFg::class.java), Triple(8, null, ClassifyCategoryFg::class.java),
            Triple(1, null, DefaultRankFg::class.java), Triple(1, "1", DefaultRankFg::class.java),
            Triple(1, "2", ClassifyRankFragment::class.java), Triple(1, "3", RankFg3::class.java),
            Triple(1, "4", Rank4Fg::class.java), Triple(1, "5", ClassifyRankFg::class.java),
            Triple(1, "6", RankTabFg::class.java))
        for ((type, setting, page) in cases) {
            // Types 5 and 8 read tmp_classify; every other type reads tmp_rank.
            val name = if (type == 5 || type == 8) "tmp_classify" else "tmp_rank"
            // Each pass sets or clears the property before opening, so a case never inherits the
            // previous one's setting.
            if (setting == null) System.clearProperty("vmnovel.$name") else System.setProperty("vmnovel.$name", setting)
            val at = openClassifyRank(type, "标题")
            val fragment = at.supportFragmentManager.findFragmentById(R.id.flContainer)!!
            // The message, for example 1/6, names the failing case.
            assertEquals("$type/$setting", page, fragment.javaClass)
            // The page must be visible and must have isAct set to true in its arguments.
            assertTrue(fragment.isVisible && fragment.requireArguments().getBoolean("isAct"))
            // The back control sits in a different place on each page; pages not listed here are
            // not checked for one.
            val back = when (fragment) {
                is ClassifyFragment -> at.findViewById(R.id.iv_title_left)
                is DefaultRankFg -> at.findViewById(R.id.title)
                is ClassifyRankFg, is ClassifyRankFragment -> at.findViewById<android.view.View>(R.id.ivBack)
                is RankTabFg -> at.findViewById<android.view.View>(R.id.mTitleBar).findViewById(R.id.iv_title_left)
                else -> null
            }
            // A tap on the back control must finish ClassifyRankAt.
            if (back != null) {
                back.performClick()
                assertTrue("$type/$setting", at.isFinishing)
            }
        }
    }
}
