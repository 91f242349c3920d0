/*
 * Checks how BookApi results reach an HttpObserver. Seen records the parsed response, the failure
 * message, the success flag and whether onFinish ran on the main looper. await spins the paused
 * Robolectric main looper until every given Seen has finished or ten seconds pass, because the
 * callbacks are delivered there and would not run otherwise.
 */
package com.zalratec.vmnovel.data

import android.os.Looper
import bookserver.BookServer
import com.zalratec.vmnovel.data.entity.BookResp
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.read.ServerTest
import com.zalratec.vmnovel.net.observer.HttpObserver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BookApiTest : ServerTest() {
    /** What reached the observer, and on which thread. */
    private class Seen : HttpObserver<BookResp>() {
        var resp: BookResp? = null
        var fail: String? = null
        /**
         * Null means onFinish has not run yet, which is what await polls for; afterwards true or
         * false is the success flag.
         */
        var finished: Boolean? = null
        var onMain = false
        override fun getClassType() = BookResp::class.java
        override fun onSuccess(t: BookResp) {
            resp = t
        }
        override fun onFail(msg: String) {
            fail = msg
        }
        override fun onFinish(success: Boolean, t: BookResp?, e: Throwable?) {
            // This is recorded in onFinish, so both the success test and the failure test can
            // assert that delivery happened on the main thread.
            onMain = Looper.myLooper() == Looper.getMainLooper()
            finished = success
        }
    }

    private fun await(vararg seen: Seen) {
        val end = System.currentTimeMillis() + 10_000
        // Ten seconds is only a cap: when it runs out, the loop ends anyway and the later
        // assertions fail with finished still null.
        while (seen.any { it.finished == null } && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun detailOfEachIdComesBackIntoTheObserverOnTheMainThread() {
        val a = Seen()
        val b = Seen()
        // Both requests are in flight together, so the assertions also show that each response
        // lands in the observer that asked for it.
        BookApi.getInstanceStatic().getNovelDetail(1001).subscribe(a)
        BookApi.getInstanceStatic().getNovelDetail(1008).subscribe(b)
        await(a, b)

        assertEquals(true, a.finished)
        assertTrue(a.onMain)
        assertEquals(1001, a.resp!!.result.book_id)
        assertEquals("星河剑主", a.resp!!.result.book_name)
        assertEquals(1008, b.resp!!.result.book_id)
        assertEquals("长安月下", b.resp!!.result.book_name)
    }

    @Test
    fun noServerEndsInOnFailAndAnUnsuccessfulFinish() {
        // Starting a server and then stopping it leaves a url that nothing listens on, so the
        // request fails at connection instead of getting an error response.
        val gone = BookServer.start(0)
        System.setProperty(BookApi.SERVER_SETTING, gone.url())
        gone.stop()
        val seen = Seen()
        BookApi.getInstanceStatic().getNovelDetail(1001).subscribe(seen)
        await(seen)

        assertEquals(false, seen.finished)
        assertTrue(seen.onMain)
        assertNull(seen.resp)
        assertFalse(seen.fail.isNullOrEmpty())
    }
}
