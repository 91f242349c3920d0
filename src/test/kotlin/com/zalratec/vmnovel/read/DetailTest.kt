/*
 * Robolectric tests for the book detail screens against the shared test server. They cover
 * per-book header data, opening the reader from the catalog, the dialog catalog, adding to the
 * shelf, comment counts after a rebuild, and routing audio books to PlayerDetailAt. detail opens
 * DetailAt for a book id and waits until the header row and chapters are in, and header reads row
 * 0 of the content list. Tests that change the global FunUtils.appID restore it in finally.
 */
package com.zalratec.vmnovel.read

import com.zalratec.vmnovel.waitUntil
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.databinding.DetailCatalogBinding
import com.zalratec.vmnovel.databinding.HeaderDetailBinding
import com.zalratec.vmnovel.data.entity.CommentBean
import com.zalratec.vmnovel.data.entity.CommentEvent
import com.zalratec.vmnovel.event.bus.RxBus
import com.zalratec.vmnovel.ui.activity.detail.DetailAt
import com.zalratec.vmnovel.ui.activity.detail.DetailViewModel
import com.zalratec.vmnovel.ui.activity.detail.PlayerDetailAt
import com.zalratec.vmnovel.ui.activity.read.ReadAt
import com.zalratec.vmnovel.ui.activity.read.dialog.CatalogDialog
import com.zalratec.vmnovel.utils.FunUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class DetailTest : ServerTest() {

    private fun detail(id: Int): DetailAt {
        val at = Robolectric.buildActivity(DetailAt::class.java, Intent().putExtra("BOOK_ID", id)).setup().get()
        // The header row and the chapter list both load asynchronously, so asserting earlier would
        // see an empty screen.
        waitUntil { header(at) != null && at.viewModel.getChapters().isNotEmpty() }
        return at
    }

    /**
     * Returns null until row 0 exists, and also when row 0 is not the header.
     */
    private fun header(at: DetailAt): HeaderDetailBinding? =
            at.binding.inMainContainer.rvContent.getChildAt(0)?.let { DataBindingUtil.getBinding<ViewDataBinding>(it) as? HeaderDetailBinding }

    @Test
    fun eachBookShowsItsOwnData() {
        val first = header(detail(1001))!!
        assertEquals("星河剑主", first.titleText.text.toString())
        assertEquals("作者：云间客", first.authorText.text.toString())
        val second = header(detail(1007))!!
        assertEquals("春风不渡", second.titleText.text.toString())
        assertEquals("作者：苏晚", second.authorText.text.toString())
    }

    @Test
    fun chapterThreeOfTheCatalogOpensTheReaderThere() {
        val at = detail(1001)
        at.binding.inMainContainer.llMenu.performClick()
        // Row 2 is the third chapter.
        val row = at.binding.inChapterContainer.rvCatalog.getChildAt(2)
        assertEquals("第三章 入宗", (DataBindingUtil.getBinding<ViewDataBinding>(row) as DetailCatalogBinding).tvChapterName.text.toString())
        row.performClick()
        val reader = startedBy(at, ReadAt::class.java)
        // The reader builds its pages asynchronously; chapterIndex counts from 0, so the third
        // chapter is 2.
        waitUntil { reader.readView?.pageHelper?.currentChapterText() != null }
        assertEquals(2, reader.readView!!.pageHelper.chapterIndex)
        assertTrue(reader.readView!!.pageHelper.currentContent().startsWith("青云宗开山收徒"))
    }

    @Test
    fun theCatalogDialogAppsMenuShowsTheCatalogAsADialog() {
        val appId = FunUtils.appID
        // The menu's behaviour depends on appID, and the old value is put back in finally so other
        // tests are unaffected.
        FunUtils.appID = "aiquxs"
        try {
            detail(1001).binding.inMainContainer.llMenu.performClick()
            waitUntil { ShadowDialog.getLatestDialog().let { it is CatalogDialog && it.isShowing } }
        } finally {
            FunUtils.appID = appId
        }
    }

    @Test
    fun addToShelfPutsTheBookOnTheShelf() {
        val at = detail(1003)
        header(at)!!.root.findViewById<android.view.View>(com.zalratec.vmnovel.R.id.tvAddShelf).performClick()
        // The shelf list changes as soon as the button is tapped, but the label updates later, so
        // the test waits for it.
        assertTrue(XsApp.getInstance().shuJiaList.any { it.book_id == 1003 })
        waitUntil { header(at)!!.root.findViewById<android.widget.TextView>(com.zalratec.vmnovel.R.id.tvAddShelf).text == "已在書架" }
    }

    @Test
    fun aCommentPostedAfterTheScreenIsBuiltAgainShowsOnce() {
        val screen = Robolectric.buildActivity(DetailAt::class.java, Intent().putExtra("BOOK_ID", 1001)).setup()
        // Returns the single comment section item, or null while there is none in the list.
        fun comments() = screen.get().viewModel.allItems.filterIsInstance<DetailViewModel.CommentViewModel>().singleOrNull()
        // Returns the first number in the section title; for example, a title holding 12 gives 12,
        // and a missing section or number gives 0.
        fun count() = Regex("\\d+").find(comments()?.title?.get() ?: "")?.value?.toInt() ?: 0
        waitUntil { count() > 0 }
        val shown = comments()
        screen.recreate()
        // the screen built again loads the book again: its comments are in a new list
        waitUntil { comments() !== shown && count() > 0 }
        val before = count()
        RxBus.getDefault().post(CommentEvent(CommentBean().apply { book_id = 1001; content = "好看" }))
        // Waits for any change, then requires exactly one more, so a post counted twice fails.
        waitUntil { count() != before }
        assertEquals(before + 1, count())
    }

    @Test
    fun anAudioBookOpensThePlayerDetail() {
        // from a text book's recommendations too
        val text = detail(1003)
        // Recommendations load after the detail, so the list is read again on each check.
        val recommends = { text.viewModel.allItems.filterIsInstance<DetailViewModel.RecommendViewModel>() }
        waitUntil { recommends().any { it.book.is_player == 1 } }
        recommends().first { it.book.is_player == 1 }.onItemClick.execute(null)
        startedBy(text, PlayerDetailAt::class.java)
        val home = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        // Starting book 1004 through startDetail must also open PlayerDetailAt.
        DetailAt.startDetail(home, 1004, "", 1)
        val player = startedBy(home, PlayerDetailAt::class.java)
        // All five items are in before the title and header are read.
        waitUntil { player.viewModel.items.size == 5 }
        assertEquals("刀客与茶", player.viewModel.title.get())

        // Row 0 of the player's list is the header, which holds the shelf and catalog buttons.
        val header = player.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0)
        header.findViewById<View>(R.id.tvAddShelf).performClick()
        assertTrue(XsApp.getInstance().shuJiaList.any { it.book_id == 1004 })
        waitUntil { header.findViewById<TextView>(R.id.tvAddShelf).text == "已在書架" }
        header.findViewById<View>(R.id.tvCatalog).performClick()
        // The catalog dialog's list must show four rows.
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.rvCatalogDialog)?.childCount == 4 }
    }
}
