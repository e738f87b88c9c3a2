// Stand-in for the Net library (com.drake.net, not served here): requests built on OkHttp's own builders.
package com.drake.net.request

import com.drake.net.NetConfig
import com.drake.net.convert.NetConverter
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import kotlin.reflect.KType

enum class Method { GET, POST }

abstract class BaseRequest {
    open var httpUrl: HttpUrl.Builder = HttpUrl.Builder()
    open var method = Method.GET
    open var okHttpRequest: Request.Builder = Request.Builder()
    open var okHttpClient: OkHttpClient = NetConfig.okHttpClient

    /** A path that is not a whole address is joined to NetConfig.host. */
    fun setPath(path: String?) {
        val p = path ?: ""
        val url = if (p.startsWith("http")) p else NetConfig.host.trimEnd('/') + "/" + p.trimStart('/')
        httpUrl = url.toHttpUrl().newBuilder()
    }

    fun setGroup(id: Any?) {
        okHttpRequest.tag(Group::class.java, Group(id))
    }

    fun tag(tag: Any?) {
        okHttpRequest.tag(tag)
    }

    abstract fun param(name: String, value: Any?)

    fun setQuery(name: String, value: Any?) {
        httpUrl.setQueryParameter(name, value?.toString())
    }

    fun setHeader(name: String, value: String?) {
        if (value == null) okHttpRequest.removeHeader(name) else okHttpRequest.header(name, value)
    }

    fun addHeader(name: String, value: String?) {
        value?.let { okHttpRequest.addHeader(name, it) }
    }

    open fun body(): RequestBody? = null

    fun buildRequest(): Request = okHttpRequest.method(method.name, body()).url(httpUrl.build()).build()

    class Group(val id: Any?)
}

/** Parameters go into the query string. */
open class UrlRequest : BaseRequest() {
    override fun param(name: String, value: Any?) {
        value?.let { httpUrl.addQueryParameter(name, it.toString()) }
    }
}

/** Parameters go into a form body, or a JSON body once json() is called. */
open class BodyRequest : BaseRequest() {
    private val form = FormBody.Builder()
    private var json: JSONObject? = null

    init {
        method = Method.POST
    }

    /**
     * Every value, a File included, becomes a text form field here. The library's BodyRequest
     * sends files as multipart parts.
     */
    override fun param(name: String, value: Any?) {
        value?.let { form.add(name, it.toString()) }
    }

    fun json(vararg body: Pair<String, Any?>) {
        json = JSONObject().apply { body.forEach { put(it.first, it.second ?: JSONObject.NULL) } }
    }

    override fun body(): RequestBody =
        json?.toString()?.toRequestBody("application/json; charset=utf-8".toMediaType()) ?: form.build()
}

fun Request.Builder.setKType(type: KType): Request.Builder = tag(KType::class.java, type)

fun Request.converter(): NetConverter = tag(NetConverter::class.java) ?: NetConfig.converter
