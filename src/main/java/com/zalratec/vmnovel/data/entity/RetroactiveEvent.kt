/*
 * Empty class; creating one needs no arguments and carries no payload.
 */
package com.zalratec.vmnovel.data.entity

class RetroactiveEvent
