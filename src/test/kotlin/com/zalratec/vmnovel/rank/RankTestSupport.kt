/*
 * Shared helpers for the rank and classify tests: they start and stop the local book server with
 * optionally edited data, read the server's answers as expected values, open ClassifyRankAt the
 * way the app does, and read what lists show. startServer must run before any page is opened,
 * since it sets where BookApi sends requests. stopServer undoes that and clears the page settings.
 * The view helpers walk the view tree and keep only what is laid out and visible.
 */
package com.zalratec.vmnovel.rank

import com.zalratec.vmnovel.waitUntil
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import bookserver.BookServer
import com.blankj.utilcode.util.SPUtils
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.net.observer.HttpObserver
import com.zalratec.vmnovel.ui.activity.classify.ClassifyRankAt
import io.reactivex.Observable
import okhttp3.ResponseBody
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** The book-server stand-in on a free port (with [pageSize] books a page when given), the app pointed at it. */
fun startServer(pageSize: Int? = null): BookServer {
    // Saved preferences are cleared synchronously, so one test's stored settings do not reach the
    // next.
    SPUtils.getInstance().clear(true)
    // The regex allows any spacing around the colon, so any page_size value is replaced.
    if (pageSize != null) serverData { it.replace(Regex("\"page_size\"\\s*:\\s*\\d+"), "\"page_size\": $pageSize") }
    val server = BookServer.start(0)
    // The server has been started with any edited data; clearing the property here keeps later
    // servers on the default data.
    System.clearProperty("bookserver.data")
    System.setProperty(BookApi.SERVER_SETTING, server.url())
    return server
}

/** The stand-in's data changed by [edit], for the next server started (-Dbookserver.data). */
fun serverData(edit: (String) -> String) {
    val data = edit(File(BookServer.DEFAULT_DATA).readText())
    // A temp file, deleted when the JVM exits, holds the edited copy.
    val file = File.createTempFile("bookserver", ".json").apply { deleteOnExit(); writeText(data) }
    System.setProperty("bookserver.data", file.path)
}

fun stopServer(server: BookServer) {
    server.stop()
    System.clearProperty(BookApi.SERVER_SETTING)
    // Both page settings are cleared, so a test that set one cannot change the page another test
    // opens.
    for (name in listOf("tmp_rank", "tmp_classify")) System.clearProperty("vmnovel.$name")
}


/** What the server answers to [call], for the expected values. */
fun <T> answer(call: Observable<ResponseBody>, type: Class<T>): T {
    var got: T? = null
    // Subscribes with the app's own observer so the answer is parsed as type. Only onSuccess
    // stores it, so an error answer never ends the wait.
    call.subscribe(object : HttpObserver<T>() {
        override fun getClassType() = type
        override fun onSuccess(t: T) {
            got = t
        }
    })
    waitUntil { got != null }
    return got!!
}

/** ClassifyRankAt as ClassifyRankAt.start(context, type, typeName) opens it, set up and shown. */
fun openClassifyRank(type: Int, typeName: String = ""): ClassifyRankAt {
    val from = Robolectric.buildActivity(Activity::class.java).setup().get()
    // start only queues the intent on the plain activity; the intent is taken back off and used to
    // build ClassifyRankAt with the same extras.
    ClassifyRankAt.start(from, type, typeName)
    val intent: Intent = shadowOf(from).nextStartedActivity
    return Robolectric.buildActivity(ClassifyRankAt::class.java, intent).setup().get()
}

/** The texts of the shown rows (each row's TextViews joined by "|"). */
fun RecyclerView.rowTexts(): List<String> = (0 until childCount).map { i ->
    texts(getChildAt(i)).joinToString("|")
}

/**
 * Collects all TextView texts under v in tree order; a view that is neither a TextView nor a group
 * adds nothing.
 */
fun texts(v: View): List<String> = when (v) {
    is TextView -> listOf(v.text.toString())
    is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
    else -> emptyList()
}

/** The RecyclerViews on screen under [root], depth first. */
fun lists(root: View): List<RecyclerView> = when {
    // A hidden view, or one with no on-screen area, drops its whole subtree, so lists that are off
    // screen or on hidden pages are left out.
    !root.isShown || !root.getGlobalVisibleRect(Rect()) -> emptyList()
    root is RecyclerView -> listOf(root)
    root is ViewGroup -> (0 until root.childCount).flatMap { lists(root.getChildAt(it)) }
    else -> emptyList()
}

fun ViewGroup.children(): List<View> = (0 until childCount).map { getChildAt(it) }
