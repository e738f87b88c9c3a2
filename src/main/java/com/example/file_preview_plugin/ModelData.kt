/*
 * Holds the parsed modelData extra; nodeType defaults to null and nodeId to zero.
 */
package com.example.file_preview_plugin

class ModelData {
    var nodeType: Int? = null
    var extData: String? = null
    var apiJson: String? = null
    var mid: String? = ""
    var pjId: String? = ""
    var nodeId: Int = 0
    var fileId: String? = ""
    var nodeName: String? = ""
}
