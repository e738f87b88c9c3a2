/*
 * Read-only holder for member ids plus an uploaded file's uuid and model conversion status.
 */
package com.dorbetec.ai.aigc.data

class DrawFileUploadData {

    val currentMemberIds: List<String>? = null
    val currentMemberId: String? = null
    val data: DrawFileUploadItem? = null

    class DrawFileUploadItem {
        val fileUuid: String? = null
        val modelConvertStatus: Int? = null
    }
}
