/*
 * Drives the mine page and the login, settings and feedback screens it leads to, against the
 * server from MineTestBase. Fragments sit in a bare activity through host(). An activity the page
 * starts is read from started as an intent and then built from that intent by hand. view() and
 * name() read the page's binding and its name label.
 */
package com.zalratec.vmnovel.mine

import com.zalratec.vmnovel.waitUntil
import android.os.Looper
import android.widget.CheckBox
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.LoginInOrOutEvent
import com.zalratec.vmnovel.databinding.FragmentMineBinding
import com.zalratec.vmnovel.event.bus.RxBus
import com.zalratec.vmnovel.ui.activity.feedback.FeedbackAt
import com.zalratec.vmnovel.ui.activity.login.LoginAt
import com.zalratec.vmnovel.ui.activity.main.mine.MineFg
import com.zalratec.vmnovel.ui.activity.settings.SettingAt
import com.zalratec.vmnovel.utils.manager.UserManager
import org.junit.Assert.*
import android.graphics.drawable.ColorDrawable
import androidx.core.graphics.ColorUtils
import com.blankj.utilcode.util.SPUtils
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

class MineTest : MineTestBase() {
    private fun MineFg.view() = DataBindingUtil.getBinding<FragmentMineBinding>(requireView())!!
    private fun MineFg.name() = view().tvName.text.toString()

    @Test
    fun mineShowsGuestThenTheUserAfterRegisterAndLogin() {
        val mine = host(MineFg())
        waitUntil { mine.name() == "点击登录" }
        mine.view().rlLogin.performClick()
        // The tap only records an intent for LoginAt, so the test checks the class name and then
        // logs in through a LoginAt of its own.
        assertEquals(LoginAt::class.java.name, started.nextStartedActivity.component!!.className)
        // register always uses secret1, which is why the later login with that password succeeds.
        register("reader01")
        UserManager.logout()
        RxBus.getDefault().post(LoginInOrOutEvent(false))
        waitUntil { mine.name() == "点击登录" }
        val login = loginScreen("reader01", "secret1", R.id.tv_login)
        // A successful login shows in two places: the page shows the user's name and the login
        // screen finishes.
        waitUntil { mine.name() == "reader01" && login.isFinishing }
    }

    @Test
    fun shortPasswordShowsItsMessageAndSendsNothing() {
        // A three-character password is rejected on the login screen itself: a toast appears, no
        // dialog is ever shown and no login is recorded.
        loginScreen("reader01", "123", R.id.tv_login)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("密码位数为6~20以内", ShadowToast.getTextOfLatestToast())
        assertNull(ShadowDialog.getLatestDialog())
        assertFalse(UserManager.isLogin())
    }

    @Test
    fun logoutFromSettingsReturnsToGuest() {
        register("reader01")
        val mine = host(MineFg())
        waitUntil { mine.name() == "reader01" }
        val settings = Robolectric.buildActivity(SettingAt::class.java).setup().get()
        settings.findViewById<TextView>(R.id.tv_setting_login_out).performClick()
        // Tapping the logout row finishes settings at once, while the page updates asynchronously,
        // hence the wait.
        assertTrue(settings.isFinishing)
        waitUntil { mine.name() == "点击登录" }
    }

    @Test
    fun darkSettingsTitleReadsOnItsBarAndCheckboxRowsHaveNoArrow() {
        // This is stored before the settings screen is built, so the screen starts in the dark
        // theme.
        SPUtils.getInstance().put("dark_theme", "1")
        host(MineFg()).view().itemSetting.performClick()
        val intent = started.nextStartedActivity
        assertEquals(SettingAt::class.java.name, intent.component!!.className)
        val at = Robolectric.buildActivity(SettingAt::class.java, intent).setup().get()
        val bar = at.findViewById<android.view.View>(R.id.title_bar)
        val title = at.findViewById<TextView>(R.id.tv_title_center)
        assertEquals("设置", title.text.toString())
        // The title text and the bar colour must have a contrast ratio of at least 3.0; the cast
        // requires the bar's background to be a plain ColorDrawable.
        assertTrue(ColorUtils.calculateContrast(title.currentTextColor, (bar.background as ColorDrawable).color) >= 3.0)
        val row = at.findViewById<CheckBox>(R.id.cbVolumePage).parent as android.view.ViewGroup
        assertEquals(android.view.View.GONE, row.getChildAt(2).visibility) // the arrow
    }

    @Test
    fun cacheRowAndVolumePagingKeepTheirValues() {
        Glide.tearDown() // the image cache of this test's app
        // The 2048-byte file must read as 2.00KB, since 2048 / 1024 = 2, and after tapping the row
        // the cache reads 0.00B.
        File(Glide.getPhotoCacheDir(app)!!, "img").writeBytes(ByteArray(2048))
        val at = Robolectric.buildActivity(SettingAt::class.java).setup().get()
        val row = at.findViewById<android.view.ViewGroup>(R.id.vw_cleanSv)
        fun cache() = (row.getChildAt(1) as TextView).text.toString()
        waitUntil { cache() == "2.00KB" }
        row.performClick()
        waitUntil { cache() == "0.00B" }
        val box = at.findViewById<CheckBox>(R.id.cbVolumePage)
        // Volume paging starts checked; one tap turns it off, and a freshly built SettingAt reads
        // the stored value and shows it unchecked with its off label.
        assertTrue(box.isChecked)
        box.performClick()
        val again = Robolectric.buildActivity(SettingAt::class.java).setup().get().findViewById<CheckBox>(R.id.cbVolumePage)
        assertFalse(again.isChecked)
        assertEquals("已关闭", again.text.toString())
    }

    @Test
    fun feedbackFromTheMinePageReachesTheServer() {
        val mine = host(MineFg())
        mine.view().itemFeedback.performClick() // no customer-service QQ configured: the feedback screen
        val intent = started.nextStartedActivity
        assertEquals(FeedbackAt::class.java.name, intent.component!!.className)
        val at = Robolectric.buildActivity(FeedbackAt::class.java, intent).setup().get()
        at.findViewById<TextView>(R.id.et_feedback_content).text = "目录加载太慢"
        at.findViewById<android.view.View>(R.id.tv_feedback_send).performClick()
        // The screen finishes once the server has answered, and the latest toast must then carry
        // the text for this test's single submission.
        waitUntil { at.isFinishing }
        assertEquals("感谢反馈（第1条）", ShadowToast.getTextOfLatestToast())
    }
}
