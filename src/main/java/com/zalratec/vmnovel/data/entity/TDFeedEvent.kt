package com.zalratec.vmnovel.data.entity

//淘豆信息流广告
class TDFeedEvent
