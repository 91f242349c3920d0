/*
 * Models the user-info answer: the BaseBean envelope plus a UserInfo result, which is null until
 * set; UserInfo is Serializable.
 */
package com.zalratec.vmnovel.data.entity

import java.io.Serializable

class UserInfoResp : BaseBean() {
    var result: UserInfo? = null

    class UserInfo : Serializable {
        var user_id: Int = 0
        var user_name: String? = null
        var nickname: String? = null
        var pic: String? = null
        var is_vip: Int = 0
        /** seconds */
        var vip_expire: Long = 0
        var coin: Int = 0
    }
}
