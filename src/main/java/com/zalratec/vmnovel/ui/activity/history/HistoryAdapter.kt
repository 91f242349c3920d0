/*
 * Shows the reading-history list and reacts to taps on its rows. The adapter owns a private copy
 * of the entries, which `replaceData` replaces all at once. Each view holder fills one row from a
 * `History` record. A tap fetches the book's detail from `BookApi`, then opens the reader, the
 * detail screen or a search. A long press asks for confirmation, soft-deletes the entry through
 * `HistoryManager`, drops it from the list and asks the host activity for its empty view once
 * nothing is left.
 */
package com.zalratec.vmnovel.ui.activity.history

import android.content.DialogInterface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.BookResp
import com.zalratec.vmnovel.data.entity.History
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.net.observer.HttpObserver
import com.zalratec.vmnovel.ui.activity.detail.DetailAt
import com.zalratec.vmnovel.ui.activity.read.ReadAt
import com.zalratec.vmnovel.ui.activity.search.SearchAt
import com.zalratec.vmnovel.utils.DialogUtils
import com.zalratec.vmnovel.utils.LogUpUtils
import com.zalratec.vmnovel.utils.MLog
import com.zalratec.vmnovel.utils.imgloader.ImgLoader
import com.zalratec.vmnovel.utils.manager.HistoryManager
import java.sql.Date
import java.text.SimpleDateFormat
import java.util.Locale

class HistoryAdapter(val context: HistoryAt) : RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder>() {
    /**
     * Only `replaceData` and the long-press delete change this list, and each change is followed
     * by a notify call so the RecyclerView stays in step with it.
     */
    private val historyList = mutableListOf<History>()
    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    override fun getItemCount(): Int = historyList.size

    override fun onBindViewHolder(viewHolder: HistoryViewHolder, position: Int) {
        viewHolder.bindData(historyList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {
        val view = layoutInflater.inflate(R.layout.it_history, parent, false)
        return HistoryViewHolder(view)
    }

    /**
     * A null list leaves the adapter empty. The whole list is redrawn because any row may have
     * changed.
     */
    fun replaceData(list: List<History>?) {
        historyList.clear()
        if (null != list) historyList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Declared `inner` so the listeners can reach `historyList`, the host activity and the
     * adapter's notify methods.
     */
    inner class HistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        /**
         * Set by `bindData` and read by the listeners at click time, so after recycling they act
         * on whatever row was bound last. It stays null until the first bind.
         */
        var history: History? = null
        //标题
        var bookNameTv: TextView? = null
        //读取时间
        var readTimeTv: TextView? = null
        //用于异步加载图片
        var bookIconIv: ImageView? = null
        var authorTv: TextView? = null
        var cateNameTv: TextView? = null
        var introTv: TextView? = null
        var detailLayout: RelativeLayout? = null
        var freeTagIv: ImageView? = null


        init {
            bookNameTv = itemView.findViewById(R.id.tv_bookName)
            readTimeTv = itemView.findViewById(R.id.tv_readTime)
            bookIconIv = itemView.findViewById(R.id.iv_book_icon)
            authorTv = itemView.findViewById(R.id.tv_book_author)
            cateNameTv = itemView.findViewById(R.id.tv_book_catename)
            introTv = itemView.findViewById(R.id.tv_book_info)
            detailLayout = itemView.findViewById(R.id.rl_detail)
            freeTagIv = itemView.findViewById(R.id.ivFreeTag)

            // Taps on the detail area go to `onClick` and open the detail screen. Taps elsewhere
            // on the row open the reader.
            detailLayout?.setOnClickListener(this)
            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    openBook(true)
                }
            })
            itemView.setOnLongClickListener(object : View.OnLongClickListener {
                override fun onLongClick(v: View?): Boolean {
                    // Deletion runs in this order: soft delete by `book_id`, removal from
                    // `historyList`, then `notifyItemRemoved`. The last step uses
                    // `adapterPosition`, which is read before the notify call.
                    DialogUtils.showCommonDialog(context, "删除提示", "确认删除本条阅读记录？", DialogInterface.OnClickListener { di, i ->
                        HistoryManager.softDelete(history?.book_id)
                        history?.let { historyList.remove(it) }
                        notifyItemRemoved(adapterPosition)
                        di.dismiss()
                        if (historyList.size == 0) {
                            context.setupNoNetView()
                        }
                    })

                    // Returning true consumes the long press, so the row's click listener does not
                    // also fire.
                    return true
                }
            })
        }

