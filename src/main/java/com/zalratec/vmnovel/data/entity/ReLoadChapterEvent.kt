/*
 * Stateless class with no members; every instance is interchangeable with another.
 */
package com.zalratec.vmnovel.data.entity

class ReLoadChapterEvent
