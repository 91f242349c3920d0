/*
 * The answer listing books: BaseBean's code and message, plus the books in result.
 */
package com.zalratec.vmnovel.data.entity;

import java.util.List;

public class MultiBooksResp extends BaseBean {
    public List<Books.Book> result;
}
