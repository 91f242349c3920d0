package com.zalratec.vmnovel.data.entity

//美数事件
class MADEvent
