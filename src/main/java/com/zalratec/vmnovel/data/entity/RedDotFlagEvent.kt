package com.zalratec.vmnovel.data.entity

//红点状态变化，type 为红点类型
class RedDotFlagEvent(val type: String)
