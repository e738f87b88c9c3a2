/*
 * Stateless shared object that adds the current time in milliseconds as load to a URL request.
 */
package com.dorbetec.ai.aigc.viewModel

import com.blankj.utilcode.util.TimeUtils
import com.drake.net.request.UrlRequest

/**
 * 获取验证码时附带当前时间戳
 */
internal object LoadTimeBlock : (UrlRequest) -> Unit{
    override fun invoke(request: UrlRequest) {
        request.apply {
            param("load", TimeUtils.getNowMills())
        }
    }

}
