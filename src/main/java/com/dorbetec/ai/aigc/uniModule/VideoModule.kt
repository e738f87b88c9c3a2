package com.dorbetec.ai.aigc.uniModule

import android.content.Intent

import com.alibaba.fastjson.JSONObject
import com.dorbetec.ai.aigc.ui.VideoPlayerActivity

import io.dcloud.feature.uniapp.annotation.UniJSMethod
import io.dcloud.feature.uniapp.common.UniModule

import java.io.Serializable

class VideoModule : UniModule() {

    @UniJSMethod(uiThread = true)
    fun play(options: JSONObject) {
        // The index goes in as a String under "current", and the urls array is passed whole as a
        // Serializable extra.
        mUniSDKInstance.context.startActivity(
            Intent(
                mUniSDKInstance.context,
                VideoPlayerActivity::class.java
            ).putExtra("current", options.getString("index"))
                .putExtra("urls", options.getJSONArray("urls") as Serializable)
        )
    }

}
