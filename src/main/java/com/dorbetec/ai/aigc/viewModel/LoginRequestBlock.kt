/*
 * Fills a login request with the account, password and app key, and adds a check code only when
 * one was given.
 */
package com.dorbetec.ai.aigc.viewModel

import com.drake.net.request.UrlRequest

internal class LoginRequestBlock(private val account: String,
                                 private val pwd: String,
                                 private val code: String?) : Function1<UrlRequest, kotlin.Unit>
{
    override operator fun invoke(request: UrlRequest)
    {
        request.param("userName", account)
        request.param("password", pwd)
        request.param("appKey", "YOUR_APP_KEY")
        // Null and empty codes are both skipped, so checkCode is never sent empty.
        if (!code.isNullOrEmpty())
        {
            request.param("checkCode", code)
        }
    }
}
