/*
 * Setup and helpers shared by the shelf tests. setUpApp starts a book server on a free port and
 * points the app at it. It also empties the preference store and the app's shelf list, which both
 * outlive a single test. await runs the main looper in 16 ms steps until a condition holds or a
 * wall-clock limit passes. The other helpers start activities, pop the intents the app started,
 * and collect visible texts or the first view of a type from a view tree.
 */
package com.zalratec.vmnovel.shelf

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import bookserver.BookServer
import com.blankj.utilcode.util.SPUtils
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.data.network.BookApi
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The book-server stand-in on a free port, clean stores, and the looper/view helpers of the shelf tests. */
open class ShelfTestSupport {
    lateinit var server: BookServer

    fun setUpApp() {
        // Port 0 lets the server choose a free port, and its url is what the property points the
        // app to.
        server = BookServer.start(0)
        System.setProperty(BookApi.SERVER_SETTING, server.url())
        // blankj's SPUtils keeps its SharedPreferences across Robolectric's fresh applications
        SPUtils.getInstance().clear(true)
        // The shelf list held on the app object also outlives a test, so it is emptied as well.
        XsApp.getInstance().shuJiaList.clear()
    }

    fun tearDownApp() {
        server.stop()
        System.clearProperty(BookApi.SERVER_SETTING)
    }

    /** Runs the main looper (time going on) until [done] or [seconds] have passed; returns done(). */
    fun await(seconds: Int = 10, done: () -> Boolean = { false }): Boolean {
        // The limit is wall-clock time. The default of 10 seconds allows about 10 s of real
        // waiting, whatever amount of looper time passes.
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!done() && System.currentTimeMillis() < end) {
            // Each pass moves looper time on by 16 ms, then sleeps 5 ms so work on other threads,
            // such as server replies, can finish.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16))
            Thread.sleep(5)
        }
        // done() is asked once more for the result. With the default condition await just runs the
        // looper and returns false.
        return done()
    }

    fun <T : Activity> start(cls: Class<T>, intent: Intent? = null): T =
            Robolectric.buildActivity(cls, intent ?: Intent(RuntimeEnvironment.getApplication(), cls)).setup().get()

    /** The activity the app asked to start last (and clears it), or null. */
    fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /** Builds the started activity [intent] names. */
    @Suppress("UNCHECKED_CAST")
    fun startFrom(intent: Intent): Activity =
            start(Class.forName(intent.component!!.className) as Class<Activity>, intent)

    /** The visible texts below [view], in layout order. */
    fun texts(view: View): List<String> = when {
        // A view that is not VISIBLE drops out together with everything below it.
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The first view of type [cls] below [view]. */
    fun <T : View> find(view: View, cls: Class<T>): T? {
        // Depth-first, with the view itself checked before its children, so the outermost match in
        // child order wins.
        if (cls.isInstance(view)) return cls.cast(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), cls)?.let { return it }
        return null
    }
}
