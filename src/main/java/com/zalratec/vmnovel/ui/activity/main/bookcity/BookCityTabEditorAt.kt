/*
 * Lets the user pick and order the book-city channels. The top grid holds the chosen channels and
 * supports dragging. The bottom grid holds the rest, and tapping an item moves it to the other
 * grid. Both lists come from the in-memory init config if it exists, otherwise from the network,
 * and on a network error from the prefs cache. An edit flag, switched by the header button or by
 * ending a drag, shows or hides the delete icons. When the page is destroyed, the chosen list is
 * posted as an event, sent to the server as comma-joined ids and written back into the init
 * config.
 */
package com.zalratec.vmnovel.ui.activity.main.bookcity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.zalratec.vmnovel.AppConstants
import com.zalratec.vmnovel.BaseActivity
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.data.entity.BaseBean
import com.zalratec.vmnovel.data.entity.ChannelBean
import com.zalratec.vmnovel.data.entity.MyChannelResp
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.net.observer.HttpObserver
import com.zalratec.vmnovel.ui.commonViews.TitleView
import com.zalratec.vmnovel.utils.ToastUtils
import com.zalratec.vmnovel.utils.WordsTypeUtil
import com.zalratec.vmnovel.utils.manager.EventManager
import com.zalratec.vmnovel.utils.manager.PrefsManager
import kotlinx.android.synthetic.main.at_tab_editor.*

class BookCityTabEditorAt : BaseActivity() {

    companion object {
        /**
         * Passes no extras; the channel lists are loaded later in initData.
         */
        fun start(context: Activity) {
            val intent = Intent(context, BookCityTabEditorAt::class.java)
            context.startActivity(intent)
        }
    }

    // Backs the bottom grid of channels not yet chosen; it is created in initView, so it exists
    // before any data arrives.
    private var commendAdapter: TabAdapter? = null
    // Stays null until setupMyTabRecycler runs, which needs a non-null my_channel list; until then
    // every ?. call on it does nothing, including the saving in onDestroy.
    private var itemDragAdapter: ItemDragAdp? = null
    // Read by ItemDragAdp.convert on every bind, so a change only shows after
    // notifyDataSetChanged.
    private var editing=false
    private var myChannelList:List<ChannelBean>? = null

    override fun getLayoutId(): Int {
        return R.layout.at_tab_editor
    }

    override fun getPageName(): String {
        return "全部频道页面"
    }

    override fun initView() {
        // Adds the status bar height as top padding on the root layout so the header starts below
        // the status bar.
        layout.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)

        commendAdapter = TabAdapter()
        commendTabRv.layoutManager = GridLayoutManager(this, 4)
        commendAdapter?.bindToRecyclerView(commendTabRv)

        editorTv.setOnClickListener {
            // The toggle checks the label text, not the editing flag, so dragListener must set the
            // label and the flag together to keep them in step.
            if(editorTv.text=="编辑") {
                editing = true
                editorTv.text="完成"
            }else{
                editing = false
                editorTv.text="编辑"
            }
            // A full rebind makes convert re-read editing for every visible delete icon.
            itemDragAdapter?.notifyDataSetChanged()
        }

