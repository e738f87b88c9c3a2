/*
 * A download's progress value, tagged with the model id it belongs to.
 */
package com.dorbetec.ai.aigc.data

class DownLoadProgress {
    var progress: Int? = null
    var modelId: String? = null
}
