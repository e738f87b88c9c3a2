/*
 * Adds the mobile number, code and app key as parameters to a phone login request, and copies a
 * value cached on disk into a header of the same name.
 */
package com.dorbetec.ai.aigc.viewModel

import com.blankj.utilcode.util.CacheDiskUtils
import com.drake.net.request.UrlRequest

internal class PhoneLoginRequestBlock(private val phone: String, private val code: String) : Function1<UrlRequest, kotlin.Unit>
{
    override operator fun invoke(request: UrlRequest)
    {
        request.param("mobile", phone)
        request.param("code", code)
        request.param("appKey", "YOUR_APP_KEY")
        val cookie = CacheDiskUtils.getInstance().getString("Site3-S-Cc")
        request.addHeader("Site3-S-Cc", cookie)

    }
}
