/*
 * Holds one chapter. book_id ties it to Books.Book.book_id, and chapter_index places it in that
 * book's chapter list.
 */
package com.zalratec.vmnovel.data.entity;

import java.io.Serializable;

/** A chapter; {@code content} comes only with the chapter-text call, and only for a chapter the user may read. */
public class ChapterBean implements Serializable {
    public int book_id;
    public int chapter_id;
    /** 0-based place in the book */
    public int chapter_index;
    public String chapter_name;
    /** 1 = paid chapter */
    public int is_pay;
    /**
     * Uses the same coin unit as Books.Book.word_coin.
     */
    public int word_coin;
    public int word_num;
    public String content;
}
