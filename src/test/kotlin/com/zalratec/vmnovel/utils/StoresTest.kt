/*
 * Robolectric tests of the app's local stores: the reading history, the audio history, the
 * reader's per-book progress and volume-key setting, and the login. Each test writes through a
 * manager and reads back through the same manager, and in places straight from SPUtils's default
 * SharedPreferences. The checks cover the order of entries, one entry per book, and what each kind
 * of delete leaves behind.
 */
package com.zalratec.vmnovel.utils

import com.blankj.utilcode.util.SPUtils
import com.zalratec.vmnovel.data.entity.Books
import com.zalratec.vmnovel.data.entity.History
import com.zalratec.vmnovel.data.entity.LoginInfo
import com.zalratec.vmnovel.utils.manager.HistoryManager
import com.zalratec.vmnovel.utils.manager.PrefsManager
import com.zalratec.vmnovel.utils.manager.SettingManager
import com.zalratec.vmnovel.utils.manager.UserManager
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Robolectric supplies the Android classes that SharedPreferences and SPUtils need, so the stores
 * run on the plain JVM.
 */
@RunWith(RobolectricTestRunner::class)
class StoresTest {

    // blankj's SPUtils keeps its SharedPreferences across tests
    @Before
    fun clearPrefs() {
        SPUtils.getInstance().clear(true)
    }

    /**
     * The read times 100, 200 and 300 used below make the expected getAll order plain: the newest
     * read comes first.
     */
    private fun history(id: Int, time: Long) = History().apply { book_id = id; book_name = "b$id"; read_time = time }

    @Test
    fun historySoftDeleteHidesUntilReadAgainAndHardDeleteClears() {
        HistoryManager.add(history(1, 100))
        HistoryManager.add(history(2, 200))
        HistoryManager.softDelete(1)
        assertEquals(listOf(2), HistoryManager.getAll().map { it.book_id })

        HistoryManager.add(history(1, 300))
        // Adding book 1 again at time 300 shows it again, and ahead of book 2, which was read at
        // 200.
        assertEquals(listOf(1, 2), HistoryManager.getAll().map { it.book_id })

        HistoryManager.hardDeleteAll()
        assertTrue(HistoryManager.getAll().isEmpty())
    }

    @Test
    fun audioHistoryKeepsOneTypedEntryPerBookNewestFirst() {
        val a = Books.Book().apply { book_id = 7; book_name = "a" }
        val b = Books.Book().apply { book_id = 8; book_name = "b" }
        PrefsManager.addAudioHistory(a)
        PrefsManager.addAudioHistory(b)
        PrefsManager.addAudioHistory(a)
        val list: List<Books.Book> = PrefsManager.getAudioHistory()
        // Book 7 was added again last, so it comes first and appears only once.
        assertEquals(listOf(7, 8), list.map { it.book_id })

        PrefsManager.deleteAudioHistory(b)
        assertEquals(listOf("a"), PrefsManager.getAudioHistory().map { it.book_name })
    }

    @Test
    fun readerSettingsAndLoginLiveInSharedPreferences() {
        SettingManager.getInstance().saveReadProgress(5, 12, 30, 60)
        assertArrayEquals(intArrayOf(12, 30, 60), SettingManager.getInstance().getReadProgress(5))
        // A book with no saved progress reads back as three zeros.
        assertArrayEquals(intArrayOf(0, 0, 0), SettingManager.getInstance().getReadProgress(6))

        // the settings screen's volume switch and the reader's are one setting
        SPUtils.getInstance().put("volumePage", false)
        assertFalse(SettingManager.getInstance().isVolumeFlipEnable())

        UserManager.userLogin(LoginInfo().apply { token = "t1"; user_name = "reader01" })
        // The checks below expect a null login to leave the stored token and login state in place.
        UserManager.userLogin(null)
        assertTrue(UserManager.isPsdLogin())
        assertTrue(SPUtils.getInstance().getString("loginInfo").contains("t1"))
        UserManager.logout()
        assertFalse(UserManager.isLogin())
    }
}
