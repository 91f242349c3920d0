package com.zalratec.vmnovel.data.entity

//更新收藏状态
class UpdateBookFlagEvent
