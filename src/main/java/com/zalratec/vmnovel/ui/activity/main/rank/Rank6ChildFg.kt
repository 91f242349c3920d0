/*
 * Shows ranked books for one channel as a column of rank tabs (blocks) beside a paged list of
 * books for the selected tab. initData asks the view model for the channel's blocks, and both
 * block LiveData streams feed handleBlockData. That handler resets the tabs, selects the first one
 * and loads its page 1. loadPage fetches one page through BookApi, and handleBookPage files each
 * response in booksData under the block it was requested for. The adapter shows a page only if
 * that block is still selected. selectedTabIndex, currentPageIndex, booksData and blockBeans are
 * shared by every handler, and initView must run before any block data arrive because the handlers
 * use the adapters it creates.
 */
package com.zalratec.vmnovel.ui.activity.main.rank

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.BlockBean
import com.zalratec.vmnovel.data.entity.BookTypeResp
import com.zalratec.vmnovel.data.entity.Books
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.databinding.Rank6ChildBinding
import com.zalratec.vmnovel.net.observer.HttpObserver
import com.zalratec.vmnovel.mvvmhabit.base.BaseFragment
import com.zalratec.vmnovel.ui.activity.detail.DetailAt
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.imgloader.ImgLoader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

@SuppressLint("ValidFragment")
class Rank6ChildFg : BaseFragment<Rank6ChildBinding, RankViewModel>() {

    companion object {
        /**
         * Bundle key under which newInstance stores the channel name that initData reads back.
         */
        private val channelNameKey = "channelName"

        fun getChannelNameKey(): String {
            return channelNameKey
        }

        /**
         * The default channel name is the one initData maps to block type 1; any other name, or a
         * missing argument, maps to 2.
         */
        fun newInstance(channelName: String = "男生"): Rank6ChildFg {
            val fg = Rank6ChildFg()
            val args = Bundle()
            args.putString(channelNameKey, channelName)
            fg.arguments = args
            return fg
        }
    }

    /**
     * Index into blockBeans of the highlighted tab; handleBlockData resets it to 0 whenever a new
     * block list arrives.
     */
    var selectedTabIndex: Int = 0
    /**
     * The next page to request for the selected block; load more passes it unchanged, so after
     * page 1 loads it holds 2.
     */
    var currentPageIndex = 1
    /**
     * Keyed by block_id, not tab position, so cached pages still match their block after the tab
     * list is replaced.
     */
    var booksData: HashMap<Int, BookPage> = HashMap()
    var blockBeans: MutableList<BlockBean> = arrayListOf()

    /**
     * Also run by the reload button, so a retry asks the view model for the blocks again.
     */
    override fun initData() {
        val channelName = arguments?.getString(channelNameKey) ?: ""
        if (channelName == "男生") {
            viewModel.loadBlocks(1)
        } else {
            viewModel.loadBlocks(2)
        }
    }

