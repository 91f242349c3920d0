/*
 * The answer listing a book's chapters: BaseBean's code and message, plus the chapters in result.
 */
package com.zalratec.vmnovel.data.entity;

import java.util.List;

public class ChapterListResp extends BaseBean {
    public List<ChapterBean> result;
}
