package com.zalratec.vmnovel.data.entity

//重置小说阅读
class ChapterRefreshEvent
