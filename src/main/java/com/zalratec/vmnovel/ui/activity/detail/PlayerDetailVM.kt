/*
 * Loads an audio book and lists its chapters below a shared DetailViewModel.HeaderViewModel.
 * loadBook fetches the book, and on success showBook puts the header at items[0] before requesting
 * the chapter list. Each chapter row is appended after the header. The header's buttons and the
 * chapter rows call listen, which asks the page to start ReadAt with an index and the book.
 * Add-to-shelf goes through DetailViewModel.addToShelf, and the chapter button only raises
 * catalogEvent for the page to handle.
 */
package com.zalratec.vmnovel.ui.activity.detail

import android.app.Application
import android.os.Bundle
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.databinding.ObservableList
import androidx.lifecycle.MutableLiveData
import com.zalratec.vmnovel.BR
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.BookResp
import com.zalratec.vmnovel.data.entity.Books
import com.zalratec.vmnovel.data.entity.ChapterListResp
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.mvvm.binding.command.BindingAction
import com.zalratec.vmnovel.mvvm.binding.command.BindingCommand
import com.zalratec.vmnovel.mvvmhabit.base.BaseModel
import com.zalratec.vmnovel.mvvmhabit.base.BaseViewModel
import com.zalratec.vmnovel.net.observer.HttpObserver
import com.zalratec.vmnovel.ui.activity.read.ReadAt
import com.zalratec.vmnovel.utils.FunUtils
import me.tatarka.bindingcollectionadapter2.ItemBinding

/**
 * The audio-book detail: the book (header with the listen, add-to-shelf and chapter-list buttons) and its
 * chapters, each of which starts listening there. Listening opens the reader in listening mode (PlayerDetailAt.navigateToTarget).
 */
class PlayerDetailVM(application: Application) : BaseViewModel<BaseModel>(application) {
    val book = ObservableField<Books.Book>()
    val title = ObservableField("")
    val noNetVisibility = ObservableField(View.GONE)
    val items: ObservableList<Any> = ObservableArrayList()
    /**
     * Only the header uses header_detail. Every other row is a chapter row.
     */
    val itemBinding: ItemBinding<Any> = ItemBinding.of { binding, _, item ->
        binding.set(BR.viewModel, if (item is DetailViewModel.HeaderViewModel) R.layout.header_detail else R.layout.it_detail_catalog)
    }
    val onBackClick = BindingCommand<Any>(BindingAction { finish() })
    /**
     * Retries with the id last passed to loadBook.
     */
    val onReloadClick = BindingCommand<Any>(BindingAction { loadBook(bookId) })
    /** The header's 共N章: the page shows the chapter list (PlayerDetailAt). */
    val catalogEvent = MutableLiveData<Boolean>()
    private var bookId = 0

    fun loadBook(bookId: Int) {
        this.bookId = bookId
        showDialog()
        BookApi.getInstance().getNovelDetail(bookId).subscribe(object : HttpObserver<BookResp>() {
            override fun getClassType(): Class<BookResp> = BookResp::class.java

            override fun onSuccess(resp: BookResp) {
                val result = resp.result
                // A non-success code or a null result shows the no-network view, just like a
                // request failure.
                if (FunUtils.isSuccess(resp.code) && result != null) showBook(result)
                else noNetVisibility.set(View.VISIBLE)
            }

            override fun onFail(msg: String) {
                super.onFail(msg)
                noNetVisibility.set(View.VISIBLE)
            }

            // The dialog closes whatever the outcome.
            override fun onFinish(success: Boolean, t: BookResp?, e: Throwable?) {
                dismissDialog()
            }
        })
    }

    private fun showBook(b: Books.Book) {
        noNetVisibility.set(View.GONE)
        book.set(b)
        title.set(b.book_name)
        // Clearing first keeps a reload from duplicating rows.
        items.clear()
        // The listen button passes -1. Add-to-shelf looks up the header at tap time so its label
        // can change.
        items.add(DetailViewModel.HeaderViewModel(b, "開始收聽", { listen(-1) },
                { DetailViewModel.addToShelf(b, items.firstOrNull() as? DetailViewModel.HeaderViewModel) }, { catalogEvent.value = true }))
        // Chapters are requested only after the book has been shown, so items[0] is already the
        // header.
        BookApi.getInstance().getChapterList(b.book_id).subscribe(object : HttpObserver<ChapterListResp>() {
            override fun getClassType(): Class<ChapterListResp> = ChapterListResp::class.java

            override fun onSuccess(resp: ChapterListResp) {
                val list = resp.result
                // A null list leaves only the header. An empty one shows 共0章 and adds no rows.
                if (!FunUtils.isSuccess(resp.code) || list == null) return
                (items[0] as DetailViewModel.HeaderViewModel).catalogText.set("共${list.size}章")
                // Each row's closure captures its 0-based index. For example, the first chapter's
                // row calls listen(0).
                items.addAll(list.withIndex().map { DetailViewModel.ChapterItemViewModel(it.value) { listen(it.index) } })
            }
        })
    }

    /** Listens from chapter [index] (0-based; -1: where listening or reading stopped). */
    private fun listen(index: Int) {
        val b = book.get() ?: return
        startActivity(ReadAt::class.java, Bundle().apply {
            putInt("index", index)
            putSerializable("book", b)
        })
    }
}
