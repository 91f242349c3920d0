package com.zalratec.vmnovel.ui.activity.main.rank

/** Rank page variant "4" (tmp_rank; the "書荒" tab of home layout "4"): no layout of its own, the rank page on the same view model. */
class Rank4Fg : DefaultRankFg()
