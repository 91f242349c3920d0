/*
 * Builds the channel tab page. At view creation it reads the cached channel list into channels and
 * wires the search, mine and editor entries. It then sets up a ViewPager and a MagicIndicator
 * navigator that both read that same list by index. Normal pages use ChannelPagerAdapter, which
 * inflates a RecyclerView per page and asks BookChannelVM for its rows; audio pages show one
 * PlayerFragment per channel. An UpdateTabEvent from RxBus replaces the list and notifies both
 * adapters.
 */
package com.zalratec.vmnovel.ui.activity.main.bookcity

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.stx.xhb.xbanner.XBanner
import com.zalratec.vmnovel.BR
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.BlockBean
import com.zalratec.vmnovel.data.entity.ChannelBean
import com.zalratec.vmnovel.data.entity.MyChannelResp
import com.zalratec.vmnovel.data.entity.OpenHomeDrawerEvent
import com.zalratec.vmnovel.data.entity.UpdateTabEvent
import com.zalratec.vmnovel.data.network.AppViewModelFactory
import com.zalratec.vmnovel.event.bus.RxBus
import com.zalratec.vmnovel.ui.activity.column.Column2At
import com.zalratec.vmnovel.ui.activity.main.HomeAt
import com.zalratec.vmnovel.ui.activity.main.player.PlayerFragment
import com.zalratec.vmnovel.ui.activity.search.SearchAt
import com.zalratec.vmnovel.ui.commonViews.ColorFlipPagerTitleView
import com.zalratec.vmnovel.ui.commonvm.AdItemViewModel
import com.zalratec.vmnovel.ui.commonvm.BannerViewModel
import com.zalratec.vmnovel.ui.commonvm.BookItemViewModel
import com.zalratec.vmnovel.utils.WordsTypeUtil
import com.zalratec.vmnovel.utils.manager.PrefsManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

/**
 * The book city's channel page: the mine entry (opens home's drawer, where there is one), the search
 * entry (hint: a hot search word), the channel tabs with the channel editor's entry, and one page per
 * channel. Arguments: "position" (the first tab shown)
 * and "isAudioChannel" (show only the audio channels). Channels come from the cache the book city
 * page filled, and change when the channel editor posts the new order.
 */
class BookChannelFragment : Fragment() {
    /**
     * Scoped to this fragment, so BookChannelVM's per-channel row cache lives as long as the
     * fragment does.
     */
    private lateinit var viewModel: BookChannelVM
    /**
     * Can be set before the view exists; onViewCreated then puts it into tvSearch.
     */
    private var searchWord: String? = null
    private var isAudioChannel = false
    /**
     * Shared by both pager adapters and the tab navigator. They read it by index, so every change
     * must be followed by notifyDataSetChanged on both the pager adapter and the navigator
     * adapter.
     */
    private val channels = ArrayList<ChannelBean>()
    private var navigatorAdapter: CommonNavigatorAdapter? = null
    /**
     * Subscription for channel edits; it is disposed in onDestroyView, so edits stop reaching the
     * fragment once its view is destroyed.
     */
    private var updateTabDisposable: Disposable? = null

