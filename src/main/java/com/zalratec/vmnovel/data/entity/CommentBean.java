/*
 * Holds one book comment with its author's display fields; score runs from 1 to 5 and create_time
 * is in seconds.
 */
package com.zalratec.vmnovel.data.entity;

import java.io.Serializable;

public class CommentBean implements Serializable {
    public int comment_id;
    public int book_id;
    public int user_id;
    public String nickname;
    public String pic;
    public String content;
    /** 1..5 */
    public int score;
    /** seconds */
    public long create_time;
}
