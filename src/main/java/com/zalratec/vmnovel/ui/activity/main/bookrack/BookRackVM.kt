/*
 * Mirrors the shared shelf list XsApp.shuJiaList into bindable rows. refresh rebuilds every row
 * from that list, adds a trailing add-book row, and sets the empty marker. On creation the view
 * model loads the saved shelf, then subscribes to the shelf events; each event saves the shelf and
 * refreshes. Pages set their row layout first, call refresh on resume and sync on pull.
 */
package com.zalratec.vmnovel.ui.activity.main.bookrack

import android.app.Application
import android.view.View
import androidx.annotation.LayoutRes
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import com.zalratec.vmnovel.BR
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.data.entity.RefreshCollectionListEvent
import com.zalratec.vmnovel.data.entity.UpdateBookFlagEvent
import com.zalratec.vmnovel.event.bus.RxBus
import com.zalratec.vmnovel.mvvm.binding.command.BindingConsumer
import com.zalratec.vmnovel.mvvm.binding.command.BindingCommand
import com.zalratec.vmnovel.mvvmhabit.base.BaseModel
import com.zalratec.vmnovel.mvvmhabit.base.BaseViewModel
import com.zalratec.vmnovel.ui.activity.bookmanage.BookManageAt
import com.zalratec.vmnovel.ui.activity.search.SearchAt
import com.zalratec.vmnovel.ui.commonvm.BookItemViewModel
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.LogUpUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import me.tatarka.bindingcollectionadapter2.ItemBinding

/**
 * The bookshelf pages' view model (BookRackFg1..4): one row per shelved book (the XsApp.shuJiaList objects
 * themselves, so a cleared new-chapter flag is the shelf's), then the "add a book" row that leads to search.
 * The rows follow the shelf: added from the detail page (RefreshCollectionListEvent), synced or flagged
 * (UpdateBookFlagEvent), removed in book management; each change is saved (ShelfStore).
 */
class BookRackVM(application: Application) : BaseViewModel<BaseModel>(application) {

    /**
     * Replaced wholesale on each refresh; the list binding redraws from it.
     */
    val items = ObservableArrayList<BookItemViewModel>()

    /** The row layout; each page sets its own through [setRowLayout]. */
    val itemBinding: ItemBinding<BookItemViewModel> = ItemBinding.of(BR.viewModel, R.layout.it_bookrack_list)

    /** VISIBLE while the shelf is empty. */
    val emptyVisibility = ObservableField(View.GONE)

    /** Opens book management, where shelved books are removed. */
    val editCommand: BindingCommand<View> = BindingCommand(BindingConsumer<View> { view -> BookManageAt.start(view.context) })

    /** Opens the search, to find books to add. */
    val addCommand: BindingCommand<View> = BindingCommand(BindingConsumer<View> { view -> SearchAt.start(view.context) })

    init {
        // Loads the saved shelf before the first refresh, so the first rows come from it.
        ShelfStore.load()
        addSubscribe(Observable.merge(
                RxBus.getDefault().toObservable(RefreshCollectionListEvent::class.java),
                RxBus.getDefault().toObservable(UpdateBookFlagEvent::class.java))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Saved before the rows are rebuilt, so the stored shelf matches what is
                    // shown.
                    ShelfStore.save()
                    refresh()
                })
        refresh()
    }

    fun setRowLayout(@LayoutRes layoutRes: Int) {
        // Changes the one ItemBinding in place; pages call this in initView, before rows are
        // drawn. Until then it_bookrack_list is used.
        itemBinding.set(BR.viewModel, layoutRes)
    }

    /** Builds the rows again from the shelf (read states and flags as they are now). */
    fun refresh() {
        val shelf = XsApp.getInstance().shuJiaList
        // Every row is tagged LOG_BOOKRACK as its source.
        val rows = shelf.map { BookItemViewModel(this, it, LogUpUtils.LOG_BOOKRACK) }.toMutableList()
        // A null book is the trailing add-book row. It is added even to an empty shelf, so two
        // books give three rows and an empty shelf gives one.
        rows.add(BookItemViewModel(this, null, LogUpUtils.LOG_BOOKRACK))
        items.clear()
        items.addAll(rows)
        // Decided by the shelf rather than by items, which always hold at least the add-book row.
        emptyVisibility.set(if (shelf.isEmpty()) View.VISIBLE else View.GONE)
    }

    /** Pull to refresh: syncs the shelf with the server (logged-in users); [done] learns whether it worked. */
    fun sync(done: (Boolean) -> Unit) {
        // Passes done straight to FunUtils.syncShuJia, which reports whether the sync worked.
        FunUtils.syncShuJia(done)
    }
}
