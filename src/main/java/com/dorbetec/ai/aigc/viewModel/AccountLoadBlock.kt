/*
 * Adds the account as userName, and the current time in milliseconds as load, to a URL request
 * before it is sent.
 */
package com.dorbetec.ai.aigc.viewModel

import com.blankj.utilcode.util.TimeUtils
import com.drake.net.request.UrlRequest

/**
 * 密码错误后获取验证码的请求参数
 * @property account String
 */
internal class AccountLoadBlock(
    private val account: String
) : (UrlRequest) -> Unit {
    override fun invoke(request: UrlRequest) {
        request.apply {
            param("load", TimeUtils.getNowMills())
            param("userName", account)
        }
    }
}
