/*
 * Holds one banner slide, with public fields named after the server's keys. jump_id, book_id and
 * jump_url are the values that decide where a click goes.
 */
package com.zalratec.vmnovel.data.entity;

import java.io.Serializable;

/** One banner slide; a click goes where FunUtils.bannerIntent(context, jump_id, book_id, jump_url) sends it. */
public class BannerInfo implements Serializable {
    public int banner_id;
    public int type_id;
    public String title;
    /** image name */
    public String image;
    public int jump_id;
    public int book_id;
    public String jump_url;
}
