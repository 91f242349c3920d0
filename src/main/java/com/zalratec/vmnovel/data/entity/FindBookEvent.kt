package com.zalratec.vmnovel.data.entity

//推送打开书籍
class FindBookEvent(val bookId: Int)
