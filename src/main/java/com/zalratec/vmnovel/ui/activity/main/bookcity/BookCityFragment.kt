package com.zalratec.vmnovel.ui.activity.main.bookcity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.FragmentUtils
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.manager.PrefsManager

/**
 * Book city page. It shows the no-network layout until channel data arrives.
 */
open class BookCityFragment : BaseBookCityFragment() {
    var fragment: BookChannelFragment? = null

    private fun setupViews() {
        // The status bar's height as top padding keeps the page below it.
        requireView().setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
        // 频道数据到达后添加频道页，无数据时显示无网络布局
        getChannelLiveData().observe(viewLifecycleOwner) {
            if (it != null) {
                fragment = newChannelFragment(0)
                // Each non-null emission builds a new channel page at position 0 and picks a new
                // search word. Its tag names this page, so the audio book city's channel page (tagged
                // by its class name) does not replace it where home shows both.
                FragmentUtils.add(fragmentManager!!, fragment!!, requireView().findViewById<FrameLayout>(R.id.flContainer).id, javaClass.name + ".channel")

                val searchHots = PrefsManager.getSearchHots()
                val result = searchHots?.result
                if (!result.isNullOrEmpty()) {
                    // One saved hot search word becomes the channel's search hint. This step is
                    // skipped when none are saved.
                    val randomIndex = FunUtils.randomIndex(result.size)
                    fragment?.setSearchWord(result[randomIndex])
                }
            }
            // Runs on every emission: null shows the no-network layout, and data hides it.
            requireView().findViewById<View>(R.id.noNetLayout).visibility = if (it == null) View.VISIBLE else View.GONE
        }

        requireView().findViewById<TextView>(R.id.tvbutton).setOnClickListener {
            refreshData()
        }

        refreshData()
    }

    /**
     * setupViews needs requireView, which exists only after onCreateView.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setupViews()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.vw_book_city_3, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun newChannelFragment(position: Int) = BookChannelFragment().apply {
        this.arguments = Bundle().apply { putInt("position", position) }
    }
}
