/*
 * Streams a chat answer from the assistant's conversation endpoint to JavaScript as server-sent
 * events. request maps the JS options into a ChartRequest and updates the cached Organization. It
 * then POSTs the request as JSON with an "at-db-id" header and opens an OkHttp event source. The
 * listener turns each stage into an SseData tagged onOpen, onEvent, onFailure or onClosed and
 * sends it as JSON through the kept-alive callback. The open source is kept in event so that
 * cancel can stop the stream from JavaScript.
 */
package com.dorbetec.ai.aigc.uniModule

import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.CacheDiskUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.dorbetec.ai.aigc.base.RetrofitClient
import com.dorbetec.ai.aigc.data.ChartRequest
import com.dorbetec.ai.aigc.data.ChatRequestParams
import com.dorbetec.ai.aigc.data.Organization
import com.dorbetec.ai.aigc.data.SseData
import com.dorbetec.ai.aigc.data.TagParams

import io.dcloud.feature.uniapp.annotation.UniJSMethod
import io.dcloud.feature.uniapp.bridge.UniJSCallback
import io.dcloud.feature.uniapp.common.UniModule

import java.util.ArrayList

import okhttp3.CacheControl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.internal.sse.RealEventSource
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener

class SseModule : UniModule() {

    /**
     * Holds only the latest stream; each request call overwrites it, so cancel reaches the most
     * recent one.
     */
    var event:RealEventSource? = null

