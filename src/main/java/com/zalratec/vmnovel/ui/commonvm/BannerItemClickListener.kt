package com.zalratec.vmnovel.ui.commonvm

import android.view.View
import com.stx.xhb.xbanner.XBanner
import com.zalratec.vmnovel.data.entity.BannerInfo
import com.zalratec.vmnovel.utils.FunUtils

/**
 * A tapped banner slide goes where its BannerInfo points (a book, a web page, ...), as
 * FunUtils.bannerIntent decides.
 */
class BannerItemClickListener(private val mBanner: XBanner, private val bannerList: List<BannerInfo>) : XBanner.OnItemClickListener {

    override fun onItemClick(banner: XBanner, model: Any, view: View, position: Int) {
        val info = bannerList.getOrNull(position) ?: return
        FunUtils.bannerIntent(view.context, info.jump_id, info.book_id, info.jump_url)
    }
}
