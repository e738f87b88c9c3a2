/*
 * Optional business type, business id and file id for a chat request.
 */
package com.dorbetec.ai.aigc.data

class ChatRequestParams {
    var bizType: Int? = null
    var bizId: String? = null
    var fileId: String? = null
}
