package com.zalratec.vmnovel.ui.activity.main.rank

/** Rank page variant "3" (tmp_rank): no layout of its own, the rank page on the same view model. */
class RankFg3 : DefaultRankFg()
