/*
 * Screen that shows a page in the inherited web view: it reads a title and a URL from the
 * launching Intent, sets the title text and loads the URL once during onCreate.
 */
package com.dorbetec.ai.aigc

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.activity.viewModels
import com.dorbetec.ai.aigc.viewModel.ModelViewModel
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop

class X5WebViewActivity : BaseWebViewActivity() {

    private val viewModel: ModelViewModel by viewModels()
    var url = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    fun init() {
        intent.getStringExtra("title")?.let { findViewById<TextView>(R.id.tv_title)?.text = it }
        intent.getStringExtra("url")?.let {
            url = it
        }
        // Runs only when the base class has a binding with a web view; otherwise nothing is
        // loaded.
        binding?.webView?.let {
            JSHookAop.loadUrl(it, url)
            it.loadUrl(url)
        }
    }

    override fun bindEventBus(): Boolean {
        return false
    }

}
