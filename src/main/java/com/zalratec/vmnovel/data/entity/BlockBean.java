/*
 * Describes one block. sub_block_names and sub_block_ids are "|"-joined lists of the same length,
 * paired by position: names "A|B" with ids "3|4" give A = 3 and B = 4.
 */
package com.zalratec.vmnovel.data.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A block of books: a book-city section of a channel, or a rank. Sub-blocks (the column page's tabs) come as
 * "|"-joined names and ids. {@code book_list} holds the block's first books.
 */
public class BlockBean implements Serializable {
    public int block_id;
    public String block_name;
    public String sub_block_names;
    public String sub_block_ids;
    public List<Books.Book> book_list;
    /** selected in a tab list (kept on the device only) */
    public boolean checked;
}
