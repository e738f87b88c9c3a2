package com.dorbetec.ai.aigc.data

/** A file shared from another app, sent to the running mini program. */
class UniSendMessage {
    var path: String? = null
}
