/*
 * Wraps an optional PasswordEncryptionItem, readable anywhere but assignable only inside the
 * class.
 */
package com.dorbetec.ai.aigc.data

import kotlinx.serialization.Serializable

@Serializable
class PasswordEncryptionData{
    var data: PasswordEncryptionItem? = null
        private set
}
