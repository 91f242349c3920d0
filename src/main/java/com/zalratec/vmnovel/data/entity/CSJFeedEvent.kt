package com.zalratec.vmnovel.data.entity

//穿山甲信息流广告
class CSJFeedEvent
