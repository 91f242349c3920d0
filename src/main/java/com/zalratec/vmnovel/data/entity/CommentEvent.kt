/*
 * Wraps a single CommentBean in a var, so holders can replace it.
 */
package com.zalratec.vmnovel.data.entity

class CommentEvent(var comment: CommentBean)
