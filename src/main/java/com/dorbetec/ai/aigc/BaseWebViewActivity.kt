/*
 * Configures a Tencent X5 WebView in onCreate and tears it down in onDestroy. Before teardown it
 * asks the page to run dispose(). It also exposes the user's mid, read lazily from the disk cache.
 */
package com.dorbetec.ai.aigc

import android.os.Bundle
import com.blankj.utilcode.util.CacheDiskUtils
import com.dorbetec.ai.aigc.base.BaseActivity
import com.dorbetec.ai.aigc.data.UserData
import com.dorbetec.ai.aigc.databinding.ActivityX5WebviewBinding
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebViewClient

abstract class BaseWebViewActivity : BaseActivity<ActivityX5WebviewBinding>() {
    var time:Long = 100
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initWebView()
    }

    /**
     * Every step is null-safe on binding, so a missing binding skips the settings silently.
     */
    fun initWebView(){
        binding?.webView?.webViewClient = object : WebViewClient() {}
        binding?.webView?.webChromeClient = object : WebChromeClient() {}
        binding?.webView?.settings?.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        binding?.webView?.settings?.javaScriptEnabled = true  // 这里进行Js设置

        // Scripts on file URLs cannot reach other files or other origins.
        binding?.webView?.settings?.setAllowUniversalAccessFromFileURLs(false)
        binding?.webView?.settings?.setAllowFileAccessFromFileURLs(false)

        //设置WebView是否支持使用屏幕控件或手势进行缩放，默认是true，支持缩放
        binding?.webView?.settings?.setSupportZoom(false)
        //设置是否使用其内置的变焦机制，该机制结合屏幕缩放控件使用，默认是false，不使用内置变焦机制
        binding?.webView?.settings?.builtInZoomControls = true
        //设置此属性，可任意比例缩放。大視圖模式
        binding?.webView?.settings?.useWideViewPort = true
        //和setUseWideViewPort(true)一起解决网页自适应问题
        binding?.webView?.settings?.loadWithOverviewMode = true
        //启用DOM存储
        binding?.webView?.settings?.domStorageEnabled = true
    }

    override fun getContentViewLayoutID(): Int {
        return  R.layout.activity_x5_webview
    }

    override fun onDestroy() {
        super.onDestroy()
        // dispose() is sent twice, through JSHookAop and directly, so page cleanup may run twice.
        // Both calls come before stopLoading and destroy.
        binding?.webView?.apply {
            JSHookAop.loadUrl(this,"javascript:dispose()")
            loadUrl("javascript:dispose()")
        }
        // destroy must come last, since the view must not be used after it.
        binding?.webView?.stopLoading()
        binding?.webView?.removeJavascriptInterface("pms_ai_webview")
        binding?.webView?.clearHistory()
        binding?.webView?.clearCache(true)
        binding?.webView?.clearFormData()
        binding?.webView?.onPause();
        binding?.webView?.destroy()
    }

    /**
     * Read once on first access, so later cache changes are not seen. A missing user or mid yields
     * "", and a non-UserData entry throws ClassCastException.
     */
    val _mid:String by lazy {
        (CacheDiskUtils.getInstance().getSerializable("USER") as UserData?)?.mid?:""
    }
}
