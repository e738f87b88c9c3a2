/*
 * Sets a ticket grant on a body request: grant_type, the ticket passed to the constructor, and an
 * appKey.
 */
package com.dorbetec.ai.aigc.viewModel

import com.drake.net.request.BodyRequest

/**
 * 通过ticket获取token
 */
internal class GetTokenBlock(
    private val ticket:String
) : (BodyRequest) -> Unit {

    override fun invoke(request: BodyRequest) {
        request.apply {
            param("grant_type", "ticket")
            param("ticket", ticket)
            param("appKey", "YOUR_APP_KEY")
        }
    }
}