        /**
         * A null entry leaves the row showing whatever it showed before.
         */
        fun bindData(bookEntity: History?) {
            if (bookEntity != null) {
                this.history = bookEntity
                bookNameTv?.text = this.history?.book_name
                ImgLoader.loadBookCover(bookIconIv, this.history?.cover)
                authorTv?.text = this.history?.author
                // `INVISIBLE` rather than `GONE` keeps the category's space, so rows without one
                // keep the same layout.
                if (TextUtils.isEmpty(this.history?.cate_name)) {
                    cateNameTv?.visibility = View.INVISIBLE
                } else {
                    cateNameTv?.visibility = View.VISIBLE
                    cateNameTv?.text = this.history?.cate_name
                }
                // Shows the string stored in `SPUtils` under the key `Read_Book_` followed by the
                // book id.
                introTv?.text = "已读：" + SPUtils.getInstance().getString("Read_Book_${this.history?.book_id}")
                // `read_time` is treated as seconds and multiplied up to milliseconds. For
                // example, 1700000000 becomes 1700000000000 ms. A null time formats as the epoch.
                readTimeTv?.text = SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.CHINA).format(Date((history?.read_time
                        ?: 0) * 1000))

                // Any `pay_type` other than 1, including null, gets the VIP tag.
                if (this.history?.pay_type != 1) {
                    freeTagIv?.setImageResource(R.drawable.ic_tag_vip)
                } else {
                    freeTagIv?.setImageResource(R.drawable.ic_tag_free)
                }
            }
        }

        /**
         * `goRead` chooses between the reader and the detail screen. The loading indicator shown
         * here is closed in `onFinish`, whether the request succeeds or fails.
         */
        fun openBook(goRead: Boolean) {
            if (history != null && history?.book_id != null) {
                val bookId = history?.book_id
                if (bookId != null) {
                    context.showLoading()
                    BookApi.getInstanceStatic().getNovelDetail(bookId.toInt()).subscribe(object : HttpObserver<BookResp>() {
                        override fun getClassType(): Class<BookResp> {
                            return BookResp::class.java
                        }

                        override fun onFinish(isSuccess: Boolean, resp: BookResp?, e: Throwable?) {
                            super.onFinish(isSuccess, resp, e)
                            context.dismissLoading()
                            MLog.e("===========>>>" + isSuccess
                                    + "-->" + resp?.let { GsonUtils.toJson(it) })
                        }

                        override fun onSuccess(resp: BookResp) {
                            super.onSuccess(resp)
                            // A null `result` falls back to searching by the book's name.
                            val result = resp.result
                            if (result != null) {
                                if (goRead) {
                                    ReadAt.startRead(context, result, LogUpUtils.LOG_HISTORY)
                                } else {
                                    // The detail screen is opened with the stored `book_id` rather
                                    // than with the fetched result.
                                    DetailAt.startDetail(context, history?.book_id!!, LogUpUtils.LOG_HISTORY)
                                }
                            } else {
                                //重新走搜索
                                SearchAt.startSearch(context, history?.book_name)
                            }
                        }
                    })
                }
            }
        }

        /**
         * Only the detail area registers this listener. Any other view is ignored.
         */
        override fun onClick(v: View?) {
            if (v == detailLayout) {
                openBook(false)
            }
        }
    }
}
