package com.zalratec.vmnovel.data.entity

//换源
class ChangeSourceEvent
