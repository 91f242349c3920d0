/*
 * The answer carrying the free-reading end time, in the same seconds unit that XsApp.freeExpire
 * holds.
 */
package com.zalratec.vmnovel.data.entity;

import java.io.Serializable;

public class FreeTimeResp extends BaseBean {
    public FreeTime result;

    public static class FreeTime implements Serializable {
        /** seconds: end of the user's free reading time */
        public long free_expire;
    }
}
