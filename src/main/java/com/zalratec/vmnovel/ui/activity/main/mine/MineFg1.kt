package com.zalratec.vmnovel.ui.activity.main.mine

import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.databinding.MineBaseBinding

class MineFg1 : BaseMineFg<MineBaseBinding>(R.layout.fg_mine_1)
