package com.zalratec.vmnovel.data.entity

//重制小说阅读
class RecreateReadEvent
