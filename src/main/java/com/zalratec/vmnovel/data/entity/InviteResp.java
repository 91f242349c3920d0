/*
 * Holds the user's invite code, its share link, and the results the code has earned so far.
 */
package com.zalratec.vmnovel.data.entity;

import java.io.Serializable;

public class InviteResp extends BaseBean {
    public InviteInfo result;

    public static class InviteInfo implements Serializable {
        public String invite_code;
        public String share_url;
        /** users registered with the code */
        public int invite_num;
        /** VIP days the invitations earned */
        public int vip_day;
    }
}
