/*
 * The mine page drawn with fg_mine_5, bound to MineViewModel.
 */
package com.zalratec.vmnovel.ui.activity.main.mine

import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.databinding.FgMine5Binding

class MineFg2 : BaseMineFg<FgMine5Binding>(R.layout.fg_mine_5)
