/*
 * Holds a nullable list of result files, each a URI with a result type.
 */
package com.dorbetec.ai.aigc.data

class FileData {
    var resultFiles: List<FileItem>? = null
}
