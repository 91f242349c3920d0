/*
 * Marker class without members; instances are distinguished solely by their type.
 */
package com.zalratec.vmnovel.data.entity

class TokenFailedEvent
