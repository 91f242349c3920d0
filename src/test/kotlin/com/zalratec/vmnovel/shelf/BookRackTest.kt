/*
 * Tests the bookshelf tab of home layout "1" with the list page. Each test saves books as JSON in
 * preferences before the home screen starts, opens the shelf tab and waits for rows. It then works
 * through rows, the "add a book" row, management and the new-chapter dot. Started activities are
 * popped from the application's queue until the wanted class appears. The tests check state in the
 * on-screen rows, in the app's shuJiaList and in the saved JSON.
 */
package com.zalratec.vmnovel.shelf

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.data.entity.Books
import com.zalratec.vmnovel.data.entity.HomeTabEvent
import com.zalratec.vmnovel.ui.activity.bookmanage.BookManageAt
import com.zalratec.vmnovel.ui.activity.main.HomeAt
import com.zalratec.vmnovel.ui.activity.main.bookrack.BookRackFg1
import com.zalratec.vmnovel.ui.activity.read.ReadAt
import com.zalratec.vmnovel.ui.activity.search.SearchAt
import com.zalratec.vmnovel.utils.WordsTypeUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The bookshelf tab of home layout "1" with the list page (tmp_book_rack "2": BookRackFg1). */
@RunWith(RobolectricTestRunner::class)
class BookRackTest : ShelfTestSupport() {

    @Before
    fun setUp() {
        // The server and cleared stores come first; the layout properties are set before any test
        // starts HomeAt, which reads them.
        setUpApp()
        System.setProperty("vmnovel.tmp_home_tab", "1")
        System.setProperty("vmnovel.tmp_book_rack", "2")
    }

    @After
    fun tearDown() {
        System.clearProperty("vmnovel.tmp_home_tab")
        System.clearProperty("vmnovel.tmp_book_rack")
        tearDownApp()
    }

    private fun book(id: Int, name: String, hasNew: Int = 0) = Books.Book().apply {
        book_id = id
        book_name = name
        has_new = hasNew
    }

    /** Books saved on the device by an earlier run: the shelf page reads them back. */
    private fun savedShelf(vararg books: Books.Book) {
        // The list is stored under "shuJiaList" before HomeAt starts, just as the app would find
        // it from an earlier run.
        SPUtils.getInstance().put("shuJiaList", GsonUtils.toJson(books.toList()))
    }

    /**
     * The same key is decoded back to ids, so a test can see what a change left in storage.
     */
    private fun savedIds(): List<Int> = GsonUtils.fromJson<List<Books.Book>>(SPUtils.getInstance().getString("shuJiaList"),
            GsonUtils.getListType(Books.Book::class.java)).map { it.book_id }

    private fun openShelf(): Pair<HomeAt, RecyclerView> {
        val home = start(HomeAt::class.java)
        home.tabMap.get(HomeTabEvent.TAB_SHUJIA).performClick()
        // The first BookRackFg1 among home's fragments; first throws if the tab did not add one.
        val page = home.supportFragmentManager.fragments.first { it is BookRackFg1 }
        val list = find(page.requireView(), RecyclerView::class.java)!!
        // Rows are bound asynchronously, so the looper runs until the first one is laid out.
        assertTrue(await { list.childCount > 0 })
        return home to list
    }

    /** The name as the list rows show it (in traditional characters). */
    private fun shown(name: String) = WordsTypeUtil.changeS_C(name)

    /**
     * Each nextStarted call pops one intent, so intents for other classes are dropped on the way.
     * The sequence ends at the first null, and first then throws if cls was never started.
     */
    private fun nextStartedOf(cls: Class<*>) = generateSequence { nextStarted() }.first { it.component?.className == cls.name }

    @Test
    fun shelvedBooksShowTheirReadStateAndATapOpensTheReader() {
        savedShelf(book(1001, "星河剑主"), book(1002, "青铜门后"))
        SPUtils.getInstance().put("Read_Book_1001", "第二章")
        val (home, list) = openShelf()

        assertEquals(3, list.adapter!!.itemCount) // two books, then the "add a book" row
        // A shelved book's row shows its name and the value saved under Read_Book_1001 as its read
        // state. A book with no saved value shows the unread label.
        assertTrue(texts(list.getChildAt(0)).containsAll(listOf(shown("星河剑主"), "已讀：第二章")))
        assertTrue(texts(list.getChildAt(1)).containsAll(listOf(shown("青铜门后"), "未讀")))

        list.getChildAt(1).performClick()
        val reader = nextStartedOf(ReadAt::class.java)
        assertEquals(1002, (reader.getSerializableExtra("book") as Books.Book).book_id)

        // the "add a book" row opens search; once a book fills it, it opens that book
        list.scrollToPosition(2)
        assertTrue(await { list.findViewHolderForAdapterPosition(2) != null })
        val addRow = list.findViewHolderForAdapterPosition(2)!!.itemView
        addRow.performClick()
        nextStartedOf(SearchAt::class.java)
        (home.supportFragmentManager.fragments.first { it is BookRackFg1 } as BookRackFg1).viewModel.items
            .last().updateBook(book(1003, "刀客与茶"))
        addRow.performClick()
        assertEquals(1003, (nextStartedOf(ReadAt::class.java).getSerializableExtra("book") as Books.Book).book_id)
    }

    @Test
    fun removingABookInManagementRemovesItFromTheShelfAndTheStore() {
        savedShelf(book(1001, "星河剑主"), book(1002, "青铜门后"))
        val (_, list) = openShelf()

        // A long press on a row opens book management.
        list.getChildAt(0).performLongClick()
        val manage = startFrom(nextStartedOf(BookManageAt::class.java))
        val rows = manage.findViewById<RecyclerView>(R.id.manage_list)
        assertTrue(await { rows.childCount == 2 })
        rows.getChildAt(0).performClick()
        manage.findViewById<View>(R.id.manage_delete).performClick()
        // With no condition, await simply runs the looper for the full second, so the deletion can
        // reach the shelf.
        await(1)

        assertEquals(listOf(1002), XsApp.getInstance().shuJiaList.map { it.book_id })
        assertEquals(listOf(1002), savedIds())
        // Two items remain: the one book that is left, plus the "add a book" row.
        assertEquals(2, list.adapter!!.itemCount)
        assertTrue(texts(list.getChildAt(0)).contains(shown("青铜门后")))
    }

    @Test
    fun aBookWithNewChaptersSetsTheHomeShelfDotAndOpeningItClearsIt() {
        savedShelf(book(1001, "星河剑主", hasNew = 1), book(1002, "青铜门后"))
        val (home, list) = openShelf()
        val dot = home.tabMap.get(HomeTabEvent.TAB_SHUJIA).findViewById<View>(R.id.v_tab_flag)
        // has_new = 1 on any saved book turns on the dot on the home shelf tab.
        assertEquals(View.VISIBLE, dot.visibility)
        assertTrue(texts(list.getChildAt(0)).contains("新"))

        list.getChildAt(0).performClick()
        // Opening the book clears has_new to 0. The tab dot hides and the row drops its
        // new-chapter mark.
        await(1)
        assertEquals(View.GONE, dot.visibility)
        assertEquals(0, XsApp.getInstance().shuJiaList[0].has_new)
        assertTrue(!texts(list.getChildAt(0)).contains("新"))
    }
}
