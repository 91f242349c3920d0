package com.zalratec.vmnovel.ui.activity.main.mine

import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.databinding.MineFragmentBinding

class MineFg2 : BaseMineFg<MineFragmentBinding>(R.layout.fg_mine_5)
