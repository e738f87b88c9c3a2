package com.dorbetec.ai.aigc.uniModule

import android.content.Intent

import com.alibaba.fastjson.JSONObject
import com.dorbetec.ai.aigc.ui.VideoPlayerActivity

import io.dcloud.feature.uniapp.annotation.UniJSMethod
import io.dcloud.feature.uniapp.common.UniModule


class VideoModule : UniModule() {

    @UniJSMethod(uiThread = true)
    fun play(options: JSONObject) {
        // The index goes in as an Int under "current", and the urls as a String ArrayList, the forms
        // VideoPlayerActivity reads.
        mUniSDKInstance.context.startActivity(
            Intent(
                mUniSDKInstance.context,
                VideoPlayerActivity::class.java
            ).putExtra("current", options.getIntValue("index"))
                .putStringArrayListExtra("urls", ArrayList(options.getJSONArray("urls").map { it.toString() }))
        )
    }

}
