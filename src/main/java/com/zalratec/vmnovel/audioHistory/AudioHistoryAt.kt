/*
 * Shows the audio history kept by PrefsManager as a list, with per-item delete, clear-all, and a
 * button that posts a HomeTabEvent for TAB_SHUCHENG on RxBus and closes. initView creates the
 * adapter and wires the listeners, and onResume reloads the full list from PrefsManager each time
 * the screen becomes visible. Every change to the list is followed by updateEmptyState, which
 * toggles the empty-state layout from the adapter's current data.
 */
package com.zalratec.vmnovel.audioHistory

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.zalratec.vmnovel.BaseActivity
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.Books
import com.zalratec.vmnovel.data.entity.HomeTabEvent
import com.zalratec.vmnovel.event.bus.RxBus
import com.zalratec.vmnovel.ui.activity.detail.DetailAt
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.imgloader.ImgLoader
import com.zalratec.vmnovel.utils.manager.PrefsManager
import kotlinx.android.synthetic.main.at_audio_history.*

class AudioHistoryAt : BaseActivity() {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, AudioHistoryAt::class.java))
        }
    }

    private lateinit var mAdapter: Adapter
    // Created with the activity as context when the activity object is constructed, before
    // initView attaches it to the list.
    private val lManager = LinearLayoutManager(this)

    override fun getLayoutId() = R.layout.at_audio_history

    override fun getPageName() = "音频历史记录"

    // Nothing is loaded here; the list is filled in onResume.
    override fun initData() {

    }

    private fun updateEmptyState() {
        // Both null and empty data show the placeholder: `isEmpty() != false` is true when data is
        // null (null != false) and when isEmpty() returns true.
        layoutNoData.visibility =
            if (mAdapter.data?.isEmpty() != false) View.VISIBLE else View.GONE
    }

    override fun initView() {
        if (FunUtils.isDarkTheme()) {
            tvTitle.setBackgroundColor(getResColor(R.color._2A313A))
            tvTitle.setLeftSrc(R.drawable.ic_login_back)
            layout.setBackgroundColor(ContextCompat.getColor(this, R.color._21272E))
        }
        // Top padding equal to the status bar height keeps the content below the bar.
        layout.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
        tvTitle.setShowLine(true)
        tvTitle.setOnClickLeftListener {
            finish()
        }
        // Clears stored history first, then gives the adapter a fresh empty list so the screen
        // matches storage.
        tvTitle.setOnClickRightListener {
            PrefsManager.clearAudioHistory()
            mAdapter.replaceData(arrayListOf<Books.Book>())
            updateEmptyState()
        }
        recyclerView.layoutManager = lManager
        mAdapter = Adapter()
        mAdapter.bindToRecyclerView(recyclerView)
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val book = adapter.getItem(position) as Books.Book
            DetailAt.startDetail(this, book.book_id, "", book.is_player)
        }
        // Child clicks come only from tvDel, registered in convert; the item is read before
        // remove(position) so the matching entry is deleted from storage.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.data[position] as Books.Book
            PrefsManager.deleteAudioHistory(item)
            mAdapter.remove(position)
            updateEmptyState()
        }

        tvbutton.setOnClickListener {
            RxBus.getDefault().post(HomeTabEvent(HomeTabEvent.TAB_SHUCHENG))
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // Replacing the whole list on every resume picks up history changes made on other screens.
        mAdapter.replaceData(PrefsManager.getAudioHistory())
        updateEmptyState()
    }

    override fun initImmersionBar() {
        if (FunUtils.isDarkTheme()) {
            // In dark theme this replaces the base status-bar setup; the return skips
            // super.initImmersionBar().
            ImmersionBar.with(this).reset()
                .statusBarDarkFont(false)
                .statusBarColor(R.color._2A313A)
                .init()
            return
        }
        super.initImmersionBar()
    }

    class Adapter :
        BaseQuickAdapter<Books.Book, BaseViewHolder>(R.layout.it_audio_history) {
        override fun convert(helper: BaseViewHolder, book: Books.Book?) {
            // setGone takes a visible flag, so the play tag shows whenever is_player is not 0,
            // including when book is null (null == 0 is false).
            helper.setText(R.id.tv_bookName, book?.book_name)
                .setText(R.id.tv_book_info, book?.book_brief)
                .setText(R.id.tv_book_author, book?.author_name)
                .setGone(R.id.ivPlayTag, !(book?.is_player == 0))
                .addOnClickListener(R.id.tvDel)
            ImgLoader.loadBookCover(helper.getView(R.id.iv_book_icon), book?.book_cover)
        }

    }
}