        title_bar.setOnClickRightListener(object : TitleView.OnClickRightListener {
            // Closing runs onDestroy, which is where the edited list is saved.
            override fun onClickRight() {
               finish()
            }
        })

    }

    override fun initData() {
        loadChannels()
    }


    inner class ItemDragAdp(data: MutableList<ChannelBean>) : BaseItemDraggableAdapter<ChannelBean, BaseViewHolder>(R.layout.it_tab_editor, data) {
        override fun convert(helper: BaseViewHolder, item: ChannelBean) {
            // The channel name is passed through WordsTypeUtil.changeS_C before display.
            helper.setText(R.id.tabTv, WordsTypeUtil.changeS_C(item.channel_name))

            val deleteIv=helper.getView<ImageView>(R.id.deleteIv)
            deleteIv.visibility = if (editing) View.VISIBLE else View.GONE
            // The listener is set again on each bind; setOnClickListener also makes the view
            // clickable again, which undoes the isClickable=false below when the holder is reused.
            deleteIv.setOnClickListener {
                // data.size>1 keeps at least one chosen channel. layoutPosition is -1 for a holder
                // already taken out of the layout, so a late tap on it is ignored.
                if(data.size>1&&helper.layoutPosition>=0) {
                    // The channel is added to the end of the bottom grid before it is removed
                    // here. For example, deleting the channel at position 2 of 5 leaves 4 here and
                    // adds 1 there.
                    commendAdapter?.addData(item)
                    remove(helper.layoutPosition)
                    // Blocks a second tap on the same view before the rebind that follows the
                    // remove.
                    deleteIv.isClickable=false
                    XsApp.getInstance().uploadAction(AppConstants.ACTION_CHANNEL_REMOVE,(item.channel_name))
                }else{
                    ToastUtils.showSingleToast("手下留情，已经是最后一个频道了~")
                }
            }

        }
    }

    inner class TabAdapter : BaseQuickAdapter<ChannelBean, BaseViewHolder>(R.layout.it_tab_editor) {
        override fun convert(helper: BaseViewHolder, item: ChannelBean) {
            helper.setText(R.id.tabTv,  WordsTypeUtil.changeS_C(item.channel_name))
            val tabTv=helper.getView<TextView>(R.id.tabTv)

            // There is no minimum here: any channel in the bottom grid can move to the end of the
            // chosen list.
            tabTv.setOnClickListener {
                if(helper.layoutPosition>=0) {
                    itemDragAdapter?.addData(item)
                    remove(helper.layoutPosition)
                    tabTv.isClickable=false
                    XsApp.getInstance().uploadAction(AppConstants.ACTION_CHANNEL_ADD,(item.channel_name))
                }
            }
        }
    }

    // Finishing a drag switches the page into edit mode
    private val dragListener = object : OnItemDragListener {
        override fun onItemDragMoving(source: RecyclerView.ViewHolder, from: Int, target: RecyclerView.ViewHolder, to: Int) {
        }

        override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder, pos: Int) {

        }

        override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder, pos: Int) {
            // Does nothing if edit mode is already on, so rebinds only happen on the first drag.
            if(editing) return
            editing=true
            itemDragAdapter?.notifyDataSetChanged()
            editorTv.text="完成"
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Exits before posting or saving if no chosen list was ever loaded.
        val list=itemDragAdapter?.data?: return
        EventManager.postUpdateTabEvent(list)
        saveChannelOrder(list)
        // The next open reads the init config's lists: they take the edit.
        XsApp.getInstance().getSysInitBean()?.nav_info?.apply { my_channel = list; default_channel = commendAdapter?.data }
    }

    private fun saveChannelOrder(list: MutableList<ChannelBean>) {
        // Joins ids in display order. For example, ids 3, 7 and 12 build "3,7,12,", and
        // removeSuffix trims the trailing comma to give "3,7,12". An empty list sends "".
        var str = StringBuilder()
        val size=list.size
        for (index in 0 until size) {
            str.append(list[index].channel_id.toString()).append(',')
        }
        str = StringBuilder(str.removeSuffix(","))
        // Only getClassType is overridden, so the reply is handled by HttpObserver's default
        // behaviour.
        BookApi.getInstance().editChannel(str.toString())
                .subscribe(object : HttpObserver<BaseBean>() {
                    public override fun getClassType(): Class<BaseBean> {
                        return BaseBean::class.java
                    }
                })
    }

    private fun loadChannels() {
        // The in-memory config is used first; the network is only used when it is absent.
        val channelInfo = XsApp.getInstance().getSysInitBean()?.nav_info
        if (channelInfo != null) {
            val myChannelList = channelInfo.my_channel
            // Each list is applied on its own: a null my_channel leaves the top grid without an
            // adapter, and a null default_channel leaves the bottom grid empty.
            if (myChannelList != null) {
                this.myChannelList = myChannelList
                setupMyTabRecycler(myChannelList)
            }
            val channelList = channelInfo.default_channel
            channelList?.let { commendAdapter?.replaceData(it) }
        } else {
            showLoadingDialog()
            // The dialog shown above is closed in onFinish.
            BookApi.getInstance().channel
                    .subscribe(object : HttpObserver<MyChannelResp>() {
                        public override fun onSuccess(t: MyChannelResp) {
                            super.onSuccess(t)
                            val channelInfo = t.result
                            if (channelInfo != null) {
                                val myChannelList = channelInfo.my_channel
                                if (myChannelList != null) {
                                    this@BookCityTabEditorAt.myChannelList = myChannelList
                                    setupMyTabRecycler(myChannelList)
                                }
                            }
                            val result = t.result
                            if (result != null) {
                                val defaultChannelList = result.default_channel
                                if (defaultChannelList != null) {
                                    commendAdapter?.replaceData(defaultChannelList)
                                }
                            }
                        }

                        public override fun getClassType(): Class<MyChannelResp> {
                            return MyChannelResp::class.java
                        }

                        // Falls back to the book-city title cache in prefs and applies its two
                        // lists in the same way as a successful reply.
                        override fun onError(e: Throwable?) {
                            super.onError(e)
                            val resp = PrefsManager.getBookCityTitleCache()
                            var cachedInfo = resp?.result
                            if (cachedInfo != null) {
                                var channelList = cachedInfo.my_channel
                                if (channelList != null) {
                                    this@BookCityTabEditorAt.myChannelList = channelList
                                    setupMyTabRecycler(channelList)
                                }
                            }
                            if (cachedInfo != null) {
                                val channelList = cachedInfo.default_channel
                                if (channelList != null) {
                                    commendAdapter?.replaceData(channelList)
                                }
                            }
                        }

                        override fun onFinish(success: Boolean, resp: MyChannelResp?, e: Throwable?) {
                            super.onFinish(success, resp, e)
                            // Closes the loading dialog opened before the request.
                            dismissLoadingDialog()
                        }
                    })
        }
    }

    private fun setupMyTabRecycler(list: MutableList<ChannelBean>) {
        // The order of this adapter's data is what onDestroy posts and sends to the server.
        itemDragAdapter= ItemDragAdp(list)
        myTabRv.layoutManager = GridLayoutManager(this, 4)
        // The callback reports drag moves back to itemDragAdapter, which reorders its data. The
        // touch helper attached to myTabRv turns the gestures into those moves.
        val itemDragAndSwipeCallback = ItemDragAndSwipeCallback(itemDragAdapter)
        val itemTouchHelper = ItemTouchHelper(itemDragAndSwipeCallback)
        itemTouchHelper.attachToRecyclerView(myTabRv)
        itemDragAdapter?.enableDragItem(itemTouchHelper)
        // Without this listener, ending a drag would not turn on edit mode.
        itemDragAdapter?.setOnItemDragListener(dragListener)
        myTabRv.adapter = itemDragAdapter

    }
}
