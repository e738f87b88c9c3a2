/*
 * Request block for sending a phone code. It adds the mobile number and type 1, and adds the image
 * code plus a cached header only when imgCodeVisible is true.
 */
package com.dorbetec.ai.aigc.viewModel

import com.blankj.utilcode.util.CacheDiskUtils
import com.drake.net.request.UrlRequest

internal class SendCodeRequestBlock(
    val phone: String,
    val imgCodeVisible: Boolean?,
    val imgCode: String
): (UrlRequest) -> Unit {
    override fun invoke(request: UrlRequest) {
        request.apply {
            param("mobile", phone)
            param("type", 1)
            // A null value is treated like false.
            if (imgCodeVisible == true) {
                param("checkCode", imgCode)
                val site3Cc: String = CacheDiskUtils.getInstance().getString("Site3-S-Cc")
                request.addHeader("Site3-S-Cc", site3Cc)
            }
        }
    }
}
