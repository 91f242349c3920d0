/*
 * Holds one category of the classify pages. category_id uses the same ids as
 * Books.Book.category_id.
 */
package com.zalratec.vmnovel.data.entity;

import java.io.Serializable;

public class CategoryBean implements Serializable {
    public int category_id;
    public String category_name;
    /** 1 = boy, 2 = girl */
    public int gender;
    /** image name (the cover of its most read book) */
    public String cover;
    public int book_count;
}
