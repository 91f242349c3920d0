package com.zalratec.vmnovel.ui.activity.main.rank

/** The rank list of one gender under a boy/girl switch ("gender" argument 1 or 2) is RankFragment. */
typealias GenderRankChildFg = RankFragment
