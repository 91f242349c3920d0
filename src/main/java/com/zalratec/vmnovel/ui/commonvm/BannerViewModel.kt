/*
 * Loads banners for one type_id into an XBanner when its binding command fires: a successful
 * request is shown and cached in PrefsManager under type_id, and a failed request falls back to
 * that cache. showBanners decides visibility and autoplay and attaches click handling and image
 * loading.
 */
package com.zalratec.vmnovel.ui.commonvm

import android.view.View
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.BannerInfo
import com.zalratec.vmnovel.data.entity.BannerResp
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.net.observer.HttpObserver
import com.zalratec.vmnovel.mvvm.binding.command.BindingConsumer
import com.zalratec.vmnovel.mvvm.binding.command.BindingCommand
import com.zalratec.vmnovel.mvvmhabit.base.BaseViewModel
import com.zalratec.vmnovel.mvvmhabit.base.ItemViewModel
import com.zalratec.vmnovel.utils.manager.PrefsManager
import com.stx.xhb.xbanner.XBanner

class BannerViewModel(val type_id: Int, viewModel: BaseViewModel<*>) : ItemViewModel<BaseViewModel<*>>(viewModel) {

    private fun fetchBanners(banner: XBanner) {
        BookApi.getInstanceStatic().getBannerList(type_id)
                .subscribe(object : HttpObserver<BannerResp>() {
                    override fun onSuccess(data: BannerResp) {
                        // A null result is neither shown nor cached, so an earlier cached list
                        // stays in place.
                        data.result?.let { bannerList ->
                            showBanners(banner, bannerList)
                            PrefsManager.setBanner(data, type_id)
                        }
                    }

                    override fun getClassType(): Class<BannerResp> {
                        return BannerResp::class.java
                    }

                    override fun onFail(msg: String) {
                        super.onFail(msg)
                        // fall back to the cached banners
                        PrefsManager.getBanner(type_id)?.run {
                            result?.let { bn ->
                                showBanners(banner, bn)
                            }
                        }
                    }
                })
    }

    var viewBanner : BindingCommand<View> = BindingCommand(object : BindingConsumer<View> {
        override fun call(v: View?) {
            // Any other view type is ignored and triggers no request.
            if (v is XBanner) {
                fetchBanners(v)
            }
        }

    })


    fun showBanners(mBanner: XBanner, bannerList: List<BannerInfo>) {
        // An empty list hides the banner entirely rather than showing an empty slider.
        if (bannerList.size == 0) {
            mBanner.visibility = View.GONE
            return
        }
        mBanner.visibility = View.VISIBLE
        // Autoplay only with two or more banners: a single banner stays still.
        mBanner.setAutoPlayAble(bannerList.size > 1)
        mBanner.setBannerData(R.layout.it_banner, bannerList)
        mBanner.setOnItemClickListener(BannerItemClickListener(mBanner, bannerList))
        mBanner.loadImage(BannerImageLoader.instance)
    }
}
