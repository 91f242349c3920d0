/*
 * Fetches a gender's rank blocks from BookApi for two consumers. loadRank flattens them into
 * itemList as title rows followed by numbered book rows, and loadBlocks publishes the raw blocks
 * as LiveData. Each load remembers its gender, and a RankChangeEvent repeats whichever loads have
 * already run, with those genders. Both loads report success or failure through netError.
 */
package com.zalratec.vmnovel.ui.activity.main.rank

import android.app.Application
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalratec.vmnovel.BR
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.BlockBean
import com.zalratec.vmnovel.data.entity.BlockResp
import com.zalratec.vmnovel.data.entity.Books
import com.zalratec.vmnovel.data.entity.RankChangeEvent
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.event.bus.RxBus
import com.zalratec.vmnovel.mvvm.binding.command.BindingConsumer
import com.zalratec.vmnovel.mvvm.binding.command.BindingCommand
import com.zalratec.vmnovel.mvvm.bus.event.SingleLiveEvent
import com.zalratec.vmnovel.mvvmhabit.base.BaseModel
import com.zalratec.vmnovel.mvvmhabit.base.BaseViewModel
import com.zalratec.vmnovel.net.observer.HttpObserver
import com.zalratec.vmnovel.ui.activity.detail.DetailAt
import com.zalratec.vmnovel.utils.FunUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import me.tatarka.bindingcollectionadapter2.ItemBinding

/**
 * The ranks of a gender. [loadRank] lists each rank as a title line followed by its first books ("1. name", a tap
 * opens the book); [loadBlocks] hands the ranks themselves to the rank-tab page, which pages their books.
 * A [RankChangeEvent] (the reading preference changed) loads both again.
 */
class RankViewModel(application: Application) : BaseViewModel<BaseModel>(application) {

    /** True when the ranks could not be loaded, false once they are. */
    @JvmField
    val netError = SingleLiveEvent<Boolean>()

    fun getNetError(): SingleLiveEvent<Boolean> = netError

    val itemList: ObservableList<RankItem> = ObservableArrayList()
    val itemBinding: ItemBinding<RankItem> = ItemBinding.of(BR.viewModel, R.layout.it_rank_title)

    private val blockList = MutableLiveData<List<BlockBean>>()
    /**
     * Kept apart from blockList so an observer of blockList sees only the first load, while
     * reloads arrive here.
     */
    private val blockListUpdate = MutableLiveData<List<BlockBean>>()

    /** The ranks first loaded by [loadBlocks]. */
    fun getBlockList(): LiveData<List<BlockBean>> = blockList

    /** The ranks loaded again later (after a [RankChangeEvent]). */
    fun getBlockListUpdate(): LiveData<List<BlockBean>> = blockListUpdate

    /**
     * 0 means that load has not run yet, and the event handler skips it.
     */
    private var rankGender = 0
    private var blocksGender = 0

    init {
        addSubscribe(RxBus.getDefault().toObservable(RankChangeEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (rankGender != 0) loadRank(rankGender)
                if (blocksGender != 0) loadBlocks(blocksGender)
            })
    }

    /**
     * Only sets a vertical LinearLayoutManager on the view.
     */
    fun initRecyclerView(recyclerView: RecyclerView) {
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
    }

    /** Lists the ranks of [gender] (1 boy, 2 girl), each with its first books in rank order. */
    fun loadRank(gender: Int) {
        // Saved before the request, so a RankChangeEvent reloads this gender even if this load
        // fails.
        rankGender = gender
        showDialog()
        BookApi.getInstance().getRankBlocks(gender).subscribe(object : HttpObserver<BlockResp>() {
            override fun onSuccess(resp: BlockResp) {
                super.onSuccess(resp)
                val blocks = resp.result
                // A non-success code or null result keeps the old list and shows the error layout.
                if (!FunUtils.isSuccess(resp.code) || blocks == null) {
                    netError.value = true
                    return
                }
                netError.value = false
                val items = ArrayList<RankItem>()
                for (block in blocks) {
                    // Block "A" with books X and Y becomes the rows "A", "1. X", "2. Y". Numbering
                    // restarts at 1 in every block, and a block without book_list adds only its
                    // title row.
                    items.add(RankItem(block.block_name, null))
                    block.book_list?.forEachIndexed { index, book ->
                        items.add(RankItem("${index + 1}. ${book.book_name}", book))
                    }
                }
                // The rows are built in a local list first, so the visible list is replaced with
                // one clear and one addAll.
                itemList.clear()
                itemList.addAll(items)
            }

            override fun onFail(msg: String) {
                super.onFail(msg)
                netError.value = true
            }

            override fun onFinish(success: Boolean, t: BlockResp?, e: Throwable?) {
                super.onFinish(success, t, e)
                dismissDialog()
            }

            override fun getClassType(): Class<BlockResp> = BlockResp::class.java
        })
    }

    /** Loads the ranks of channel [type] (1 boy, 2 girl) into [getBlockList], later loads into [getBlockListUpdate]. */
    fun loadBlocks(type: Int) {
        blocksGender = type
        BookApi.getInstance().getRankBlocks(type).subscribe(object : HttpObserver<BlockResp>() {
            override fun onSuccess(resp: BlockResp) {
                super.onSuccess(resp)
                val blocks = resp.result
                if (!FunUtils.isSuccess(resp.code) || blocks == null) {
                    netError.value = true
                    return
                }
                netError.value = false
                // The choice depends only on whether blockList is still null, not on gender: a
                // later load for the other gender also goes to blockListUpdate.
                if (blockList.value == null) blockList.value = blocks else blockListUpdate.value = blocks
            }

            override fun onFail(msg: String) {
                super.onFail(msg)
                netError.value = true
            }

            override fun getClassType(): Class<BlockResp> = BlockResp::class.java
        })
    }

    /** One line of the rank list: a rank's name, or a ranked book ("N. name") that a tap opens. */
    class RankItem(title: String?, val book: Books.Book?) {
        val title = MutableLiveData<String>(title)

        val clickCommand: BindingCommand<View> = BindingCommand(object : BindingConsumer<View> {
            override fun call(view: View) {
                if (book != null) {
                    // Title rows carry a null book, so tapping them does nothing; book rows open
                    // DetailAt with source "rank".
                    DetailAt.startDetail(view.context, book.book_id, "rank", book.is_player)
                }
            }
        })
    }
}
