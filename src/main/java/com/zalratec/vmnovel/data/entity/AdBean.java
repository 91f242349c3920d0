/*
 * Holds one entry of SysInitBean.ad_list. Its jump fields match BannerInfo's, so one of the app's
 * own ads carries the same jump data as a banner slide.
 */
package com.zalratec.vmnovel.data.entity;

import java.io.Serializable;

/**
 * An ad place from the init config: {@code ad_position} is where it shows, {@code ad_source} whose ad it is
 * (AppConfig's ids, "1" = the app's own). The app's own ads jump like a banner.
 */
public class AdBean implements Serializable {
    public String ad_position;
    public String ad_source;
    public String title;
    public String image;
    public int jump_id;
    public int book_id;
    public String jump_url;
}
