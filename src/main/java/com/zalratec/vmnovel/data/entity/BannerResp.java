/*
 * The answer listing banner slides: BaseBean's code and message, plus the slides in result.
 */
package com.zalratec.vmnovel.data.entity;

import java.util.List;

public class BannerResp extends BaseBean {
    public List<BannerInfo> result;
}
