/*
 * Helpers that let Robolectric tests read what is on screen and what the server answered. onScreen
 * walks the view tree depth first and skips any view that is not shown or has no visible area;
 * shown and bookRows filter that list by view type or by data binding, and bookIds reads each
 * row's book id. answer subscribes an HttpObserver to a server call and waits with waitUntil until
 * onSuccess has stored a value.
 */
package com.zalratec.vmnovel.city

import com.zalratec.vmnovel.waitUntil
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.zalratec.vmnovel.databinding.BookInfoBinding
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.time.Duration


/** The views on screen under this one, depth first. */
fun View.onScreen(): List<View> {
    val out = ArrayList<View>()
    fun walk(v: View) {
        // Returning here skips the whole subtree, so the children of a hidden or fully clipped
        // parent are never listed, even when their own flags say visible.
        if (!v.isShown || !v.getGlobalVisibleRect(android.graphics.Rect())) return
        out.add(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    walk(this)
    return out
}

/** The views on screen under this one that are [T]. */
inline fun <reified T : View> View.shown(): List<T> = onScreen().filterIsInstance<T>()

/** The book rows (it_book_info) on screen, by their bindings. */
fun View.bookRows(): List<BookInfoBinding> = onScreen().mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(it) as? BookInfoBinding }

/** The ids of the books in [rows]. */
fun List<BookInfoBinding>.bookIds(): List<Int> = map { it.viewModel!!.bookData.get()!!.book_id }

/** Runs [call] against the book server and returns what it answered (for the expected values). */
fun <T> answer(call: io.reactivex.Observable<okhttp3.ResponseBody>, type: Class<T>): T {
    var got: T? = null
    call.subscribe(object : com.zalratec.vmnovel.net.observer.HttpObserver<T>() {
        override fun getClassType() = type
        override fun onSuccess(t: T) {
            got = t
        }
    })
    // A failing call never reaches onSuccess, so got stays null in that case.
    waitUntil { got != null }
    return got!!
}
