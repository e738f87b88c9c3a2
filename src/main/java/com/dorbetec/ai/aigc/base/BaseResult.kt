/*
 * Generic response wrapper with a nullable success flag, error message and payload.
 */
package com.dorbetec.ai.aigc.base

import kotlinx.serialization.Serializable

@Serializable
class  BaseResult<T> {
    var success: Boolean? = null
    val errorMsg: String? = null
    var data: T? = null
}
