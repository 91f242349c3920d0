/*
 * The answer of login and register, with the login one level down, in result.login_info.
 */
package com.zalratec.vmnovel.data.entity;

import java.io.Serializable;

/** Answer of login and register. */
public class RegisterResp extends BaseBean {
    public Result result;

    public static class Result implements Serializable {
        public LoginInfo login_info;
    }
}
