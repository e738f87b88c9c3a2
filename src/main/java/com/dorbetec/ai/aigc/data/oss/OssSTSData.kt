package com.dorbetec.ai.aigc.data.oss

/** The file center's answer for an upload: where it goes and the entry made for the file. */
class OssSTSData {
    var policyInf: PolicyInf? = null
    var fileList: List<OssFileInfo>? = null

    class PolicyInf {
        var bucket: String? = null
        var endPoint: String? = null
        var accessKeyId: String? = null
        var accessKeySecret: String? = null
        var securityToken: String? = null
        var expiration: String? = null
    }

    class OssFileInfo {
        var fileUuid: String? = null
        var fileKey: String? = null
        var localPath: String? = null
        var fileName: String? = null
        var fileSize: Long? = null
        var fileMd5: String? = null
    }
}
