/*
 * Fetches the book city's channel list and publishes it through one LiveData. A successful answer
 * is cached in PrefsManager; a null result or a failed request publishes whatever is cached
 * instead. For non-audio pages the channels are held back until the hot-search-words request ends.
 * Observers therefore see the channels only after the hot words they pick a search hint from have
 * been stored.
 */
package com.zalratec.vmnovel.ui.activity.main.bookcity

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zalratec.vmnovel.data.entity.MyChannelResp
import com.zalratec.vmnovel.data.entity.SearchHotsResp
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.net.observer.HttpObserver
import com.zalratec.vmnovel.utils.manager.PrefsManager

/**
 * Base of the book city pages: loads the book-city channels (the user's channels in their order and
 * the ones left to add) and hands them out through [getChannelLiveData]. A null value means the
 * channels could not be loaded and none are cached: the page shows its no-network layout.
 */
abstract class BaseBookCityFragment : Fragment() {

    /**
     * Kept private and mutable, exposed read-only through getChannelLiveData, so only this class
     * sets values.
     */
    private val channelLiveData = MutableLiveData<MyChannelResp.ChannelInfo?>()

    fun getChannelLiveData(): LiveData<MyChannelResp.ChannelInfo?> = channelLiveData

    /**
     * Asks the server for the channels. A loaded answer is cached (the channel page and the channel
     * editor read the cache); a failed one falls back to the cache. The hot search words are
     * fetched before the channels are handed out, so the page can pick its search hint from them;
     * the audio book city ([isAudio]) has no search hint. Its channel page keeps the audio channels.
     */
    fun refreshData(isAudio: Boolean = false) {
        BookApi.getInstance().channel.subscribe(object : HttpObserver<MyChannelResp>() {
            override fun getClassType(): Class<MyChannelResp> = MyChannelResp::class.java

            override fun onSuccess(t: MyChannelResp) {
                // A successful answer without a result is treated like a failure: the cache is
                // published and nothing is saved.
                if (t.result == null) {
                    channelLiveData.value = PrefsManager.getBookCityTitleCache()?.result
                    return
                }
                PrefsManager.setBookCityTitleCache(t)
                // Audio pages publish at once; other pages wait for the hot search words first.
                if (isAudio) channelLiveData.value = t.result else loadSearchHots(t.result)
            }

            override fun onFail(msg: String) {
                super.onFail(msg)
                channelLiveData.value = PrefsManager.getBookCityTitleCache()?.result
            }
        })
    }

    private fun loadSearchHots(channels: MyChannelResp.ChannelInfo) {
        BookApi.getInstance().getSearchHots().subscribe(object : HttpObserver<SearchHotsResp>() {
            override fun getClassType(): Class<SearchHotsResp> = SearchHotsResp::class.java

            override fun onSuccess(t: SearchHotsResp) {
                // The stored hot words are replaced only when the answer has a result; otherwise
                // the earlier ones stay.
                if (t.result != null) PrefsManager.setSearchHots(t)
            }

            // Publishing in onFinish rather than in onSuccess means a failed hot-words request
            // still lets the channels through.
            override fun onFinish(success: Boolean, t: SearchHotsResp?, e: Throwable?) {
                channelLiveData.value = channels
            }
        })
    }

    /**
     * Needs the fragment to be attached, since requireContext throws otherwise.
     */
    fun getColorValue(@ColorRes id: Int): Int = ContextCompat.getColor(requireContext(), id)
}
