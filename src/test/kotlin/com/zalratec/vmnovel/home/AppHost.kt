/*
 * Brings the app up under Robolectric the way a device would. Construction starts a BookServer,
 * points the BookApi server setting at it, wipes SPUtils and gives the active network the internet
 * capability. launch resolves the launcher intent, start builds whatever activity an intent names,
 * and next waits on the main looper for the app's next started activity; launchToHome chains these
 * through the consent dialog. stop must be called afterwards to shut the server down and clear the
 * setting.
 */
package com.zalratec.vmnovel.home

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import bookserver.BookServer
import com.blankj.utilcode.util.SPUtils
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.ui.activity.main.HomeAt
import com.zalratec.vmnovel.utils.manager.PrefsManager
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The host's part of starting the app under Robolectric: the book-server stand-in on a free port with the
 * server setting pointed at it, the device's network, the launcher intent, and each activity the app starts
 * built in turn.
 */
class AppHost {
    val server: BookServer = BookServer.start(0)

    init {
        // This runs first, so every activity built afterwards is created with the setting already
        // in place.
        System.setProperty(BookApi.SERVER_SETTING, server.url())
        // blankj's SPUtils keeps its SharedPreferences across Robolectric's fresh applications
        SPUtils.getInstance().clear(true)
        // a device's network: NetworkUtils asks the active network for the internet capability
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /** Starts the activity the launcher intent of the app's package resolves to. */
    fun launch(): Activity {
        val app = RuntimeEnvironment.getApplication()
        // The !! fails at once if the manifest declares no launcher activity for the package.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return start(intent)
    }

    /** A returning reader (reading preference chosen) starts the app: launcher → consent → home. */
    fun launchToHome(): HomeAt {
        // A stored reading preference makes this a returning reader, so after consent the app goes
        // to home instead of UserPrefsAt.
        PrefsManager.setCateSex(1)
        launch()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_privacy_agree).performClick()
        return next() as HomeAt
    }

    fun start(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** Runs the main looper until the app starts an activity (within [seconds]) and builds it; null if none. */
    fun next(seconds: Int = 10): Activity? {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var intent: Intent? = null
        // nextStartedActivity takes the recorded intent out of the queue, so each started activity
        // is built once.
        await(seconds) { intent = app.nextStartedActivity; intent != null }
        return intent?.let { start(it) }
    }

    /** Runs the main looper (with the time going on) until [done] or [seconds] have passed. */
    fun await(seconds: Int, done: () -> Boolean = { false }) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!done() && System.currentTimeMillis() < end) {
            // Each pass moves the paused main looper's clock on 16 ms so that delayed posts such
            // as countdowns fire, and the short real sleep gives background network threads time
            // to reply.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16))
            Thread.sleep(5)
        }
    }

    fun stop() {
        server.stop()
        System.clearProperty(BookApi.SERVER_SETTING)
    }
}
