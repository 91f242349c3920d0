/*
 * Shows the invite code, share link and invite counts from HomePushViewModel and copies the code
 * on tap. initData triggers the load, and the observer redraws whenever invite changes.
 */
package com.zalratec.vmnovel.ui.activity.main.push

import android.os.Bundle
import android.view.*
import com.blankj.utilcode.util.ClipboardUtils
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.databinding.InviteCodeBinding
import com.zalratec.vmnovel.mvvmhabit.base.BaseFragment
import com.zalratec.vmnovel.ui.activity.login.LoginAt
import com.zalratec.vmnovel.utils.ToastUtils

/** The push/invite tab. */
class PushFg : BaseFragment<InviteCodeBinding, HomePushViewModel>() {
    override fun getLayoutId(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = R.layout.fg_invite_code

    override fun initView() {
        // Observing with viewLifecycleOwner stops updates once the fragment's view is destroyed.
        viewModel.invite.observe(viewLifecycleOwner) { info ->
            binding.ivMineCode.text = info?.invite_code ?: "登录后查看邀请码"
            binding.tvShareUrl.text = info?.share_url
            binding.tvInvite.text = info?.let { "已邀请 ${it.invite_num} 人" }
            binding.tvVipDay.text = info?.let { "获得VIP ${it.vip_day} 天" }
        }
        binding.tvCopy.setOnClickListener {
            // A null invite means nobody is logged in, so the tap opens login instead of copying.
            val info = viewModel.invite.value ?: return@setOnClickListener LoginAt.start(requireContext())
            ClipboardUtils.copyText(info.invite_code)
            ToastUtils.showSingleToast("已复制邀请码")
        }
    }

    override fun initData() = viewModel.load()
}
