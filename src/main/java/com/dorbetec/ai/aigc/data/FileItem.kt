/*
 * One result file: its URI string and an integer result type.
 */
package com.dorbetec.ai.aigc.data

class FileItem {
    var fileUri: String? = null
    var resultType: Int? = null
}
