/*
 * Holds the init config that XsApp keeps in memory. nav_info reuses MyChannelResp.ChannelInfo, so
 * the book-city channels have the same shape as the channel editor's answer.
 */
package com.zalratec.vmnovel.data.entity;

import java.io.Serializable;
import java.util.List;

/** The init config (XsApp.sysInitBean): settings, the layout choices, the book-city channels and the ad places. */
public class SysInitBean implements Serializable {
    public SysConf sys_conf;
    public MyChannelResp.ChannelInfo nav_info;
    public List<AdBean> ad_list;

    public static class SysConf implements Serializable {
        /** customer-service QQ, "0" = none */
        public String qq_valid_number;
        /** seconds of reading before the reader's ad */
        public int read_start_ad_time;
        /** seconds in the background before the splash ad shows again */
        public int show_ad_time;
        /**
         * A setting passed through from the server as a plain int.
         */
        public int app_pay_type;
        /** layout choices ("1".."10"), read through FunUtils.tmp_* */
        public String tmp_home_tab;
        public String tmp_book_city;
        public String tmp_book_rack;
        public String tmp_classify;
        public String tmp_rank;
        public String tmp_detail;
        public String tmp_vip;
    }
}
