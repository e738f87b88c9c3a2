/*
 * Uses kotlinx serialization; each field is an optional val defaulting to null, so a missing key
 * decodes as null.
 */
package com.dorbetec.ai.aigc.data

import kotlinx.serialization.Serializable

@Serializable
class LoginData {
    /**
     * 封号等信息
     */
    val errorMsg: String? = null

    /**
     * cas的ticket
     */
    val ticket: String? = null

    /**
     * 是否显示实名验证码
     */
    val showCheckCode: Boolean? = null
}
