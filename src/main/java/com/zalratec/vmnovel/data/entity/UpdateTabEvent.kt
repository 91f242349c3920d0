package com.zalratec.vmnovel.data.entity

//书城频道页签的新顺序
class UpdateTabEvent(val channels: List<ChannelBean>)
