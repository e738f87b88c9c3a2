/*
 * Sends a synchronous GET request and converts the result to PasswordEncryptionData. The steps run
 * in a fixed order: cancellation check, path and method, exception handler as the request group,
 * tag, caller block, global interceptor, target type, execution and conversion. The call blocks
 * the current thread until OkHttp returns.
 */
package com.dorbetec.ai.aigc.viewModel

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import com.drake.net.request.converter
import com.drake.net.request.setKType
import com.dorbetec.ai.aigc.data.PasswordEncryptionData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

internal suspend inline fun CoroutineScope.getPasswordEncryptionData(path: String, tag: Any? = null, noinline block : (UrlRequest.() -> Unit)? = null) : PasswordEncryptionData
{
    coroutineContext.ensureActive()
	val request = UrlRequest()
    request.setPath(path)
    request.method = Method.GET
    // The group is the scope's CoroutineExceptionHandler, or null when the context has none.
    request.setGroup(coroutineContext[CoroutineExceptionHandler])
    request.tag(tag)
	block?.invoke(request)
    NetConfig.requestInterceptor?.interceptor(request)
    request.okHttpRequest.setKType(typeOf<PasswordEncryptionData>())
    val response = request.okHttpClient.newCall(request.buildRequest()).execute()
    try {
        return response.request.converter().onConvert(typeOf<PasswordEncryptionData>().javaType, response) as PasswordEncryptionData
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        // Any other failure inside the converter is reported as a conversion error
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
