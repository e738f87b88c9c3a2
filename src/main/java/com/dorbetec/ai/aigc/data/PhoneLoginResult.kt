/*
 * Serializable login response whose fields default to null when keys are absent.
 */
package com.dorbetec.ai.aigc.data

import kotlinx.serialization.Serializable

@Serializable
class PhoneLoginResult {
    val result: String? = null
    /**
     * Only mutable field, so callers can change it after decoding.
     */
    var success: Boolean? = null
    val errorMsg: String? = null
    val errorCode: String? = null

    @Serializable
    class PhoneLoginItem {
        val result: String? = null
    }
}
