/*
 * Shared helpers for the reader tests. ServerTest gives each test empty preferences and a fresh
 * book server on a free port, whose address the app is pointed to through a system property. The
 * top-level helpers take the activity another one started, find the audio-list fragment, build
 * bare books and send taps.
 */
package com.zalratec.vmnovel.read

import com.zalratec.vmnovel.waitUntil
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.FragmentManager
import bookserver.BookServer
import com.blankj.utilcode.util.SPUtils
import com.zalratec.vmnovel.data.entity.Books
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.ui.activity.main.player.PlayerFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A test against the book server stand-in, started on a free port with the server setting pointed at it. */
abstract class ServerTest {
    lateinit var server: BookServer

    @Before
    fun startServer() {
        // SPUtils keeps its preferences across tests: start each one with none.
        SPUtils.getInstance().clear()
        // Port 0 lets the server pick a free port. Its url goes into the property named by
        // BookApi.SERVER_SETTING, and stopServer clears it again after the test.
        server = BookServer.start(0)
        System.setProperty(BookApi.SERVER_SETTING, server.url())
    }

    @After
    fun stopServer() {
        server.stop()
        System.clearProperty(BookApi.SERVER_SETTING)
    }
}


/** The activity [from] started last, created and shown. */
fun <T : Activity> startedBy(from: Activity, cls: Class<T>): T {
    // Reading the shadow's next started activity also removes it, so each call takes the next
    // launch in turn.
    val intent: Intent = shadowOf(from).nextStartedActivity
    // On failure the message names the class that was actually started, which shows where the flow
    // went instead.
    assertTrue("started ${intent.component?.className}", intent.component?.className == cls.name)
    return Robolectric.buildActivity(cls, intent).setup().get()
}

/** The audio-book list page among these fragments and their children. */
fun FragmentManager.player(): PlayerFragment? = fragments.firstNotNullOfOrNull { it as? PlayerFragment ?: it.childFragmentManager.player() }

/**
 * Only the id and the name are set; every other field keeps Books.Book's default.
 */
fun book(id: Int) = Books.Book().apply { book_id = id; book_name = "book $id" }

/** A tap at ([x], [y]) on [view]. */
fun View.tap(x: Float, y: Float) {
    // Down and up share one time stamp, so the tap has no length and cannot count as a long press.
    // Each event is recycled once it has been dispatched.
    val t = SystemClock.uptimeMillis()
    for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
        val e = MotionEvent.obtain(t, t, action, x, y, 0)
        dispatchTouchEvent(e)
        e.recycle()
    }
}
