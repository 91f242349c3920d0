/*
 * The answer listing comments: BaseBean's code and message, plus the comments in result.
 */
package com.zalratec.vmnovel.data.entity;

import java.util.List;

public class CommentListResp extends BaseBean {
    public List<CommentBean> result;
}
