package com.zalratec.vmnovel.ui.commonvm

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.stx.xhb.xbanner.XBanner
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.BannerInfo
import com.zalratec.vmnovel.utils.imgloader.ImgLoader

/**
 * Fills one banner slide (layout it_banner) from its BannerInfo: the image and, when set, the title.
 */
class BannerImageLoader private constructor() : XBanner.XBannerAdapter {

    override fun loadBanner(banner: XBanner, model: Any, view: View, position: Int) {
        val info = model as BannerInfo
        ImgLoader.loadBookCover(view.findViewById<ImageView>(R.id.ivBanner), info.image)
        view.findViewById<TextView>(R.id.tvBannerTitle).text = info.title
    }

    companion object {
        val instance: BannerImageLoader by lazy { BannerImageLoader() }
    }
}
