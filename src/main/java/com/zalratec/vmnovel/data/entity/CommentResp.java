/*
 * The answer carrying a single comment in result, along with BaseBean's code and message.
 */
package com.zalratec.vmnovel.data.entity;

public class CommentResp extends BaseBean {
    public CommentBean result;
}
