package com.zalratec.vmnovel.commonViews

import android.content.Context
import android.util.AttributeSet
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * The pull-to-refresh (and load-more) container of the bookshelf pages: a SmartRefreshLayout set up from its
 * layout attributes (srlEnableRefresh, srlEnableLoadMore, ...).
 */
open class RefreshLoadLayout @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null
) : SmartRefreshLayout(context, attrs)
