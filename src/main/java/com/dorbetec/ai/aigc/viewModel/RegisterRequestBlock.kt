/*
 * Supplies the phone number and validation code as registration parameters; unlike the login
 * blocks, it adds no app key.
 */
package com.dorbetec.ai.aigc.viewModel

import com.drake.net.request.UrlRequest

internal class RegisterRequestBlock(private val phone: String, private val code: String) :
    Function1<UrlRequest, kotlin.Unit> {
    override operator fun invoke(request: UrlRequest) {
        request.param("reg_account", phone)
        request.param("valid_no", code)
    }
}
