package com.zalratec.vmnovel.ui.activity.main.mine

import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.databinding.MineBinding

class MineFg3 : BaseMineFg<MineBinding>(R.layout.fg_mine_3)
