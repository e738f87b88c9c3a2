/*
 * Immutable holder of four required strings, compared by value as a data class.
 */
package com.dorbetec.ai.aigc.data

data  class UploadConfigItem(
    val bucket: String,
    val callBackUrl: String,
    val endPoint: String,
    val provider: String
)
