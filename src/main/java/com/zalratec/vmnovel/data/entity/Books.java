/*
 * Books itself declares no fields and only nests Book, so the entities and screens refer to a book
 * as Books.Book.
 */
package com.zalratec.vmnovel.data.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Holder of {@link Book}, the book as the server sends it. Bindings and view models read its fields directly
 * (book.book_cover, book.book_tags[0], ...), and a Bundle carries it (Serializable).
 */
public class Books implements Serializable {

    public static class Book implements Serializable {
        /**
         * The key that ChapterBean, CommentBean and History also use in their own book_id fields.
         */
        public int book_id;
        public String book_name;
        public String book_cover;
        public String book_brief;
        public String author_name;
        /**
         * Uses the same id as CategoryBean.category_id.
         */
        public int category_id;
        public String category_name;
        /** score, shown as text ("評分：9.1") */
        public String book_level;
        public List<String> book_tags;
        /** 0 = free book, 1 = a book with paid chapters */
        public int pay_type;
        /** 1 = finished, 0 = ongoing */
        public int book_is_action;
        public int is_recommend;
        /** 1 = the shelf copy is behind the server (new chapters) */
        public int has_new;
        /** 1 = audio book */
        public int is_player;
        public long book_read_num;
        public int book_word_num;
        /** seconds */
        public long update_time;
        /**
         * chapter_index is 0-based, so in a book with chapter_count 10 the last chapter has index
         * 9.
         */
        public int chapter_count;
        public String chapter_new_name;
        /** price of one paid chapter, in coins */
        public int word_coin;
        /** place in a ranked list ("1", "2", ...), set by the list that shows it */
        public String index;
    }
}
