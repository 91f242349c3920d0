/*
 * Tests the reader the way the app opens it. The helper read launches ReadAt from a plain
 * activity, either at the start or at a given chapter index, and waits until the page helper holds
 * that chapter. The tests cover turning from chapter one to chapter two, and saving progress and
 * history. They also cover settings chosen on the settings page reaching the reader, the buy
 * prompt on a paid chapter, and a longer first chapter reopening at its saved page when started
 * from the home screen.
 */
package com.zalratec.vmnovel.read

import com.zalratec.vmnovel.waitUntil
import android.app.AlertDialog
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.city.bookIds
import com.zalratec.vmnovel.city.bookRows
import com.zalratec.vmnovel.home.AppHost
import com.zalratec.vmnovel.rank.serverData
import com.zalratec.vmnovel.ui.activity.detail.DetailAt
import com.zalratec.vmnovel.ui.activity.read.ReadAt
import com.zalratec.vmnovel.ui.activity.read.view.readview.OriginReadView
import com.zalratec.vmnovel.ui.activity.read.view.readview.PageHelper
import com.zalratec.vmnovel.ui.activity.readflipmodeselect.FlipModeActivity
import com.zalratec.vmnovel.ui.activity.readsettings.ReadSettingsAt
import com.zalratec.vmnovel.ui.activity.vip.VipAt
import com.zalratec.vmnovel.utils.manager.HistoryManager
import com.zalratec.vmnovel.utils.manager.PrefsManager
import com.zalratec.vmnovel.utils.manager.SettingManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class ReaderTest : ServerTest() {

    /** The reader opened the way the app opens it, once its chapter is there. */
    private fun read(id: Int, index: Int = -1): ReadAt {
        // A plain Activity is the caller, so ReadAt's start helpers have a context, and the intent
        // they build is taken back from its shadow.
        val from = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        // An index below zero goes through start, with no chapter given. A non-negative index
        // opens that chapter through startAtIndex.
        if (index < 0) ReadAt.start(from, book(id), "") else ReadAt.startAtIndex(from, book(id), index, null)
        val reader = startedBy(from, ReadAt::class.java)
        // Chapters load asynchronously. The reader counts as ready only once the page helper holds
        // the chapter at its own current index.
        waitUntil { reader.readView?.pageHelper?.hasChapter(reader.readView!!.pageHelper.chapterIndex) == true }
        return reader
    }

    private fun ReadAt.helper(): PageHelper = readView!!.pageHelper

    @Test
    fun openingABookShowsChapterOne() {
        val reader = read(1001)
        assertEquals(0, reader.helper().chapterIndex)
        assertTrue(reader.helper().currentContent().startsWith("雨夜，林渊在镇外的废墟里"))
    }

    @Test
    fun aTapOnTheRightPastTheLastPageGoesToChapterTwo() {
        val reader = read(1001)
        val view = reader.readView!!
        // Chapter one fits on a single page. A tap at 90% of the width, on the right, is therefore
        // already past the last page and must turn to the next chapter.
        assertEquals(1, reader.helper().pageCount)
        view.tap(view.width * 0.9f, view.height * 0.5f)
        waitUntil { reader.helper().currentChapterText() != null }
        assertEquals(1, reader.helper().chapterIndex)
        assertTrue(reader.helper().currentContent().startsWith("银光里浮现出一片星河"))
    }

    @Test
    fun reopeningResumesAtTheSavedChapterAndHistoryShowsIt() {
        val first = read(1002)
        // A right-side tap near the top edge (y = 10) turns the page just as a tap at mid-height
        // does.
        first.readView!!.tap(first.readView!!.width * 0.9f, 10f)
        waitUntil { first.helper().chapterIndex == 1 }
        first.finish()
        // Progress is saved as 2 while the reader showed chapter index 1, so the stored chapter is
        // one more than the zero-based index.
        assertEquals(2, SettingManager.getInstance().getReadProgress(1002)[0])
        // The per-book key keeps the title of the chapter being read; only its first three
        // characters are compared.
        assertEquals("第二章", SPUtils.getInstance().getString("Read_Book_1002").take(3))
        assertEquals(1002, HistoryManager.getAll().first().book_id)
        // Opening the same book again with no index must resume at index 1, not at the start.
        assertEquals(1, read(1002).helper().chapterIndex)
    }

    @Test
    fun readSettingsAreKeptAndTheReaderFollowsThem() {
        val settings = Robolectric.buildActivity(ReadSettingsAt::class.java).setup().get()
        // Each click flips a setting. With the preferences cleared, volume flip starts on and
        // keep-screen-on starts off, so one click each gives false and true.
        settings.findViewById<View>(R.id.sv_volume_flip).performClick()
        settings.findViewById<View>(R.id.vw_creenKeepOn).performClick()
        assertFalse(SettingManager.getInstance().isVolumeFlipEnable())
        assertTrue(PrefsManager.isKeepScreenOn())
        settings.findViewById<View>(R.id.sv_flip).performClick()
        val flip = startedBy(settings, FlipModeActivity::class.java)
        flip.findViewById<View>(R.id.tvFlipVertical).performClick()
        // The vertical choice is stored as flip style 4. A reader opened afterwards reads it and
        // builds an OriginReadView.
        assertEquals(4, PrefsManager.getFlipStyle())

        val reader = read(1001)
        assertEquals(4, reader.flipStyle)
        assertTrue(reader.readView is OriginReadView)
        // With volume flip off, onKeyDown returns false for the key. Once it is turned on, the
        // same key is handled and turns to chapter index 1, because chapter one has one page.
        assertFalse(reader.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN)))
        SettingManager.getInstance().saveVolumeFlipEnable(true)
        assertTrue(reader.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN)))
        assertEquals(1, reader.helper().chapterIndex)
    }

    @Test
    fun aPaidChapterShowsTheBuyPromptLeadingToTheVipPage() {
        val reader = read(1001, 3)
        // Chapter index 3 is locked: the page shows PageHelper.LOCKED_TEXT in place of content,
        // and the buy prompt is raised.
        assertTrue(reader.helper().isLocked)
        assertEquals(PageHelper.LOCKED_TEXT, reader.helper().currentContent())
        val prompt = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertTrue(prompt.isShowing)
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The looper is run so that work posted by the button runs before the started activity is
        // checked.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // Only the package is compared, so any activity in VipAt's package passes.
        assertTrue(shadowOf(reader).nextStartedActivity.component!!.className.startsWith(VipAt::class.java.`package`!!.name))
    }

    @Test
    fun fromTheStartTheDetailCountsWordsIn10000sAndTheReaderReopensAtTheSavedPage() {
        // the first book shown (1003): its first chapter runs over pages, 1938 characters in all
        serverData { it.replace("晚上十一点，", "晚上十一点，" + "风声很急。\\n".repeat(300)) }
        val host = AppHost()
        // The data property is cleared once the host has been made, so it does not carry over into
        // later tests.
        System.clearProperty("bookserver.data")
        try {
            val home = host.launchToHome()
            waitUntil { home.window.decorView.bookRows().bookIds().firstOrNull() == 1003 }
            home.window.decorView.bookRows().first().root.performClick()
            val detail = host.next() as DetailAt
            waitUntil { detail.findViewById<View>(R.id.tvRead) != null }
            // The count is shown in units of 10,000 characters: 1938 / 10000 = 0.1938, shown as
            // 0.2.
            assertEquals("0.2萬字", detail.findViewById<TextView>(R.id.wordCountText).text.toString())
            // to page 3, then reopened twice
            for (turns in listOf(2, 0, 0)) {
                detail.findViewById<View>(R.id.tvRead).performClick()
                // (a second later: the button takes one tap a second)
                shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
                val reader = startedBy(detail, ReadAt::class.java)
                waitUntil { reader.readView?.pageHelper?.currentChapterText() != null }
                repeat(turns) { reader.readView!!.tap(reader.readView!!.width * 0.9f, 10f) }
                waitUntil({ reader.helper().pageIndex }) { reader.helper().pageIndex == 2 }
                // Finishing the reader is what stores the page for the next pass.
                reader.finish()
            }
        } finally {
            // The host is stopped in finally, so a failed assertion still shuts it down.
            host.stop()
        }
    }
}
