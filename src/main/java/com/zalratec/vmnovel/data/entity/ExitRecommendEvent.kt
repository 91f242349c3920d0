package com.zalratec.vmnovel.data.entity

//退出阅读时的推荐
class ExitRecommendEvent(val bookId: Int)
