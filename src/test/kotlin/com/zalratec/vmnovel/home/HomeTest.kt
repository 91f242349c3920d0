/*
 * Exercises the home screen and the app's start-up path. Every test gets a fresh AppHost for the
 * server, store and network. home() sets the system property that picks the home layout before it
 * builds HomeAt, and stopHost clears that property. visibleTabs and shownPage read the current
 * state: which of the five tab views are visible, and the one fragment that is not hidden.
 */
package com.zalratec.vmnovel.home

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.SPUtils
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.data.entity.HomeTabEvent
import com.zalratec.vmnovel.data.entity.OpenHomeDrawerEvent
import com.zalratec.vmnovel.databinding.FragmentMineBinding
import com.zalratec.vmnovel.event.bus.RxBus
import com.zalratec.vmnovel.ui.activity.login.LoginAt
import com.zalratec.vmnovel.ui.activity.main.HomeAt
import com.zalratec.vmnovel.ui.activity.main.mine.MineFg
import com.zalratec.vmnovel.ui.activity.userPrefs.UserPrefsAt
import com.zalratec.vmnovel.utils.manager.PrefsManager
import com.zalratec.vmnovel.utils.manager.UserManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private lateinit var host: AppHost

    @Before
    fun startHost() {
        host = AppHost()
    }

    @After
    fun stopHost() {
        host.stop()
        // A layout left in the system properties would change every later HomeAt, including in
        // other test classes.
        System.clearProperty(LAYOUT)
    }

    private fun home(layout: String): HomeAt {
        System.setProperty(LAYOUT, layout)
        return Robolectric.buildActivity(HomeAt::class.java).setup().get()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun visibleTabs(home: HomeAt) = with(home.binding) { listOf(tab1, tab2, tab3, tab4, tab5) }
        .filter { it.visibility == View.VISIBLE }

    /**
     * single throws unless exactly one page is shown, so a tab switch that left two pages visible,
     * or hid all of them, fails here.
     */
    private fun shownPage(home: HomeAt) = home.fragments.single { !it.isHidden }

    @Test
    fun consentLeadsThroughTheSplashToHomeInTheDefaultLayout() {
        PrefsManager.setCateSex(1)
        val splash = host.launch()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_privacy_agree).performClick()

        val home = host.next() as HomeAt
        assertTrue(splash.isFinishing)
        assertNotNull(XsApp.getInstance().sysInitBean)
        // The default layout shows four tabs with exactly these titles and opens on the second
        // one, index 1.
        assertEquals(listOf("書架", "書城", "分類", "排行"), visibleTabs(home).map { it.tabTitle })
        assertSame(home.fragments[1], shownPage(home))
        assertTrue(home.binding.tab2.isTabSelected)
    }

    @Test
    fun firstTimeUserChoosesAReadingPreferenceThenGoesHome() {
        // Consent is already recorded, so no dialog appears; with no reading preference stored,
        // the launch goes to UserPrefsAt instead of home.
        SPUtils.getInstance().put("AGREE_PRIVATE", true)
        host.launch()

        val prefs = host.next() as UserPrefsAt
        assertEquals(View.GONE, prefs.binding.titleView.visibility)
        // The second choice stores cate sex 2, moves on to home and finishes the preference
        // screen.
        prefs.binding.rlSecond.performClick()

        assertEquals(2, PrefsManager.getCateSex())
        assertTrue(host.next() is HomeAt)
        assertTrue(prefs.isFinishing)
    }

    @Test
    fun tabTapShowsItsPage() {
        val home = home("1")
        home.binding.tab3.performClick()
        idle()

        assertSame(home.fragments[2], shownPage(home))
        assertTrue(home.binding.tab3.isTabSelected)
        assertFalse(home.binding.tab2.isTabSelected)
    }

    @Test
    fun bookCityMineIconOpensTheDrawerAndEventsFromOtherScreensActOnHome() {
        val home = home("1")
        // The icon belongs to the book city page's own view, so the test polls until that page has
        // built it.
        host.await(10) { home.findViewById<View>(R.id.ivMine) != null }
        home.findViewById<View>(R.id.ivMine).performClick()
        settle(home)
        assertTrue(home.binding.drawerLayout.isDrawerOpen(Gravity.START))
        assertTrue(home.mineFg is MineFg && home.mineFg.isVisible)

        // Other screens reach home through RxBus: a shelf-tab event switches to page 0, and a
        // drawer event carrying false closes the drawer.
        RxBus.getDefault().post(HomeTabEvent(HomeTabEvent.TAB_SHUJIA))
        idle()
        assertSame(home.fragments[0], shownPage(home))
        RxBus.getDefault().post(OpenHomeDrawerEvent(false))
        settle(home)
        assertFalse(home.binding.drawerLayout.isDrawerOpen(Gravity.START))

        // Layout 2 is checked in the same test to show that the mine icon, and with it this way
        // into the drawer, is hidden there.
        val noDrawer = home("2")
        host.await(10) { noDrawer.findViewById<View>(R.id.ivMine) != null }
        assertEquals(View.GONE, noDrawer.findViewById<View>(R.id.ivMine).visibility)
    }

    @Test
    fun registerFromTheStartedAppSucceeds() {
        PrefsManager.setCateSex(1)
        val splash = host.launch()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_privacy_agree).performClick()
        val home = host.next() as HomeAt
        DataBindingUtil.getBinding<FragmentMineBinding>(home.mineFg.requireView())!!.rlLogin.performClick()
        val login = host.next() as LoginAt
        login.findViewById<EditText>(R.id.et_login_name).setText("reader02")
        login.findViewById<EditText>(R.id.et_login_psd).setText("secret2")
        login.findViewById<View>(R.id.tv_register).performClick()
        // Registering needs the server's reply, so the test polls for up to ten seconds until
        // UserManager reports a login.
        host.await(10) { UserManager.isLogin() }
        assertTrue(splash.isFinishing && UserManager.isLogin())
    }

    /** Draws frames for a second, so the drawer's slide runs to its end. */
    private fun settle(activity: Activity) {
        // The bitmap only gives draw a target; 60 frames of 16 ms each advance the clock by about
        // a second.
        val canvas = Canvas(Bitmap.createBitmap(360, 640, Bitmap.Config.ARGB_8888))
        repeat(60) {
            activity.window.decorView.draw(canvas)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
    }

    @Test
    fun secondBackWithinASecondLeavesHome() {
        val home = home("1")
        // The first back press leaves home open, and a second press straight after it finishes
        // home.
        back(home)
        assertFalse(home.isFinishing)
        back(home)
        assertTrue(home.isFinishing)
    }

    private fun back(activity: Activity) {
        // Both the down and the up event are sent, as a real key press does, so the activity sees
        // a complete back press.
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
    }

    @Test
    fun everyHomeLayoutBuildsTitledTabsWhoseTapsShowTheirPages() {
        for (layout in 1..10) {
            val home = home("$layout")
            val tabs = visibleTabs(home)
            // The number of visible tabs must equal the number of pages, so tab i can be paired
            // with fragments[i] below.
            assertEquals("layout $layout", tabs.size, home.fragments.size)
            tabs.forEachIndexed { i, tab ->
                tab.performClick()
                idle()
                assertTrue("layout $layout tab ${i + 1}", tab.tabTitle.isNotEmpty())
                assertSame("layout $layout tab ${i + 1}", home.fragments[i], shownPage(home))
            }
        }
    }

    @Test
    fun bookshelfRequestsFromOtherScreensShowTheShelfTab() {
        // layout "1" titles its shelf tab in traditional script; the bookshelf request finds it
        System.setProperty(LAYOUT, "1")
        val controller = Robolectric.buildActivity(HomeAt::class.java).setup()
        // startWithExtras only records an intent in Robolectric's started list; handing that
        // intent to the running activity through newIntent delivers it the way a repeated start
        // would.
        HomeAt.startWithExtras(controller.get())
        controller.newIntent(shadowOf(controller.get()).nextStartedActivity)
        idle()
        assertSame(controller.get().fragments[0], shownPage(controller.get()))
        // layout "4": the shelf is the second tab
        val home = home("4")
        RxBus.getDefault().post(HomeTabEvent(HomeTabEvent.TAB_SHUJIA))
        idle()
        assertSame(home.fragments[1], shownPage(home))
    }

    companion object {
        /** FunUtils' setting of the home layout */
        private const val LAYOUT = "vmnovel.tmp_home_tab"
    }
}
