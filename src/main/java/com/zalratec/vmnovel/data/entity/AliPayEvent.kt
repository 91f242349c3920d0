package com.zalratec.vmnovel.data.entity

//支付宝支付，payUrl 为支付地址
class AliPayEvent(val payUrl: String)
