package com.zalratec.vmnovel.data.entity

//重置排行榜列表
class RankChangeEvent
