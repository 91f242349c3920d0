/*
 * Sends the query to BookApi for page 1 of results and fills items with one BookItemViewModel per
 * book, each set to jump to the detail page. noData is updated after every attempt, whether it
 * succeeds or fails.
 */
package com.zalratec.vmnovel.ui.activity.search

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import com.zalratec.vmnovel.data.entity.MultiBooksResp
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.mvvmhabit.base.BaseModel
import com.zalratec.vmnovel.mvvmhabit.base.BaseViewModel
import com.zalratec.vmnovel.net.observer.HttpObserver
import com.zalratec.vmnovel.ui.commonvm.BookItemViewModel

/** Searches the server's books by a name or author part; the results are rows opening the detail. */
class SearchVM(application: Application) : BaseViewModel<BaseModel>(application) {
    val items = ObservableArrayList<BookItemViewModel>()

    /** true: the last search found nothing (or had no query). */
    val noData = MutableLiveData<Boolean>()

    fun search(keyword: String) {
        // Old results are removed at once, so they don't stay visible while the new request runs.
        items.clear()
        // An empty query makes no request and shows no dialog.
        if (keyword.isEmpty()) {
            noData.value = true
            return
        }
        showDialog()
        BookApi.getInstance().searchBooks(keyword, 1).subscribe(object : HttpObserver<MultiBooksResp>() {
            override fun getClassType(): Class<MultiBooksResp> = MultiBooksResp::class.java

            override fun onSuccess(t: MultiBooksResp) {
                // Clears again so items holds only this response's books.
                items.clear()
                // A null result list adds nothing, which then counts as no data.
                t.result?.forEach { book ->
                    items.add(BookItemViewModel(this@SearchVM, book, FROM_SOURCE).apply { updateJumpAct("detail") })
                }
            }

            override fun onFinish(success: Boolean, t: MultiBooksResp?, e: Throwable?) {
                dismissDialog()
                // A failed request leaves items empty, so it also shows the no-data view.
                noData.value = items.isEmpty()
            }
        })
    }

    companion object {
        /**
         * This tag is passed to every result row as its source.
         */
        const val FROM_SOURCE = "Search"
    }
}
