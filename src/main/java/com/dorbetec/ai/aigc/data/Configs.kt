/*
 * One required UploadConfigItem per upload provider; as a data class it gets equals and copy.
 */
package com.dorbetec.ai.aigc.data

data class Configs(
    val ALIYUN: UploadConfigItem,
    val HUAWEIYUN: UploadConfigItem,
    val MINIO: UploadConfigItem
)
