/*
 * Returns a PhoneLoginResult from a GET request. The optional block, such as a
 * PhoneLoginRequestBlock instance, fills in parameters and headers before the global interceptor
 * runs. The response is then handed to the request's converter along with the Java type of
 * PhoneLoginResult.
 */
package com.dorbetec.ai.aigc.viewModel

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import com.drake.net.request.converter
import com.drake.net.request.setKType
import com.dorbetec.ai.aigc.data.PhoneLoginResult
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

internal suspend inline fun CoroutineScope.getPhoneLoginResult(path: String, tag: Any? = null, noinline block : (UrlRequest.() -> Unit)? = null) : PhoneLoginResult
{
    coroutineContext.ensureActive()
	val request = UrlRequest()
    request.setPath(path)
    request.method = Method.GET
    request.setGroup(coroutineContext[CoroutineExceptionHandler])
    request.tag(tag)
	// The caller block runs before the interceptor, so the interceptor can add to or override what
	// the block set.
	block?.invoke(request)
    NetConfig.requestInterceptor?.interceptor(request)
    request.okHttpRequest.setKType(typeOf<PhoneLoginResult>())
    val response = request.okHttpClient.newCall(request.buildRequest()).execute()
    try {
        // A converter result of another type fails this cast, and the resulting exception falls
        // into the Throwable branch and becomes a ConvertException.
        return response.request.converter().onConvert(typeOf<PhoneLoginResult>().javaType, response) as PhoneLoginResult
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        // Any other failure inside the converter is reported as a conversion error
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