    fun setSearchWord(word: String) {
        searchWord = word
        // Before onCreateView, view is null, so only searchWord is kept and onViewCreated applies
        // it later.
        view?.findViewById<TextView>(R.id.tvSearch)?.text = WordsTypeUtil.changeS_C(word)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fg_book_channel, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be set before initPager, because pages call viewModel.loadChannel while they are
        // being instantiated.
        viewModel = ViewModelProvider(this, AppViewModelFactory.getInstance(requireActivity().application)).get(BookChannelVM::class.java)
        isAudioChannel = arguments?.getBoolean("isAudioChannel") ?: false
        // Must come after isAudioChannel is read, because setChannels filters by it.
        setChannels(PrefsManager.getBookCityTitleCache()?.result)

        val tvSearch = view.findViewById<TextView>(R.id.tvSearch)
        searchWord?.let { tvSearch.text = WordsTypeUtil.changeS_C(it) }
        tvSearch.setOnClickListener {
            val word = searchWord
            // With no hint word the search screen opens empty; otherwise it searches for the hint
            // word directly.
            if (word.isNullOrEmpty()) SearchAt.start(it.context) else SearchAt.startSearch(it.context, word)
        }
        val ivMine = view.findViewById<View>(R.id.ivMine)
        // Shown only on normal pages inside a HomeAt that has a drawer. Inside any other activity
        // the safe cast gives null, so the entry is hidden.
        ivMine.visibility = if (!isAudioChannel && (activity as? HomeAt)?.hasDrawer() == true) View.VISIBLE else View.GONE
        ivMine.setOnClickListener { RxBus.getDefault().post(OpenHomeDrawerEvent(true)) }
        val ivChannelEdit = view.findViewById<View>(R.id.ivChannelEdit)
        ivChannelEdit.visibility = if (isAudioChannel) View.GONE else View.VISIBLE
        ivChannelEdit.setOnClickListener { BookCityTabEditorAt.start(requireActivity()) }

        initPager(view)
        // Events are moved to the main thread because onChannelsEdited touches views and adapters.
        updateTabDisposable = RxBus.getDefault().toObservable(UpdateTabEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { onChannelsEdited(it.channels) }
    }

    override fun onDestroyView() {
        updateTabDisposable?.dispose()
        super.onDestroyView()
    }

    /** My channels (the audio page: every audio channel), in the user's order. */
    private fun setChannels(info: MyChannelResp.ChannelInfo?) {
        channels.clear()
        // The audio page takes both my and default channels and keeps those with is_audio 1. For
        // example, my [A(audio), B] plus default [C(audio)] gives [A, C]. A null info leaves the
        // list empty.
        if (isAudioChannel) {
            (info?.my_channel.orEmpty() + info?.default_channel.orEmpty()).filterTo(channels) { it.is_audio == 1 }
        } else {
            // Normal pages show only my channels, in the saved order; a null info leaves no tabs.
            info?.my_channel?.let { channels.addAll(it) }
        }
    }

    /** The channel editor closed with [list] as my channels: the tabs follow the new order. */
    private fun onChannelsEdited(list: List<ChannelBean>) {
        // Audio pages ignore edits, since their tabs come from the audio filter rather than from
        // my channels.
        if (isAudioChannel) return
        channels.clear()
        channels.addAll(list)
        val viewPager = view?.findViewById<ViewPager>(R.id.viewPager) ?: return
        // ChannelPagerAdapter returns POSITION_NONE for every page, so this rebuilds all pages in
        // the new order.
        viewPager.adapter?.notifyDataSetChanged()
        navigatorAdapter?.notifyDataSetChanged()
        // Re-selects the current tab in the indicator so its highlight matches the rebuilt titles.
        view?.findViewById<MagicIndicator>(R.id.magicIndicator)?.onPageSelected(viewPager.currentItem)
    }

    private fun initPager(view: View) {
        val viewPager = view.findViewById<ViewPager>(R.id.viewPager)
        val magicIndicator = view.findViewById<MagicIndicator>(R.id.magicIndicator)
        // the audio channels' pages are the audio-book lists
        viewPager.adapter = if (!isAudioChannel) ChannelPagerAdapter() else object : FragmentStatePagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = channels.size
            override fun getItem(position: Int): Fragment = PlayerFragment.newInstance(channels[position].channel_name)
        }

        val commonNavigator = CommonNavigator(requireContext())
        // When the strip scrolls, it places the selected tab at 0.65 of its width.
        commonNavigator.scrollPivotX = 0.65f
        navigatorAdapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = channels.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = ColorFlipPagerTitleView(context)
                // Titles go through WordsTypeUtil.changeS_C, like the search hint and the block
                // names.
                titleView.text = WordsTypeUtil.changeS_C(channels[index].channel_name)
                titleView.textSize = 16f
                titleView.normalColor = ContextCompat.getColor(context, R.color.common_h3)
                titleView.selectedColor = ContextCompat.getColor(context, R.color.city_accent)
                // A tap on a title selects its page; ViewPagerHelper.bind below keeps the
                // indicator in step with swipes.
                titleView.setOnClickListener { viewPager.currentItem = index }
                return titleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // MODE_EXACTLY draws a line of the fixed lineWidth (12dp here) instead of one
                // sized to the title.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineHeight = UIUtil.dip2px(context, 3.0).toFloat()
                indicator.lineWidth = UIUtil.dip2px(context, 12.0).toFloat()
                indicator.roundRadius = UIUtil.dip2px(context, 1.5).toFloat()
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(2.0f)
                indicator.setColors(ContextCompat.getColor(context, R.color.city_accent))
                return indicator
            }
        }
        commonNavigator.adapter = navigatorAdapter
        magicIndicator.navigator = commonNavigator
        ViewPagerHelper.bind(magicIndicator, viewPager)

        // A missing argument gives 0, the first tab.
        val position = arguments?.getInt("position") ?: 0
        // An out-of-range position, for example 5 with only 3 channels, leaves the first tab
        // selected.
        if (position in channels.indices) viewPager.currentItem = position
    }

    /** One page per channel: its rows, loaded on the page's creation, or a retry button. */
    private inner class ChannelPagerAdapter : PagerAdapter() {
        override fun getCount(): Int = channels.size

        /**
         * Each page object is the root view that instantiateItem returns.
         */
        override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

        /**
         * POSITION_NONE makes the ViewPager destroy and recreate every page on
         * notifyDataSetChanged, which the reordering in onChannelsEdited relies on.
         */
        override fun getItemPosition(`object`: Any): Int = POSITION_NONE

        override fun getPageTitle(position: Int): CharSequence? = channels[position].channel_name

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val page = LayoutInflater.from(container.context).inflate(R.layout.vw_channel_page, container, false)
            val rvChannel = page.findViewById<RecyclerView>(R.id.rvChannel)
            val tvRetry = page.findViewById<TextView>(R.id.tvChannelRetry)
            rvChannel.layoutManager = LinearLayoutManager(container.context)
            // Captured once, so a retry reloads this page's channel even if channels changes
            // later.
            val channel = channels[position]
            // Hides the retry button, then loads. Null rows show the button and set an empty list;
            // loaded rows hide it and fill the list.
            val load = {
                tvRetry.visibility = View.GONE
                viewModel.loadChannel(channel) { rows ->
                    tvRetry.visibility = if (rows == null) View.VISIBLE else View.GONE
                    rvChannel.adapter = ChannelAdapter(rows.orEmpty())
                }
            }
            tvRetry.setOnClickListener { load() }
            // Loads as soon as the page is created; for a channel the view model already cached,
            // the rows arrive before this returns.
            load()
            container.addView(page)
            return page
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }
    }

    /** A channel page's rows: its banner, the block titles and the books under each block. */
    private inner class ChannelAdapter(val rows: List<Any>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int = rows.size

        /**
         * The row type follows the object's class; anything that is not a banner, block or ad uses
         * the book layout.
         */
        override fun getItemViewType(position: Int): Int = when (rows[position]) {
            is BannerViewModel -> TYPE_BANNER
            is BlockBean -> TYPE_BLOCK
            is AdItemViewModel -> TYPE_AD
            else -> TYPE_BOOK
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return when (viewType) {
                // Banner and block rows are plain holders filled by findViewById; ad and book rows
                // use data binding through BindingHolder.
                TYPE_BANNER -> object : RecyclerView.ViewHolder(inflater.inflate(R.layout.it_channel_banner, parent, false)) {}
                TYPE_BLOCK -> object : RecyclerView.ViewHolder(inflater.inflate(R.layout.it_channel_block, parent, false)) {}
                TYPE_AD -> BindingHolder(DataBindingUtil.inflate(inflater, R.layout.it_inner_ad, parent, false))
                else -> BindingHolder(DataBindingUtil.inflate(inflater, R.layout.it_book_info, parent, false))
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (val row = rows[position]) {
                is BannerViewModel -> {
                    // the banner loads once per shown banner view
                    val banner = holder.itemView.findViewById<XBanner>(R.id.xBanner)
                    // The tag remembers which BannerViewModel filled this XBanner. Rebinding the
                    // same row while scrolling does not load it again, but a recycled view given
                    // another banner reloads.
                    if (banner.tag !== row) {
                        banner.tag = row
                        row.viewBanner.execute(banner)
                    }
                }
                is BlockBean -> {
                    holder.itemView.findViewById<TextView>(R.id.tvBlockName).text = WordsTypeUtil.changeS_C(row.block_name)
                    val tvMore = holder.itemView.findViewById<TextView>(R.id.tvMore)
                    // The more link shows only for blocks with sub-block ids; it opens Column2At
                    // for that block.
                    tvMore.visibility = if (row.sub_block_ids.isNullOrEmpty()) View.GONE else View.VISIBLE
                    tvMore.setOnClickListener { Column2At.start(it.context, row) }
                }
                is BookItemViewModel, is AdItemViewModel -> {
                    val binding = (holder as BindingHolder).binding
                    // viewLifecycleOwner lets LiveData in the row view models update the binding
                    // only while the fragment's view lives.
                    binding.lifecycleOwner = viewLifecycleOwner
                    binding.setVariable(BR.viewModel, row)
                    // Applies the binding immediately so the row has its content when it is
                    // measured.
                    binding.executePendingBindings()
                }
            }
        }
    }

    /**
     * Keeps the data binding so onBindViewHolder can set the row's view model.
     */
    private class BindingHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        /**
         * Returned by getItemViewType and matched in onCreateViewHolder; the values only need to
         * be distinct.
         */
        private const val TYPE_BANNER = 0
        private const val TYPE_BLOCK = 1
        private const val TYPE_BOOK = 2
        private const val TYPE_AD = 3
    }
}
