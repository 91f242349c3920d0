package com.zalratec.vmnovel.ui.activity.main.classify

/** Categories page variant "3" (tmp_classify): no layout of its own, the categories page on the same view model. */
class ClassifyFg3 : ClassifyFragment()
