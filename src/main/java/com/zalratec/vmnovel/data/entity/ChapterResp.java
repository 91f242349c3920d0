/*
 * The answer carrying a single chapter in result, along with BaseBean's code and message.
 */
package com.zalratec.vmnovel.data.entity;

public class ChapterResp extends BaseBean {
    public ChapterBean result;
}
