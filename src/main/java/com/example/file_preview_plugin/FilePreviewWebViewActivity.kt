/*
 * Shows a model preview page in a WebView and links it to native data. onCreate parses the
 * modelData extra. initWebView then wires the views, settings, client and JsBridge, and
 * loadIndexPage loads the asset page. The page reads apiJson through getModelData, and on
 * renderFinish it gets a lookToBoundingBox call built from extData and nodeType. Intercepted .bin
 * requests are matched to a per-model local file, which backs the returned response when it
 * exists, and onDestroy tears the page down.
 */
package com.example.file_preview_plugin

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.JavascriptInterface
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.c_2
import com.blankj.utilcode.util.d_2
import com.blankj.utilcode.util.e_2
import com.blankj.utilcode.util.i_2
import com.blankj.utilcode.util.q_2
import com.gyf.immersionbar.j_2
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.b_2
import java.io.FileInputStream
import java.util.Date
import m2.m_2
import m2.n_2
import m2.o_2
import o2.t_2
import o2.w_2


class FilePreviewWebViewActivity : Activity() {
    // WebView对象
    lateinit var webView: WebView

    var modelData: ModelData? = null
    /**
     * Pause length for each intercepted .bin request. It grows by 100 ms per request and wraps, so
     * the sleeps run 100, 200, up to 900, then 100 again.
     */
    var delayMillis: Long = 100

    // 暴露给JavaScript的接口类
    inner class JsBridge {
        /**
         * The page may call this from any thread, so the work is posted to the UI thread before
         * lookToBoundingBox2 uses webView.
         */
        @JavascriptInterface
        fun renderFinish() {
            // 切换到主线程中执行回调操作
            runOnUiThread {
                // 在这里执行原生代码中需要调用的操作
                lookToBoundingBox2()
            }
        }

        @JavascriptInterface
        fun getModelData(): String {
            val apiJson = modelData?.apiJson ?: ""
            println("apiJson:$apiJson")

            // Returns an empty string when modelData or its apiJson is null, so the page never
            // receives null.
            return modelData?.apiJson ?: ""
        }
    }

    private fun lookToBoundingBox2() {
        val extData = modelData?.extData ?: ""

        println("extData:" + extData)

        val nodeType = modelData?.nodeType ?: ""

        println("nodeType:$nodeType")

        // Nothing is sent when extData is missing. A null nodeType still appears in the script as
        // the bare word null.
        if (modelData != null && modelData!!.extData != null) {
            // 转义后再拼入JS字符串字面量
            val escapedExtData = modelData?.extData?.replace("\\", "\\\\")?.replace("'", "\\'")
            // Backslashes are doubled before quotes are escaped. The reverse order would also
            // double the backslash added to each quote. For example, a'b becomes a\'b inside the
            // single-quoted literal.
            webView.M(
                "javascript:lookToBoundingBox('${escapedExtData}', ${modelData?.nodeType})"
            )
        }
    }


    private fun loadIndexPage() {
        // Epoch milliseconds in the query give each load a distinct URL.
        val t = Date().time
        // 加载网页到WebView
        webView.M("file:///android_asset/model/index.html?t=$t")
    }

    /**
     *   初始化WebView视图
     */
    fun initWebView() {
        // 获取WebView实例
        webView = findViewById(R.id.web_view)
        // 返回按钮点击事件
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            // The view argument is unused, and the back icon only finishes the activity.
            onBackClicked(
                this,it
            )
        }

        // 获取标题名称
        val tvTitle: TextView = findViewById(R.id.tv_title)
        tvTitle.text = modelData?.nodeName ?: "文件预览"

        // 设置WebView
        val webSettings: t_2? = webView.settings
        webSettings?.run {
            f(t_2.a_2.SINGLE_COLUMN)
            e(true)
            c(true)
            i(true)
            g(true)
            d(true)
            b(true)
            a(true)
            h(false)

        }

