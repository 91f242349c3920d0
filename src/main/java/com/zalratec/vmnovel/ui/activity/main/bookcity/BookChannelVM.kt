/*
 * Loads and caches each channel's page rows. loadChannel answers from the per-channel cache when
 * it can. Otherwise it requests the channel's blocks, flattens them with the app's own ads into
 * one list, and stores that list before handing it to the callback. Failures pass null and are not
 * cached, so the next call requests again.
 */
package com.zalratec.vmnovel.ui.activity.main.bookcity

import android.app.Application
import android.util.SparseArray
import com.zalratec.vmnovel.AppConfig
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.data.entity.BlockResp
import com.zalratec.vmnovel.data.entity.ChannelBean
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.mvvmhabit.base.BaseModel
import com.zalratec.vmnovel.mvvmhabit.base.BaseViewModel
import com.zalratec.vmnovel.net.observer.HttpObserver
import com.zalratec.vmnovel.ui.activity.launch.LaunchVM
import com.zalratec.vmnovel.ui.commonvm.AdItemViewModel
import com.zalratec.vmnovel.ui.commonvm.BannerViewModel
import com.zalratec.vmnovel.ui.commonvm.BookItemViewModel

/**
 * Content of the book city's channel pages: per channel its banner, then each block (a BlockBean
 * row) followed by the block's first books (BookItemViewModel rows, opening the book's detail).
 */
class BookChannelVM(application: Application) : BaseViewModel<BaseModel>(application) {

    /** Loaded rows by channel id, so a page rebuilt after a tab change shows them at once. */
    private val rowsByChannel = SparseArray<List<Any>>()

    fun loadChannel(channel: ChannelBean, onLoaded: (List<Any>?) -> Unit) {
        // A cached list is passed to onLoaded synchronously, before loadChannel returns.
        rowsByChannel.get(channel.channel_id)?.let {
            onLoaded(it)
            return
        }
        BookApi.getInstance().getChannelBlocks(channel.channel_id).subscribe(object : HttpObserver<BlockResp>() {
            override fun getClassType(): Class<BlockResp> = BlockResp::class.java

            override fun onSuccess(t: BlockResp) {
                val rows = ArrayList<Any>()
                // The banner is always the first row, even when the channel has no blocks.
                rows.add(BannerViewModel(channel.channel_id, this@BookChannelVM))
                t.result?.forEach { block ->
                    rows.add(block)
                    // Each block row is followed by its books, each of which opens the book's
                    // detail page.
                    block.book_list?.forEach { book ->
                        rows.add(BookItemViewModel(this@BookChannelVM, book, FROM_SOURCE).apply { updateJumpAct("detail") })
                    }
                }
                // the app's own ads (but the splash's) go in at the row their ad_position names
                XsApp.getInstance().sysInitBean?.ad_list?.filter { it.ad_source == AppConfig.INNER && it.ad_position != LaunchVM.POSITION_SPLASH }
                        ?.forEach { ad -> ad.ad_position?.toIntOrNull()?.takeIf { it <= rows.size }?.let { rows.add(it, AdItemViewModel(this@BookChannelVM, ad)) } }
                // Ads are inserted before caching, in list order, with ad_position as the index.
                // For example, position 3 among 5 rows lands between the third and fourth rows.
                // Non-numeric positions and positions beyond the list's size are dropped, and each
                // insert shifts later indices.
                rowsByChannel.put(channel.channel_id, rows)
                onLoaded(rows)
            }

            override fun onFail(msg: String) {
                super.onFail(msg)
                // Nothing is cached, so the page's retry button requests the channel again.
                onLoaded(null)
            }
        })
    }

    companion object {
        const val FROM_SOURCE = "BookCity"
    }
}
