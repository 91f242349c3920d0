package com.zalratec.vmnovel.data.entity

/**
 * 广告刷新 更新事件
 */
class AdBeanRefreshEvent {
}
