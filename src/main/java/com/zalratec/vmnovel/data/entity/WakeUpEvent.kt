package com.zalratec.vmnovel.data.entity

//唤醒事件
class WakeUpEvent
