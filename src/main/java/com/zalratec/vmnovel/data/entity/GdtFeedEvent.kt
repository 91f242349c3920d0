package com.zalratec.vmnovel.data.entity

//广点通信息流广告
class GdtFeedEvent
