/*
 * Writes the mail id, phone code and phone number into a body request under the server's field
 * names, and adds two headers.
 */
package com.dorbetec.ai.aigc.viewModel

import com.blankj.utilcode.util.CacheDiskUtils
import com.drake.net.request.BodyRequest

/**
 * 绑定手机时校验手机验证码
 * @property mid String
 * @property phoneCode String
 * @property phone String
 */
internal class BindPhoneCheckBlock(
    private val mid:String,
    private val phoneCode:String,
    private val phone:String
) : (BodyRequest) -> Unit {
    override fun invoke(request: BodyRequest) {
        request.apply {
            param("mails", mid)
            param("valid_no", phoneCode)
            param("reg_account", phone)
            // The site3-c-cc header is read from the disk cache under the same key, so whatever
            // value was cached there earlier is sent.
            addHeader("site3-c-cc", CacheDiskUtils.getInstance().getString("site3-c-cc"))
            addHeader("api-gateway-feature-wrap", "false")
        }
    }
}
