/*
 * Loads pages of player books and exposes them as a data-bound list of BookItemViewModels shown
 * with item_sc_topic in a 12-span grid. loadPlayerBooks requests page pageNumber from BookApi and
 * passes the response to loadBooks. A refresh clears the list and stores the response in
 * PrefsManager, and loadBooks then appends the items and advances the page. If the request fails
 * while pageNumber is 1, the cached response is shown instead. After each load, noMoreData and
 * noData report whether the list has ended and whether it is empty.
 */
package com.zalratec.vmnovel.ui.activity.main.player

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalratec.vmnovel.BR
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.data.entity.MultiBooksResp
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.net.observer.HttpObserver
import com.zalratec.vmnovel.mvvm.bus.event.SingleLiveEvent
import com.zalratec.vmnovel.mvvmhabit.base.BaseModel
import com.zalratec.vmnovel.mvvmhabit.base.BaseViewModel
import com.zalratec.vmnovel.mvvmhabit.base.ItemViewModel
import com.zalratec.vmnovel.ui.commonvm.BookItemViewModel
import com.zalratec.vmnovel.utils.manager.PrefsManager
import me.tatarka.bindingcollectionadapter2.ItemBinding

class PlayerFgViewModel(application: Application) : BaseViewModel<BaseModel>(application) {
    /**
     * Set after every loadBooks to whether the list is empty; read through getNoData.
     */
    private var noData = SingleLiveEvent<Boolean>()
    var noMoreData = SingleLiveEvent<Boolean>()
    /**
     * Becomes false after the first successful response; failures leave it true.
     */
    var isFirstLoad = true

    init {
        setItemBinding(ItemBinding.of<ItemViewModel<*>> { binding, _, _ ->
            binding.set(BR.viewModel, R.layout.item_sc_topic)
        })
    }

    companion object {
        private const val TOPIC = "Topic"
    }

    /**
     * A null resp, for example when there is no cache, leaves the list untouched, but both events
     * still fire and noMoreData becomes true because the size counts as 0.
     */
    private fun loadBooks(
        resp: MultiBooksResp?,
        isRefresh: Boolean = true
    ) {
        if (resp?.result != null) {
            if (isRefresh) {
                getObservableList().clear()
                PrefsManager.setPlayerCache(resp)
            }
            // Advances only when results arrived, so the next non-refresh call requests the
            // following page.
            pageNumber++
            val items = resp.result!!.withIndex().map {
                // Numbering restarts on each page: the second item of page 2 is labelled "2".
                it.value.index = (it.index + 1).toString()
                BookItemViewModel(this, it.value, "").apply {
                    jumpAct = "detail"
                    fromSource = TOPIC
                }
            }
            getObservableList().addAll(items)
        }

        // A short page marks the end: 7 results give true, exactly 10 give false.
        noMoreData.setValue((resp?.result?.size ?: 0) < 10)
        noData.setValue(getObservableList().isEmpty())
    }

    fun loadPlayerBooks(isRefresh: Boolean = true) {
        // A refresh restarts at page 1, and loadBooks moves it to 2 on success.
        if (isRefresh) pageNumber = 1
        showDialog()
        BookApi.getInstance().getPlayerBooks(pageNumber).subscribe(object :
          HttpObserver<MultiBooksResp>() {
            override fun onSuccess(resp: MultiBooksResp) {
                super.onSuccess(resp)
                isFirstLoad = false
                loadBooks(resp, isRefresh)
            }

            override fun onFinish(isSuccess: Boolean, t: MultiBooksResp?, e: Throwable?) {
                super.onFinish(isSuccess, t, e)
                dismissDialog()
            }

            override fun getClassType(): Class<MultiBooksResp> {
                return MultiBooksResp::class.java
            }

            override fun onFail(reason: String) {
                super.onFail(reason)
                // Falls back to the cache only on the first page, with isRefresh true, so the list
                // is cleared and the cached response is stored again.
                if (pageNumber == 1) {
                    loadBooks(PrefsManager.getPlayerCache(), true)
                }
            }
        })
    }

    override fun onCreate() {
        super.onCreate()
        XsApp.getInstance().recordPage("有声听书")
    }

    /**
     * loadBooks clears and appends to whichever list is currently set here.
     */
    private var observableList: ObservableList<ItemViewModel<*>> = ObservableArrayList<ItemViewModel<*>>()

    fun getObservableList(): ObservableList<ItemViewModel<*>> {
        return observableList
    }

    fun setObservableList(observableList: ObservableList<ItemViewModel<*>>) {
        this.observableList = observableList
    }

    private lateinit var itemBinding: ItemBinding<ItemViewModel<*>>

    fun getItemBinding(): ItemBinding<ItemViewModel<*>> {
        return itemBinding
    }

    fun setItemBinding(itemBinding: ItemBinding<ItemViewModel<*>>) {
        this.itemBinding = itemBinding
    }

    fun initRecyclerView(rv: RecyclerView) {
        // Every position gets span 12, so each item fills a full row.
        val layoutManager = GridLayoutManager(rv.context, 12)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val itemVM = observableList[position]
                if ((itemVM as? BookItemViewModel)?.fromSource == TOPIC) {
                    return 12
                } else {
                    return 12
                }
            }

        }
        rv.layoutManager = layoutManager
    }

    fun getNoData(): SingleLiveEvent<Boolean> {
        return noData
    }

    /**
     * The page to request next; it starts at 1.
     */
    var pageNumber = 1

    fun setNoData(noData: SingleLiveEvent<Boolean>) {
        this.noData = noData
    }


}
