/*
 * Download states of a model, each carrying its integer code.
 */
package com.dorbetec.ai.aigc.enums

enum class ModelDownloadStatus(val status: Int) {
    WAIT(0),
    SUCEESS(1),
    FAIL(2)
}
