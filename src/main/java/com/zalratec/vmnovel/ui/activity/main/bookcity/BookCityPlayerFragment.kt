/*
 * Shows the audio book city page: once channel data arrives it adds an audio channel page, and
 * while the data is null it shows a no-network layout with a retry button. setupViews needs the
 * inflated view, so it runs from onActivityCreated, observes getChannelLiveData and then starts
 * the first refreshData(true).
 */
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

class BookCityPlayerFragment : BaseBookCityFragment() {
    var fragment: BookChannelFragment? = null

    private fun setupViews() {
        // In the dark theme the player container gets a fixed dark background before its padding
        // is set.
        if (FunUtils.isDarkTheme()) requireView().findViewById<FrameLayout>(R.id.flContainerPlayer).setBackgroundColor(getColorValue(R.color._21272E))
        // Only top padding is set, the status bar's height. Sides and bottom stay 0.
        requireView().findViewById<FrameLayout>(R.id.flContainerPlayer).setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)

        // 频道数据到达后添加频道页，无数据时显示无网络布局
        getChannelLiveData().observe(viewLifecycleOwner) {
            if (it != null) {
                fragment = newChannelFragment(0)
                // No tag is passed here, unlike BookCityFragment, and each non-null emission adds
                // another channel page to the same container.
                FragmentUtils.add(fragmentManager!!, fragment!!, requireView().findViewById<FrameLayout>(R.id.flContainerPlayer).id)
            }
            requireView().findViewById<View>(R.id.noNetLayout).visibility = if (it == null) View.VISIBLE else View.GONE
        }

        requireView().findViewById<TextView>(R.id.tvbutton).setOnClickListener {
            // Retry passes true, the same as the first load, so both go through one path.
            refreshData(true)
        }

        refreshData(true)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setupViews()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.vw_book_city_player, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun newChannelFragment(position: Int) = BookChannelFragment().apply {
        this.arguments = Bundle().apply {
            putInt("position", position)
            // The bundle marks the page as position 0 and as the audio channel.
            putBoolean("isAudioChannel", true)
        }
    }
}
