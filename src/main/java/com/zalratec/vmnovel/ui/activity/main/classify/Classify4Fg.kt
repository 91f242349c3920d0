package com.zalratec.vmnovel.ui.activity.main.classify

/** Categories page variant "4" (tmp_classify): no layout of its own, the categories page on the same view model. */
class Classify4Fg : ClassifyFragment()
