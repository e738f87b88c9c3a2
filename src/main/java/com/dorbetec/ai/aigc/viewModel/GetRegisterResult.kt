/*
 * Performs the registration GET request and returns the converted body as a String rather than a
 * data class. It follows the same build, intercept, execute and convert order as the other get
 * helpers, passing typeOf<String>() to both setKType and the converter.
 */
package com.dorbetec.ai.aigc.viewModel

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import com.drake.net.request.converter
import com.drake.net.request.setKType
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

internal suspend inline fun CoroutineScope.getRegisterResult(path: String, tag: Any? = null, noinline block : (UrlRequest.() -> Unit)? = null) : String
{
    coroutineContext.ensureActive()
	val request = UrlRequest()
    request.setPath(path)
    request.method = Method.GET
    request.setGroup(coroutineContext[CoroutineExceptionHandler])
    request.tag(tag)
	// A RegisterRequestBlock fits here, adding the phone number and validation number as
	// parameters.
	block?.invoke(request)
    NetConfig.requestInterceptor?.interceptor(request)
    request.okHttpRequest.setKType(typeOf<String>())
    val response = request.okHttpClient.newCall(request.buildRequest()).execute()
    try {
        // A null converter result fails the String cast and is rethrown as a ConvertException.
        return response.request.converter().onConvert(typeOf<String>().javaType, response) as String
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        // Any other failure inside the converter is reported as a conversion error
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
