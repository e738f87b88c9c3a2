/*
 * Immutable pairing of a Configs value with the name of its default configuration.
 */
package com.dorbetec.ai.aigc.data

data class UploadConfigData(
    val configs: Configs,
    val defaultConfigName: String
)
