/*
 * The mine page drawn with fg_mine_3, bound to MineViewModel.
 */
package com.zalratec.vmnovel.ui.activity.main.mine

import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.databinding.FgMine3Binding

class MineFg3 : BaseMineFg<FgMine3Binding>(R.layout.fg_mine_3)
