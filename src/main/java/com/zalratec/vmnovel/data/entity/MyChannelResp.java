/*
 * The answer for the channel editor. ChannelInfo is also the shape of SysInitBean.nav_info.
 */
package com.zalratec.vmnovel.data.entity;

import java.io.Serializable;
import java.util.List;

/** The user's channels in their order, and the channels they can still add. */
public class MyChannelResp extends BaseBean {
    public ChannelInfo result;

    public static class ChannelInfo implements Serializable {
        /**
         * The user's channels, in the user's order.
         */
        public List<ChannelBean> my_channel;
        /**
         * The channels the user can still add.
         */
        public List<ChannelBean> default_channel;
    }
}
