/*
 * Empty marker class with no state; instances carry only their type.
 */
package com.zalratec.vmnovel.data.entity

class ChapterErrorEvent
