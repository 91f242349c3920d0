package com.zalratec.vmnovel.data.entity

//侧边栏隐私
class PrivateEvent
