package com.dorbetec.ai.aigc.data.oss

/** The callback address's answer; "OK" means the file was recorded. */
class OssUploadServerResult {
    var status: String? = null
}
