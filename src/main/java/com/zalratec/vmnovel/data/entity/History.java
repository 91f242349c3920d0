/*
 * Its fields are boxed types (Integer, Long), so each one can be null when a record lacks it.
 */
package com.zalratec.vmnovel.data.entity;

import java.io.Serializable;

/** A reading-history record, kept on the device (HistoryManager). */
public class History implements Serializable {
    public Integer book_id;
    public String book_name;
    public String cover;
    public String author;
    public String cate_name;
    /** seconds */
    public Long read_time;
    public Integer pay_type;
}
