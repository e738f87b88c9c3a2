/*
 * Nests result, then a jsons list, whose items each give a result type, URI and web URL.
 */
package com.dorbetec.ai.aigc.data

class FileModelData {

    var result: FileModelJson? = null

    class FileModelJson {
        var jsons: List<FileModelItem>? = null
    }

    class FileModelItem {
        var resultType: Int? = null
        var URI: String? = null
        var webUrl: String? = null
    }
}
