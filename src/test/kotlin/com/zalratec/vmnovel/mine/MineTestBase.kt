/*
 * Base for the mine tests. Each test gets a fresh AppHost, created before the test and stopped
 * after it, so the server, store and network are set up every time. loginScreen builds LoginAt,
 * fills in the name and password and taps the given button. register uses loginScreen with a fixed
 * password and waits for UserManager to report a login, and host attaches a fragment to a bare
 * activity so it can be tested alone.
 */
package com.zalratec.vmnovel.mine

import com.zalratec.vmnovel.waitUntil
import android.os.Looper
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import bookserver.BookServer
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.home.AppHost
import com.zalratec.vmnovel.ui.activity.login.LoginAt
import com.zalratec.vmnovel.utils.manager.UserManager
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The app's host (AppHost): the book-server stand-in on a free port, a clean store, the device's network. */
@RunWith(RobolectricTestRunner::class)
abstract class MineTestBase {
    lateinit var host: AppHost
    /**
     * This reads through host, so it works only between startServer and stopServer.
     */
    val server: BookServer get() = host.server
    val app get() = RuntimeEnvironment.getApplication()
    val started get() = shadowOf(app)

    @Before
    fun startServer() {
        host = AppHost()
    }

    @After
    fun stopServer() {
        host.stop()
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
        // commitNow attaches the fragment and creates its view synchronously, so requireView works
        // as soon as this returns.
        at.supportFragmentManager.beginTransaction().add(android.R.id.content, fg).commitNow()
        return fg
    }
}
