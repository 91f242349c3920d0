/*
 * Lets the Robolectric tests wait for work that finishes asynchronously, and fails the test once a
 * real-time limit has passed.
 */
package com.zalratec.vmnovel

import android.os.Looper
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs the main looper (the book server's answers land there) until [done] holds, at most 10 s. */
fun waitUntil(what: () -> Any? = { null }, done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done()) {
        // what() is evaluated only to build the failure message.
        assertTrue("timed out: ${what()}", System.currentTimeMillis() < end)
        // Advances the paused main looper by 50 ms of its own clock, then sleeps 10 ms of real
        // time so that background threads can make progress.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(10)
    }
}
