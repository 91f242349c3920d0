/*
 * Tests reading history (HistoryAt) and audio history (AudioHistoryAt) against stores reset by
 * ShelfTestSupport. Reading history is filled either by opening the reader or by
 * HistoryManager.add. Audio history is filled through PrefsManager. The tests then open a row,
 * delete one row after confirming, and clear all. Each change is checked in the store, in the
 * adapter's item count and in the empty view.
 */
package com.zalratec.vmnovel.shelf

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.audioHistory.AudioHistoryAt
import com.zalratec.vmnovel.data.entity.Books
import com.zalratec.vmnovel.data.entity.History
import com.zalratec.vmnovel.ui.activity.detail.PlayerDetailAt
import com.zalratec.vmnovel.ui.activity.history.HistoryAt
import com.zalratec.vmnovel.ui.activity.read.ReadAt
import com.zalratec.vmnovel.utils.manager.HistoryManager
import com.zalratec.vmnovel.utils.manager.PrefsManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** Reading history (HistoryAt) and audio history (AudioHistoryAt). */
@RunWith(RobolectricTestRunner::class)
class HistoryTest : ShelfTestSupport() {

    @Before
    fun setUp() = setUpApp()

    @After
    fun tearDown() = tearDownApp()

    private fun confirm() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        await(1)
    }

    private fun history(id: Int, name: String, time: Long) = History().apply {
        book_id = id
        book_name = name
        read_time = time
    }

    private fun openHistory(): Pair<HistoryAt, RecyclerView> {
        val at = start(HistoryAt::class.java)
        val list = at.findViewById<RecyclerView>(R.id.rv_history)
        // The wait's result is ignored here; each test checks the rows it needs afterwards.
        await(2) { list.childCount > 0 }
        return at to list
    }

    @Test
    fun aBookReadInTheReaderAppearsInHistoryAndReopens() {
        val book = Books.Book().apply {
            book_id = 1001
            book_name = "星河剑主"
        }
        // Opening the reader is enough to add the book to history. That happens asynchronously,
        // hence the wait.
        start(ReadAt::class.java, Intent(RuntimeEnvironment.getApplication(), ReadAt::class.java).putExtra("book", book))
        assertTrue(await { HistoryManager.getAll().isNotEmpty() })

        val (_, list) = openHistory()
        assertTrue(texts(list.getChildAt(0)).contains("星河剑主"))
        list.getChildAt(0).performClick()
        var reader: Intent? = null
        // Intents for other classes are dropped as they are popped. reader keeps the first ReadAt
        // match so that later passes cannot replace it.
        assertTrue(await { reader = reader ?: nextStarted()?.takeIf { it.component?.className == ReadAt::class.java.name }; reader != null })
        assertEquals(1001, (reader!!.getSerializableExtra("book") as Books.Book).book_id)
    }

    @Test
    fun deleteOneAndDeleteAllEmptyTheListAndTheStoreAndShowTheEmptyView() {
        // With read times 2000 and 1000, 1001 is the newer entry. The long press on row 0 deletes
        // it, leaving 1002.
        HistoryManager.add(history(1001, "星河剑主", 2000))
        HistoryManager.add(history(1002, "青铜门后", 1000))
        val (at, list) = openHistory()
        val empty = at.findViewById<View>(R.id.mNoNetContainer)

        list.getChildAt(0).performLongClick()
        confirm()
        assertEquals(listOf(1002), HistoryManager.getAll().map { it.book_id })
        assertEquals(1, list.adapter!!.itemCount)
        // The empty view stays hidden while one row remains.
        assertEquals(View.GONE, empty.visibility)

        // The title's right button clears all history once it is confirmed.
        at.findViewById<View>(R.id.tv_title_right).performClick()
        confirm()
        assertTrue(await { HistoryManager.getAll().isEmpty() && list.adapter!!.itemCount == 0 })
        assertEquals(View.VISIBLE, empty.visibility)
    }

    @Test
    fun audioHistoryListsOpensDeletesOneAndClears() {
        PrefsManager.addAudioHistory(Books.Book().apply { book_id = 1004; book_name = "刀客与茶"; is_player = 1 })
        PrefsManager.addAudioHistory(Books.Book().apply { book_id = 1006; book_name = "最后一班地铁"; is_player = 1 })
        val at = start(AudioHistoryAt::class.java)
        val list = at.findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue(await { list.childCount == 2 })

        list.getChildAt(0).performClick()
        val detail = nextStarted()!!
        assertEquals(PlayerDetailAt::class.java.name, detail.component!!.className)

        // The id at position 1 is read before row 0 is deleted. The test expects that id to be the
        // one left.
        val kept = PrefsManager.getAudioHistory()[1].book_id
        list.getChildAt(0).findViewById<View>(R.id.tvDel).performClick()
        await(1)
        assertEquals(listOf(kept), PrefsManager.getAudioHistory().map { it.book_id })
        assertEquals(1, list.adapter!!.itemCount)

        at.findViewById<View>(R.id.tv_title_right).performClick()
        await(1)
        assertTrue(PrefsManager.getAudioHistory().isEmpty())
        assertEquals(0, list.adapter!!.itemCount)
        // After clearing, the list is empty and the no-data layout is shown.
        assertEquals(View.VISIBLE, at.findViewById<View>(R.id.layoutNoData).visibility)
    }
}
