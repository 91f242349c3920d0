package com.zalratec.vmnovel.data.entity

//检测签到情况
class CheckSignStatus