    override fun initView() {
        rankTabAdp = RankTabAdp()
        binding.rvRankTab.layoutManager = LinearLayoutManager(context)
        rankTabAdp.bindToRecyclerView(binding.rvRankTab)
        // A tap on the tab already selected is ignored, so it neither clears the list nor reloads.
        rankTabAdp.setOnItemClickListener { _, _, position ->
            if (selectedTabIndex == position) {
                return@setOnItemClickListener
            }
            // Every flag is cleared first, so only the tapped tab is drawn as checked.
            for (bean in blockBeans) {
                bean.checked = false
            }
            blockBeans[position].checked = true
            selectedTabIndex = position
            rankTabAdp.notifyDataSetChanged()

            // reuse the pages already loaded for this block, otherwise load its first page
            if (booksData.containsKey(blockBeans[position].block_id)) {
                binding.mRecyclerView.layoutManager?.scrollToPosition(0)
                // The cached counter is restored. For example, a block with pages 1 and 2 cached
                // holds 3, so the next load more asks for page 3.
                currentPageIndex = booksData[blockBeans[position].block_id]!!.pageIndex
                rankDataAdp.replaceData(booksData[blockBeans[position].block_id]!!.books!!)
            } else {
                // The previous block's books are cleared so they are not shown while the new block
                // loads.
                rankDataAdp.replaceData(arrayListOf())
                showDialog("")
                // Should this page fail, a pull-up asks for it again, not for the left rank's next one.
                currentPageIndex = 1
                loadPage(1)
            }
        }

        rankDataAdp = RankDataAdp()
        binding.mRecyclerView.layoutManager = LinearLayoutManager(context)
        rankDataAdp.bindToRecyclerView(binding.mRecyclerView)
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            // pull to refresh: start again from the first page
            override fun onRefresh(refreshLayout: RefreshLayout) {
                currentPageIndex = 1
                loadPage(currentPageIndex)
            }

            // load more: fetch the next page
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadPage(currentPageIndex)
            }
        })
        rankDataAdp.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getData()[position] as Books.Book
            // The block's book id and player flag are passed on; context!! throws if the fragment
            // is no longer attached.
            DetailAt.startDetail(context!!, item.book_id, isPlayer = item.is_player)
        }

        // observeForever keeps these observers active regardless of the fragment's lifecycle
        // state.
        viewModel.getBlockList().observeForever(object :
            Observer<List<BlockBean>> {
            override fun onChanged(list: List<BlockBean>?) {
                handleBlockData(list)
            }
        })
        viewModel.getBlockListUpdate().observeForever(object :
            Observer<List<BlockBean>> {
            override fun onChanged(list: List<BlockBean>?) {
                handleBlockData(list)
            }
        })
        viewModel.getNetError().observeForever(object : Observer<Boolean> {
            override fun onChanged(it: Boolean?) {
                // A null value changes nothing, true shows the error layout and false hides it.
                if (it != null) {
                    binding.noNet.netErrorLayout.visibility =
                        if (it) View.VISIBLE else View.GONE
                }
            }
        })

        binding.noNet.reloadView.setOnClickListener {
            initData()
        }
    }

    /**
     * A null or empty list leaves the current tabs untouched. The work runs on the UI thread
     * through the activity, so nothing happens if the activity is null. booksData is not cleared,
     * so a block that reappears still reuses its cached pages.
     */
    private fun handleBlockData(list: List<BlockBean>?) {
        if (!list.isNullOrEmpty()) {
            activity?.runOnUiThread {
                blockBeans.clear()
                selectedTabIndex = 0
                blockBeans.addAll(list)
                blockBeans[0].checked = true
                rankTabAdp.replaceData(blockBeans)
                showDialog("")
                loadPage(1)
            }
        }
    }

    private fun handleBookPage(
        blockId: Int,
        pageIndex: Int,
        resp: BookTypeResp?
    ) {
        // Any failing code, or a null response, result or book_list, ends here and leaves the
        // cache and adapter unchanged.
        if (FunUtils.isSuccess(resp?.code)) {
            if (resp == null) {
                return
            }
            if (resp.result == null) {
                return
            }
            var list = resp.result?.book_list
            if (list == null) {
                return
            }
            // Page 1 replaces any cached pages for the block (pull to refresh or first load).
            // Later pages append to both the cache and the adapter. The adapter shows only the
            // selected block: a page of a block left while it loaded goes to the cache alone.
            val shown = isSelected(blockId)
            if (pageIndex == 1) {
                booksData[blockId] = BookPage(books = list.toMutableList(), pageIndex = pageIndex + 1)
                if (shown) rankDataAdp.replaceData(booksData[blockId]!!.books!!)
            } else {
                // This stores the next page to request for the block: loading page 2 stores 3.
                booksData[blockId]?.pageIndex = pageIndex + 1
                // If the block has no cached entry, these safe calls do nothing, so a later page
                // is dropped.
                booksData[blockId]?.books?.addAll(list.toMutableList())
                if (shown) rankDataAdp.addData(list.toMutableList())
            }
        }
    }

    /** Whether [blockId] is the block whose tab is selected, the one the list shows. */
    private fun isSelected(blockId: Int) = blockId == blockBeans.getOrNull(selectedTabIndex)?.block_id

    /**
     * Requests one page for the block selected at call time and leaves page bookkeeping to
     * onSuccess and handleBookPage.
     */
    fun loadPage(pageIndex: Int) {
        // Before the blocks are in (a network error, or none from the server) there is nothing to
        // load: the gesture that asked is ended.
        if (blockBeans.isEmpty()) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            return
        }
        // blockId is captured here, so the response is filed under the block that was asked for
        // even if the user switches tabs first.
        var blockId = blockBeans[selectedTabIndex].block_id
        BookApi.getInstanceStatic().getBookTypeList(blockId, pageIndex)
            .subscribe(object : HttpObserver<BookTypeResp>() {

                // onFinish runs after both success and failure and is the one place that closes
                // the loading dialog and ends the refresh or load-more gesture.
                override fun onFinish(success: Boolean, t: BookTypeResp?, e: Throwable?) {
                    super.onFinish(success, t, e)
                    dismissDialog()
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                }

                override fun onSuccess(resp: BookTypeResp) {
                    super<HttpObserver>.onSuccess(resp)
                    // Advanced for the selected block only, whether or not the response code
                    // counts as success; a block left while it loaded keeps its page in the cache.
                    if (isSelected(blockId)) currentPageIndex = pageIndex + 1
                    handleBookPage(blockId, pageIndex, resp)
                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                }

                override fun getClassType(): Class<BookTypeResp> {
                    return BookTypeResp::class.java
                }
            })
    }

    /**
     * Both adapters are assigned in initView; any handler that runs before it would throw.
     */
    private lateinit var rankTabAdp: RankTabAdp
    private lateinit var rankDataAdp: RankDataAdp
    override fun getLayoutId(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fg_rank_6_child
    }

    override fun getPageType(): Int {
        return 2
    }

    /**
     * Holds a block's accumulated books and the next page number to request for that block.
     */
    class BookPage(
        var books: MutableList<Books.Book>? = null,
        var pageIndex: Int = 1
    )

    /**
     * A checked tab shows the indicator with a white background and primary-coloured title. Other
     * tabs hide it and use a transparent background and common_h3 text.
     */
    inner class RankTabAdp :
        BaseQuickAdapter<BlockBean, BaseViewHolder>(R.layout.it_rank_6_tab) {
        override fun convert(helper: BaseViewHolder, item: BlockBean?) {
            if (item != null) {
                helper.setText(R.id.tvTitle, item.block_name)
                if (item.checked) {
                    helper.setVisible(R.id.viewIndicator, true)
                    helper.setBackgroundColor(R.id.llTabTitle, ContextCompat.getColor(context!!,R.color.white))
                    helper.setTextColor(R.id.tvTitle, ContextCompat.getColor(context!!,R.color.colorPrimary))
                } else {
                    helper.setVisible(R.id.viewIndicator, false)
                    helper.setBackgroundColor(R.id.llTabTitle, ContextCompat.getColor(context!!,R.color.transparent))
                    helper.setTextColor(R.id.tvTitle, ContextCompat.getColor(context!!,R.color.common_h3))
                }
            }
        }
    }


    inner class RankDataAdp :
        BaseQuickAdapter<Books.Book, BaseViewHolder>(R.layout.it_book_info_4) {
        override fun convert(helper: BaseViewHolder, item: Books.Book?) {
            ImgLoader.loadBookCover(
                helper.getView<ImageView>(R.id.iv_book_icon),
                item?.book_cover
            )
            // The rank number comes from the adapter position, so the first row reads "1. "
            // followed by the book name.
            helper.setText(
                R.id.tvBookName,
                "${helper.adapterPosition + 1}. ${item?.book_name}"
            )
            // The intro joins author and category with "·" and ends with the word count formatted
            // by FunUtils.numberToString plus the 万字 suffix.
            helper.setText(
                R.id.tvIntro,
                "${item?.author_name}·${item?.category_name}·${FunUtils.numberToString(
                    item?.book_word_num.toString()
                )}万字"
            )
        }
    }
}
