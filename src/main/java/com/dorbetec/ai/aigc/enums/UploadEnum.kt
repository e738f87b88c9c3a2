package com.dorbetec.ai.aigc.enums

/** Upload providers, named as in the file center's configs. */
enum class UploadEnum(val type: String) {
    ALIYUN("ALIYUN"),
    HUAWEIYUN("HUAWEIYUN"),
    MINIO("MINIO")
}
