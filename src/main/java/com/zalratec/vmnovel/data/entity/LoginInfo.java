/*
 * Holds the logged-in user. is_vip and vip_expire (seconds) describe the membership.
 */
package com.zalratec.vmnovel.data.entity;

import java.io.Serializable;

/** The login the server hands out; {@code token} goes with every later request. */
public class LoginInfo implements Serializable {
    public int user_id;
    public String user_name;
    public String nickname;
    public String pic;
    public String token;
    public int is_vip;
    /** seconds */
    public long vip_expire;
}
