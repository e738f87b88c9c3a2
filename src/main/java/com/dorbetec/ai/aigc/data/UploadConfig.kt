/*
 * Upload settings; the single-argument constructor sets only uploadType, leaving force null and
 * playTime 0.
 */
package com.dorbetec.ai.aigc.data

class UploadConfig(var uploadType: String? = null, var force: Boolean? = null, var playTime: Long?=0L) {
    constructor(type: String) : this(uploadType = type)
}