    @UniJSMethod(uiThread = true)
    fun request(options: JSONObject, callback: UniJSCallback?) {
        try {
            val params = options.getJSONObject("params")
            // Tags arrive as a JSON string and are parsed with Gson into TagParams further down.
            val tags = options.getString("tags")
            val json = GsonUtils.toJson(options)
            println(json)

            // Each element is converted to its string form; an absent key leaves subItems null,
            // and an empty array gives an empty list.
            val mSubItems = options.getJSONArray("subItems")

            var subItems :List<String>? = null
            if (mSubItems != null) {
                subItems = ArrayList<String>()
                for (i in 0 until mSubItems.size) {
                    val subItem: String = mSubItems.getString(i)
                    subItems.add(subItem)
                }
            }

            var chatRequestParams:ChatRequestParams? = null
            if (params != null) {
                chatRequestParams = ChatRequestParams()
                chatRequestParams.bizId = params.getString("bizId")
                // getIntValue gives 0 when "bizType" is missing; the same holds for deepThink and
                // imageReduce below.
                chatRequestParams.bizType = params.getIntValue("bizType")
                chatRequestParams.fileId = params.getString("fileId")
            }

            var tagParams:TagParams? = null
            if (tags != null) {
                tagParams = GsonUtils.fromJson(tags, TagParams::class.java)
            }


            val chatRequest = ChartRequest()
            chatRequest.content = options.getString("content")
            chatRequest.region = options.getString("region")
            chatRequest.history_question = options.getString("history_question")
            chatRequest.dialogType = options.getString("dialogType")
            chatRequest.deepThink = options.getIntValue("deepThink")
            chatRequest.imageReduce = options.getIntValue("imageReduce")
            // Optional parts are only assigned when present, so ChartRequest keeps its own
            // defaults otherwise.
            if (chatRequestParams != null) {
                chatRequest.params = chatRequestParams
            }
            if (tagParams != null) {
                chatRequest.tags = tagParams
            }

            if (subItems != null) {
                chatRequest.subItems = subItems
            }

            // header() takes a non-null value, so a missing "id" ends in the catch below, which
            // sends a failure event.
            val atDbId = options.getString("id")
            //保存公司和项目到缓存
            CacheDiskUtils.getInstance().getSerializable("Organization")?.let { org ->
                (org as Organization).apply {
                    companyId = options.getString("coId")
                    projectId = options.getString("pjId")
                }
                CacheDiskUtils.getInstance().put("Organization", org)
            }

            // 设置禁用缓存
            val cacheControl = CacheControl.Builder()
                .noCache()
                .build()

            // Gson writes the field names of ChartRequest as they are, e.g. history_question.
            val jsonData = GsonUtils.toJson(chatRequest)
            val requestBody = jsonData.toRequestBody("application/json; charset=utf-8".toMediaType())

            //构建请求对象
            println(jsonData)
            // The base URL comes from the disk cache with a fallback default; its trailing slash is
            // dropped, as the path is appended with its own leading slash.
            val request = Request.Builder()
                .url(CacheDiskUtils.getInstance()?.getString("BASE_URL", "https://ai-assistant.example/")?.removeSuffix("/") + "/api-gateway/technical-assistant/api/chat/conversation")
                .post(requestBody)
                .header("at-db-id", atDbId)
                .header("Accept", "text/event-stream")
                .cacheControl(cacheControl) // 设置请求缓存策略
                .build()

            // Set from the "response-dialog-id" header when the stream opens, and read by every
            // later event.
            var dId : String? = null

            //创建 EventSource 监听器
            LogUtils.e("Init SSE")
            val listener = object : EventSourceListener() {
                private var callStartNanos: Long = 0L

                override fun onOpen(eventSource: EventSource, response: Response) {
                    LogUtils.e("Connected to server")
                    // The onOpen event is sent before dId is read, so it carries no dialogId; the
                    // events after it do.
                    eventCallBack(callback, SseData().apply { event = "onOpen" })
                    dId = response.header("response-dialog-id")
                }

                override fun onEvent(
                    eventSource: EventSource,
                    id: String?,
                    type: String?,
                    result: String
                ) {
                    // Only a leading "data:" and a trailing literal "/n/n" text are removed, so the
                    // answer's own text stays whole.
                    val data = result.removePrefix("data:")
                        .removeSuffix("/n/n") // 数据块
                    // One event is sent per received chunk; no joining of chunks happens here.
                    val response = SseData().apply {
                        event = "onEvent"
                        dialogId = dId
                        this.data = data
                    }
                    eventCallBack(callback, response)
                }

                override fun onFailure(
                    eventSource: EventSource,
                    t: Throwable?,
                    response: Response?
                ) {
                    // The body can be read only once; with no response at all, as on a connection
                    // error, errorBody is null.
                    val errorBody = response?.body?.string() // 错误详情
                    LogUtils.e("SSE Error", errorBody)
                    if (errorBody != null && errorBody.isNotEmpty()) {
                        // The error body is expected to be a JSON object with status, errorCode
                        // and errorMsg; any other body, such as an HTML error page, leaves them null.
                        val jsonObject = try { JSONObject.parseObject(errorBody) } catch (e: Exception) { null }
                        eventCallBack(callback, SseData().apply {
                            event = "onFailure"
                            dialogId = dId
                            status = jsonObject?.getString("status")
                            errorCode = jsonObject?.getString("errorCode")
                            errorMsg = jsonObject?.getString("errorMsg")
                        })
                    } else {
                        // Without a body only the event name and dialogId are sent; dId is still
                        // null if the stream never opened.
                        eventCallBack(callback, SseData().apply {
                            event = "onFailure"
                            dialogId = dId
                        })
                    }
                }

                override fun onClosed(eventSource: EventSource) {
                    // Sent when the server ends the stream.
                    eventCallBack(callback, SseData().apply { event = "onClosed" })
                }

                private fun printEvent(msg: String) {
                    // Prints the seconds since the last "callStart" message; e.g. 1,500,000,000 ns
                    // elapsed prints 1.500.
                    val now = System.nanoTime()
                    if (msg == "callStart") {
                        callStartNanos = now
                    }
                    val elapsedNanos = now - callStartNanos
                    System.out.printf("=====> %.3f %s%n", elapsedNanos / 1000000000.0, msg)
                }
            }

            // 创建 EventSource
            event = RealEventSource(request, listener)
            // connect enqueues the call on clientSse, so request returns at once and the listener
            // methods run later on OkHttp's threads.
            event?.connect(RetrofitClient.clientSse)
        } catch (e: Exception) {
            LogUtils.e(e)
            // Errors while building the request, such as a missing id, reach JavaScript as an
            // onFailure without a dialogId.
            eventCallBack(callback, SseData().apply { event = "onFailure" })
        }
    }

    @UniJSMethod(uiThread = false)
    fun cancel() {
        // Does nothing when no stream was ever started.
        event?.cancel()
    }

    /**
     * invokeAndKeepAlive lets the same JS callback be called again for every event; a null
     * callback drops the event.
     */
    fun eventCallBack(callback: UniJSCallback?, sseData: SseData) {
        if (callback != null) {
            callback.invokeAndKeepAlive(GsonUtils.toJson(sseData))
        }
    }

}
