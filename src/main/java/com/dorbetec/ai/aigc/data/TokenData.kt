/*
 * Token response model for kotlinx serialization: a nullable data item carries token type, access
 * and refresh tokens, alongside a separate login-time record.
 */
package com.dorbetec.ai.aigc.data

import kotlinx.serialization.Serializable

@Serializable
class TokenData {
    val data: TokenItem? = null

    @Serializable
    class TokenItem {
        val tokenType: String? = null
        val accessToken: String? = null
        val refreshToken: String? = null
    }

    @Serializable
    class TokenInfo : java.io.Serializable {
        val loginTime: Long? = null
        val refresh_token: String? = null
    }
}
