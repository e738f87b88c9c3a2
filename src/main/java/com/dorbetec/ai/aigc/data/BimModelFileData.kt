package com.dorbetec.ai.aigc.data

class BimModelFileData {
    /** An uploaded file as the mini program receives it. */
    class ChooseFileItem {
        var fileId: String? = null
        var fileUuid: String? = null
        var fileSize: Long? = null
        var mime: String? = null
        var filekey: String? = null
        var md5: String? = null
        var gmtFileModify: String? = null
        var fileName: String? = null
    }

    /** The upload result, sent under the caller's key. */
    class ChooseFileCallBack {
        var key: String? = null
        var list: MutableList<ChooseFileItem>? = null
    }

    /** What the mini program asks to upload: a path, or nothing to let the user pick. */
    class ChooseFileData {
        var key: String? = null
        var path: String? = null
        var value: ChooseFileValue? = null
    }

    /** limit lists the allowed extensions, e.g. ".dwg,.pdf". */
    class ChooseFileValue {
        var limit: String? = null
    }

    class DownLoadFileParams {
        var pjId: Long? = null
        var mid: String? = null
        var nodeId: Long? = null
        var nodeName: String? = null
        var fileId: String? = null
        var nodeType: Int? = null
        var extData: String? = null
    }

    class DownloadFileProgress {
        var nodeId: Long? = null
        var progress: Int? = null
        var finish: Boolean? = null
    }

    class BizDataResult {
        class BizDataItem
    }
}
