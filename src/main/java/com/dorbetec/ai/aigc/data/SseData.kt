/*
 * Unannotated mutable holder whose fields all start null and are set individually.
 */
package com.dorbetec.ai.aigc.data

class SseData {
    var event: String? = null
    var status: String? = null
    var dialogId: String? = null
    var data: String? = null
    var errorMsg: String? = null
    var errorCode: String? = null
}
