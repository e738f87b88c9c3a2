/*
 * Shows a bundled HTML model viewer in a Tencent X5 WebView. It answers the page's `.bin` requests
 * from local files and offers the page a JavaScript bridge. `onCreate` runs `init`, which reads
 * the intent extras, registers the bridge and the request-intercepting client, and only then loads
 * the page. The page pulls the stored model JSON through `getModelData`. When the page calls
 * `renderFinish`, the activity calls back into it with `extData` and `nodeType`.
 */
package com.dorbetec.ai.aigc

import android.os.Bundle
import android.util.Log
import android.webkit.JavascriptInterface
import androidx.activity.viewModels
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.TimeUtils
import com.dorbetec.ai.aigc.room.AppDatabase
import com.dorbetec.ai.aigc.viewModel.ModelViewModel
import com.tencent.smtt.export.external.interfaces.WebResourceError
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import org.json.JSONObject
import java.io.FileInputStream

/**
 * Shows a model page from bundled assets. The page's .bin requests are answered from files under
 * the app's external files directory, keyed by _mid and fileID.
 */
class ModelWebViewActivity : BaseWebViewActivity() {
    /**
     * Passed unchanged, as a quoted string, to the page's `lookToBoundingBox`; when it is null, no
     * call is made.
     */
    var extData: String? = null
    /**
     * Set from `getIntExtra` with default 0, so after `init` it holds 0 rather than null when the
     * extra is missing.
     */
    var nodeType: Int? = null
    /**
     * Forms part of both the local `.bin` path and the database lookup key, together with `_mid`.
     */
    var fileID = ""
    private val viewModel: ModelViewModel by viewModels()
    val REQUEST_CODE = 1000

    override fun bindEventBus(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
        initData()
    }

    fun initData() {
    }

    fun init() {
        tvTitle = findViewById(R.id.tv_title)
        val title = intent.getStringExtra("title")
        if (title != null) {
            tvTitle?.text = title
        }
        val tempFileId = intent.getStringExtra("fileId")
        if (tempFileId != null) {
            fileID = tempFileId
        }
        extData = intent.getStringExtra("extData")
        nodeType = intent.getIntExtra("nodeType", 0)
        // The page calls its methods under the name `pms_ai_webview`, so that name must match the
        // script. It is registered before `loadUrl` so it is present when the page runs.
        binding?.webView?.addJavascriptInterface(OnLocalJavaScript(), "pms_ai_webview")
        binding?.webView?.webViewClient = object : WebViewClient() {
            override fun shouldInterceptRequest(view: WebView, httpUrl: String?): WebResourceResponse? {
                var webResourceResponse: WebResourceResponse? = null
                if (httpUrl != null) {
                    // Matching and file-name extraction use the decoded URL, so percent-encoded
                    // characters in the name are turned back into plain characters first.
                    val decodedUrl = EncodeUtils.urlDecode(httpUrl)
                    // Only URLs containing both "http" and ".bin" are intercepted. Every other
                    // request returns null and loads normally.
                    if (decodedUrl.contains("http") && decodedUrl.contains(".bin")) {
                        val fileName = FileUtils.getFileName(decodedUrl)
                        // Example: <external files>/model/<_mid>/<fileID>/part.bin. With no
                        // "fileId" extra, fileID stays empty and that segment is blank.
                        val filePath = PathUtils.getExternalAppFilesPath() + "/model/${_mid}/${fileID}/$fileName"
                        if (FileUtils.isFileExists(filePath)) {
                            val fileInputStream = FileInputStream(filePath)
                            // The opened stream is handed to the WebView as the response body.
                            webResourceResponse = WebResourceResponse("file/bin", "UTF-8", fileInputStream)

                            println("文件存在：$filePath")
                        } else {
                            // The response stays null here, so the WebView fetches the URL itself.
                            println("文件不存在：$fileName")
                        }
                        // Throttle .bin loads with a delay stepping from 100 ms up to 900 ms, then wrapping back
                        Thread.sleep(time)
                        // The counter carries over between requests, so each request's delay
                        // depends on how many `.bin` loads came before it.
                        time += 100
                        if (time >= 1000) {
                            time = 100
                        }
                        Log.d("fileName", fileName + "  " + TimeUtils.getNowString())
                    }
                }
                return webResourceResponse
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)

            }

        }
        // The millisecond timestamp gives each launch a different page URL.
        binding?.webView?.loadUrl("file:///android_asset/model/index.html?t=${TimeUtils.getNowMills()}")
    }


    /**
     * `JSONObject.quote` turns `extData` into an escaped JavaScript string literal, and `nodeType`
     * is inlined as a number. For example, extData `abc` and nodeType 2 produce
     * `lookToBoundingBox("abc", 2)`.
     */
    private fun setModelData() {
        if (extData != null) {
            val script = "lookToBoundingBox(${JSONObject.quote(extData)}, $nodeType)"
            binding?.webView?.evaluateJavascript(script, null)
        }
    }

    inner class OnLocalJavaScript {
        @JavascriptInterface
        fun getModelData(): String {
            val queryModel = AppDatabase.getInstance(this@ModelWebViewActivity).tbModelDao().getModel(_mid, fileID)
            // Returns an empty string when no row matches the (`_mid`, `fileID`) pair, or when the
            // row's `apiJson` is null.
            return queryModel?.apiJson ?: ""
        }

        @JavascriptInterface
        fun renderFinish() {
            // `evaluateJavascript` is posted to the UI thread rather than called from the bridge
            // callback.
            runOnUiThread {
                setModelData()
            }
        }
    }
}
