package com.zalratec.vmnovel.data.entity

//切换书城男女频页面，sex 为 1 男 2 女
class ChangeScPageEvent(val sex: Int)
