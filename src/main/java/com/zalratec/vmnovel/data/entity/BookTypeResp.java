/*
 * The answer for one page of a block, which names its block, so a paged list can check which block
 * and page a reply belongs to.
 */
package com.zalratec.vmnovel.data.entity;

import java.io.Serializable;
import java.util.List;

/** One page of a block's books. */
public class BookTypeResp extends BaseBean {
    public BookType result;

    public static class BookType implements Serializable {
        public int block_id;
        public String block_name;
        public int page;
        public List<Books.Book> book_list;
    }
}
