/*
 * Holds one book-city channel, the element type of both lists in MyChannelResp.ChannelInfo.
 */
package com.zalratec.vmnovel.data.entity;

import java.io.Serializable;

public class ChannelBean implements Serializable {
    public int channel_id;
    public String channel_name;
    /** 1 = audio-book channel */
    public int is_audio;
}
