/*
 * Holds no data, so only its type tells instances apart.
 */
package com.zalratec.vmnovel.data.entity

class RefreshCoinEvent
