package com.dorbetec.ai.aigc.data.oss

/** The body the object store posts to the callback address once the file is stored. */
class OssBackParam(file: OssSTSData.OssFileInfo) {
    val fileUuid = file.fileUuid
    val fileKey = file.fileKey
    val fileName = file.fileName
    val fileSize = file.fileSize
    val fileMd5 = file.fileMd5
}
