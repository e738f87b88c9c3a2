/*
 * Receives VIEW intents for a file, resolves the URI to a file path, and routes the file by login
 * and mini-program state. With no stored access token, it opens login and passes the path along.
 * Otherwise it either starts the model flow with the path, or, if the mini program is already
 * running, sends it an upload event. The activity finishes itself after handling any VIEW intent.
 */
package com.dorbetec.ai.aigc

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.CacheDiskUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils
import com.dorbetec.ai.aigc.base.AppApplication
import com.dorbetec.ai.aigc.data.UniSendMessage
import com.dorbetec.ai.aigc.util.ModelUtil
import com.dorbetec.ai.aigc.util.UriUtil
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

class OpenShareFileActivity : AppCompatActivity(){
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent lets `init`, which reads `intent`, handle the new one
        // instead of the intent that first launched the activity.
        setIntent(intent)
        init()
    }

    fun init(){
        handleIntent(intent)
    }

    private fun handleIntent(intent: Intent) {
        // Intents with any other action are ignored, and the activity is not finished.
        if (Intent.ACTION_VIEW == intent.action) {
            val fileUri: Uri? = intent.data
            if (fileUri != null){
                val fileAbsolutePath = UriUtil.getFilePathFromUri(this,fileUri)
                if (fileAbsolutePath!=null){
                    // A missing or empty token both count as logged out.
                    if (ObjectUtils.isEmpty(CacheDiskUtils.getInstance().getString("AccessToken"))){
                        val intent = Intent(this,LoginActivity::class.java)
                        intent.putExtra("shareUrl",fileAbsolutePath)
                        startActivity(intent)
                    }else{
                        val mp = AppApplication.UniMP.mp
                        // A null handle and a stopped mini program both take the launch path.
                        if(!(mp != null && mp.isRuning)){
                            ModelUtil.openModel(this,null,null,false,"shareFilePath="+fileAbsolutePath,"cache")
                        }else{
                            val uniSendMessage = UniSendMessage()
                            uniSendMessage.path=fileAbsolutePath
                            val jsonStr = GsonUtils.toJson(uniSendMessage)
                            // `URLEncoder` turns spaces into "+", and the replace changes them to
                            // "%20". A literal "+" has already become "%2B", so only spaces are
                            // affected. For example, "a b" becomes "a%20b".
                            AppApplication.UniMP.mp?.sendUniMPEvent("goUploadShareBimFile",URLEncoder.encode(jsonStr, StandardCharsets.UTF_8.toString()).replace("+","%20"))
                        }
                    }
                }else{
                    ToastUtils.showLong("无法获取文件路径")
                }
            }
            // Reached for every VIEW intent, including one with no data URI.
            finish()
        }
    }
}
