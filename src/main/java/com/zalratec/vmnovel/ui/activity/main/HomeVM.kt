/*
 * Holds home-screen behaviour that is not view code. bindLifecycle must be called first: it keeps
 * a weak reference to the activity and records the layout/theme key that checkRestart later
 * compares against. Tab switches go out as HomeTabEvent on RxBus. showExitRecommend fetches
 * similar books and, while the home activity is still alive, shows a dialog whose button calls
 * openBook.
 */
package com.zalratec.vmnovel.ui.activity.main

import android.app.Activity
import android.app.Application
import android.content.Intent
import com.zalratec.vmnovel.data.entity.HomeTabEvent
import com.zalratec.vmnovel.data.entity.MultiBooksResp
import com.zalratec.vmnovel.data.network.BaseRepository
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.event.bus.RxBus
import com.zalratec.vmnovel.mvvmhabit.base.BaseViewModel
import com.zalratec.vmnovel.net.observer.HttpObserver
import com.zalratec.vmnovel.ui.activity.detail.DetailAt
import com.zalratec.vmnovel.utils.DialogUtils
import com.zalratec.vmnovel.utils.FunUtils
import java.lang.ref.WeakReference

/**
 * The home screen's work that is not about views: switching tabs on request, opening a book asked
 * for from outside (push, pass code), the recommendation after leaving a book, and the exit timing.
 */
class HomeVM(application: Application) : BaseViewModel<BaseRepository>(application) {

    /** Time (ms) of the back press that showed the exit hint. */
    var lastExitTime: Long = 0

    /**
     * Weak, so this view model does not keep a destroyed home activity alive; once it is gone the
     * recommendation dialog is skipped.
     */
    private var home: WeakReference<Activity>? = null
    /** The home layout (tmp_home_tab) and theme the screen was built with. */
    private var builtLook: String? = null

    /** Keeps the home screen for the dialogs shown from here, and notes the look it was built with. */
    fun bindLifecycle(activity: Activity) {
        home = WeakReference(activity)
        builtLook = currentLook()
    }

    /**
     * Combines the home tab layout and the dark-theme flag into one key. For example, layout value
     * 2 with the dark theme on gives "2/true". A change in either part makes checkRestart rebuild
     * home.
     */
    private fun currentLook() = FunUtils.tmp_home_tab + "/" + FunUtils.isDarkTheme()

    /** Switches to the tab that plays the role [tab] (HomeTabEvent.TAB_*) in the current layout. */
    fun switchTab(tab: Int = HomeTabEvent.TAB_SHUCHENG) {
        RxBus.getDefault().post(HomeTabEvent(tab))
    }

    /** After the user left the book [bookId]: offers a book like it. */
    fun showExitRecommend(bookId: Int) {
        BookApi.getInstance().getRecommendBooks(bookId).subscribe(object : HttpObserver<MultiBooksResp>() {
            override fun getClassType(): Class<MultiBooksResp> = MultiBooksResp::class.java

            override fun onSuccess(resp: MultiBooksResp) {
                val activity = home?.get() ?: return
                // Takes the first recommended book that is not the one just left; when there is
                // none, no dialog is shown.
                val book = resp.result?.firstOrNull { it.book_id != bookId } ?: return
                // The dialog is also skipped when the server code is not a success or the home
                // activity is finishing.
                if (!FunUtils.isSuccess(resp.code) || activity.isFinishing) return
                DialogUtils.showCommonDialog(activity, "為你推薦", "《${book.book_name}》${book.author_name ?: ""}") { dialog, _ ->
                    dialog.dismiss()
                    openBook(activity, book.book_id)
                }
            }
        })
    }

    /** Opens the book's detail page; 0 = nothing to open. */
    fun openBook(activity: Activity, bookId: Int) {
        if (bookId == 0) return
        // FROM_SOURCE tags this detail-page opening as coming from home.
        DetailAt.startDetail(activity, bookId, FROM_SOURCE)
    }

    /** Back from another screen: when the home layout or the theme changed meanwhile, home starts anew. */
    fun checkRestart(activity: Activity) {
        if (builtLook != currentLook()) {
            // NEW_TASK together with CLEAR_TASK replaces the whole task with a fresh home
            // instance, so the new layout and theme are built from scratch.
            activity.startActivity(Intent(activity, activity.javaClass)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        }
    }

    companion object {
        private const val FROM_SOURCE = "Home"
    }
}
