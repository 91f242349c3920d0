/*
 * The answer carrying a single book in result, along with BaseBean's code and message.
 */
package com.zalratec.vmnovel.data.entity;

public class BookResp extends BaseBean {
    public Books.Book result;
}
