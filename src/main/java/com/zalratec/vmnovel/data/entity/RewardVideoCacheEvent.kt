package com.zalratec.vmnovel.data.entity

//激励视频已缓存，adPosition 为广告位
class RewardVideoCacheEvent(val adPosition: String)
