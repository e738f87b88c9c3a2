/*
 * Sets the JSON body of a request to a single mFlag field holding the JPush registration ID, which
 * is looked up with the view model's Application.
 */
package com.dorbetec.ai.aigc.viewModel

import cn.jpush.android.api.JPushInterface
import com.drake.net.request.BodyRequest

internal class ReportJpushIdBlock(private val viewModel: LoginViewModel): Function1<BodyRequest, kotlin.Unit>
{
    override operator fun invoke(request: BodyRequest)
    {
        request.json("mFlag" to JPushInterface.getRegistrationID(viewModel.getApplication()))
    }
}
