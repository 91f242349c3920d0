/*
 * Checks the app's base activity and fragment wiring and the shelf-update dot on the home screen.
 * Each test has its own BookServer, and setUp puts its url in the BookApi server setting before
 * any activity is built. setUp also wipes SPUtils. tearDown stops the server, clears the setting
 * and empties the app-wide shuJiaList, so books added in one test do not leak into the next.
 */
package com.zalratec.vmnovel.core

import android.os.Looper
import android.view.View
import bookserver.BookServer
import com.blankj.utilcode.util.SPUtils
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.data.entity.Books
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.ui.activity.main.HomeAt
import com.zalratec.vmnovel.ui.activity.main.rank.ClassifyRankFragment
import com.zalratec.vmnovel.ui.commonvm.BookItemViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CoreTest {
    /**
     * This is created when the test instance is created, and JUnit makes a new instance for every
     * test method, so each test gets a fresh server that tearDown stops.
     */
    private val server = BookServer.start(0)

    @Before
    fun setUp() {
        System.setProperty(BookApi.SERVER_SETTING, server.url())
        // blankj's SPUtils keeps its SharedPreferences across tests
        SPUtils.getInstance().clear(true)
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty(BookApi.SERVER_SETTING)
        XsApp.getInstance().shuJiaList.clear()
    }

    private fun home() = Robolectric.buildActivity(HomeAt::class.java).setup().get()

    /**
     * No layout property is set here, so home uses its default layout, where tab1 is the shelf
     * tab; this reads that tab's flag view.
     */
    private fun shelfDot(home: HomeAt) = home.binding.tab1.findViewById<View>(R.id.v_tab_flag).visibility

    @Test
    fun baseClassesBindTheViewModelAndRunTheRenamedHooks() {
        val home = home()
        assertSame(home.viewModel, home.binding.viewModel)
        // HomeAt's initImmersionBar (once initStatusBar) counts the launches
        assertEquals(1, SPUtils.getInstance().getInt("launchCount"))
        // the rank page's getLayoutId/getVariableId (once initContentView/initVariableId) built and bound it
        val rank = home.fragments[3] as ClassifyRankFragment
        assertNotNull(rank.view)
        assertNotNull(rank.viewModel)
    }

    @Test
    fun shelfFlagPostedByABookRowReachesHome() {
        val home = home()
        val opened = Books.Book().apply { book_id = 1; has_new = 1 }
        val updated = Books.Book().apply { book_id = 2; has_new = 1 }
        XsApp.getInstance().shuJiaList.addAll(listOf(opened, updated))
        // Both books carry has_new = 1, yet the dot is still hidden before any row is clicked, so
        // building home alone does not show it.
        assertEquals(View.GONE, shelfDot(home))

        BookItemViewModel(home.viewModel, opened, "").itemClickCommand.execute(View(home))
        // Idling lets whatever the click queued on the main looper run before the checks: book 1's
        // has_new must drop to 0 and the shelf dot must turn visible.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(0, opened.has_new)
        assertEquals(View.VISIBLE, shelfDot(home))
    }
}
