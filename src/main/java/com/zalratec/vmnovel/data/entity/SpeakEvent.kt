package com.zalratec.vmnovel.data.entity

//听书控制：0 定时，1 退出听书
class SpeakEvent(val type: Int)
