/*
 * Serializable holder whose fields all default to null, so missing JSON keys decode as null.
 */
package com.dorbetec.ai.aigc.data

import kotlinx.serialization.Serializable

@Serializable
class PasswordEncryptionItem {
    val showCheckCode: Boolean? = null
    val a: String? = null
    val e: String? = null
    val f: String? = null
    val h: String? = null
}
