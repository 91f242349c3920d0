package com.zalratec.vmnovel.mine

import com.zalratec.vmnovel.waitUntil
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import bookserver.BookServer
import com.blankj.utilcode.util.SPUtils
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.ui.activity.login.LoginAt
import com.zalratec.vmnovel.utils.manager.UserManager
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

/** The book-server stand-in on a free port (the server setting pointed at it), a clean store, a network. */
@RunWith(RobolectricTestRunner::class)
abstract class MineTestBase {
    lateinit var server: BookServer
    val app get() = RuntimeEnvironment.getApplication()
    val started get() = shadowOf(app)

    @Before
    fun startServer() {
        server = BookServer.start(0)
        System.setProperty(BookApi.SERVER_SETTING, server.url())
        SPUtils.getInstance().clear(true)
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    @After
    fun stopServer() {
        server.stop()
        System.clearProperty(BookApi.SERVER_SETTING)
    }


    /** Fills the login screen and taps [button]. */
    fun loginScreen(name: String, password: String, button: Int): LoginAt {
        val at = Robolectric.buildActivity(LoginAt::class.java).setup().get()
        at.findViewById<EditText>(R.id.et_login_name).setText(name)
        at.findViewById<EditText>(R.id.et_login_psd).setText(password)
        at.findViewById<android.view.View>(button).performClick()
        return at
    }

    fun register(name: String) {
        loginScreen(name, "secret1", R.id.tv_register)
        waitUntil { UserManager.isLogin() }
    }

    fun <F : Fragment> host(fg: F): F {
        val at = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        at.supportFragmentManager.beginTransaction().add(android.R.id.content, fg).commitNow()
        return fg
    }
}
