/*
 * Compile-time string keys naming the download-success and download-progress events.
 */
package com.dorbetec.ai.aigc.data

class EventConstant {
    companion object {
        const val DOWNLOAD_SUCCESS = "DOWNLOAD_SUCCESS"
        const val DOWNLOAD_PROCESS = "DOWNLOAD_PROCESS"
    }
}