        // 设置WebViewClient，处理页面加载和错误事件
        webView.setWebViewClient(object : w_2() {

            override fun i(view: WebView, request: n_2, error: m_2) {
                super.i(view, request, error)
            }


            /**
             * 拦截模型.bin资源请求，本地已有对应文件时直接返回本地文件
             * @param view
             * @param url
             */

            override fun r(view: WebView, url: String?): o_2? {
                var webResourceResponse: o_2? = null
                if (null != url) {
                    // 解析获取到的URL
                    val uriOld: String = c_2.a(url)!!
                    // Only URLs containing both http and .bin are checked. Any other request
                    // leaves the response null.
                    if ((uriOld.contains("http") && uriOld.contains(".bin"))) {
                        val fileName = d_2.b(uriOld)
                        //rootPath
                        val rootPath = i_2.b()

                        // {rootPath}/{mid}/{pjId}/model/{nodeId}/{fileId}/{fileName}
                        val filePath =
                            rootPath + "/" + modelData?.mid + "/" + modelData?.pjId + "/model/" + modelData?.nodeId + "/" + modelData?.fileId +"/"+fileName


                        // Null ids concatenate as the text null, as in
                        // root/null/p2/model/0/f9/a.bin, so such a file is found only if that
                        // folder exists.
                        val fileExists = d_2.c(filePath)
                        if (fileExists) {
                            // The stream is passed to the response and is not closed here.
                            val fileInputStream = FileInputStream(filePath)
                            webResourceResponse =
                                o_2("file/bin", "UTF-8", fileInputStream)
                            println("文件存在：${filePath}")
                        } else {
                            println("文件不存在：${fileName}")
                        }
                        // 调用sleep方法暂停线程
                        Thread.sleep(delayMillis)
                        delayMillis += 100
                        // After a 900 ms sleep the counter reaches 1000 and is reset to 100.
                        if(delayMillis >=1000){
                            delayMillis = 100
                        }

                        Log.d("fileName","${fileName}  ${q_2.b()}")
                    }
                }
                return webResourceResponse


            }
        })

        // ChromeClient adds no overrides, so b_2's behaviour applies unchanged.
        webView.setWebChromeClient(ChromeClient())

        // 将JsBridge类暴露给JavaScript
        webView.k(JsBridge(), "pms_ai_webview")
    }

    /**
     * When t() returns false, the default Activity back handling runs.
     */
    override fun onBackPressed() {
        // 如果WebView可以返回上一页，则返回；否则退出Activity
        if (webView.t()) {
            webView.G()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // setContentView must come before initWebView, whose findViewById calls need the layout.
        // initWebView must come before loadIndexPage because webView is lateinit.
        super.onCreate(savedInstanceState)
        // 设置布局文件
        setContentView(R.layout.activity_x5_webview)


        j_2.q0(this).k0(R.id.top_view).g0(R.color.color_383838).M(R.color.color_383838)
            .i0(false).j(true).E()


        // 获取modelData
        modelData = intent.getStringExtra("modelData")?.let {
            // A missing extra leaves modelData null, so the title falls back and no bounding-box
            // call is made.
            e_2.b(it, ModelData::class.java)
        }


        // 初始化WebView
        initWebView()
        // 加载默认页面
        loadIndexPage()
    }

    companion object {

        private fun onBackClicked(activity: FilePreviewWebViewActivity, it: View?) {
            activity.finish()
        }
    }


    override fun onDestroy() {
        super.onDestroy()

        // dispose() runs first, while the bridge is still registered. pms_ai_webview is the same
        // name that initWebView registers.
        webView.M(
            "javascript:dispose()"
        )
        // WebView释放内存
        webView.Q()
        webView.O("pms_ai_webview")
        webView.w()
        webView.u(true)
        webView.v()
        webView.N()
        webView.z()
    }

    class ChromeClient : b_2()
}
