/*
 * Same wrapper as BaseResult, but without a payload.
 */
package com.dorbetec.ai.aigc.base

import kotlinx.serialization.Serializable

@Serializable
class BaseResultData {
    val success: Boolean? = null // 是否成功
    val errorMsg: String? = null  // 错误信息
}
