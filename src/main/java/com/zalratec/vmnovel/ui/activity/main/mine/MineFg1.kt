/*
 * The mine page drawn with fg_mine_1, bound to MineViewModel.
 */
package com.zalratec.vmnovel.ui.activity.main.mine

import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.databinding.FgMine1Binding

class MineFg1 : BaseMineFg<FgMine1Binding>(R.layout.fg_mine_1)
