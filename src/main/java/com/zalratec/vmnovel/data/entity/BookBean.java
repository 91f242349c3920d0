/*
 * Pairs a book with its chapters so the reader gets both in one Serializable object. The
 * constructor keeps both references exactly as given, nulls included.
 */
package com.zalratec.vmnovel.data.entity;

import java.io.Serializable;
import java.util.List;

/** The book the reader shows: the book and its chapter list. */
public class BookBean implements Serializable {
    public Books.Book book;
    public List<ChapterBean> chapters;

    public BookBean(Books.Book book, List<ChapterBean> chapters) {
        this.book = book;
        this.chapters = chapters;
    }
}
