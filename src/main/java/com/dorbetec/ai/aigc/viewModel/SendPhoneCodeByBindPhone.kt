/*
 * Asks the server to send a code for binding a phone, passing a header value from the disk cache,
 * and reports the outcome in a toast.
 */
package com.dorbetec.ai.aigc.viewModel

import com.blankj.utilcode.util.CacheDiskUtils
import com.blankj.utilcode.util.ToastUtils
import com.dorbetec.ai.aigc.base.RetrofitClient

suspend fun LoginViewModel.sendPhoneCodeByBindPhone(phone: String, imgCode: String) {
    val site3Cc: String = CacheDiskUtils.getInstance().getString("site3-c-cc")
    val result = RetrofitClient.instance.sendPhoneCodeByBindPhone(phone, imgCode, 1, site3Cc)
    // Setting value on LiveData requires the main thread, so this must be called from it.
    if (result.success == true) {
        sendCodeLiveData.value = 2
        ToastUtils.showLong("验证码发送成功")
    } else {
        ToastUtils.showLong(result.errorMsg)
    }
}
