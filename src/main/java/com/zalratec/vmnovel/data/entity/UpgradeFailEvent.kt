/*
 * No fields or methods; any instance equals another in content.
 */
package com.zalratec.vmnovel.data.entity

class UpgradeFailEvent
