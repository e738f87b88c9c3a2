package com.dorbetec.ai.aigc.widge

import android.content.Context
import android.util.AttributeSet
import com.dorbetec.ai.aigc.R
import com.dorbetec.ai.aigc.data.SwitchVideoModel
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

/** The player with the app's own controls (sample_video); it plays the first of the given videos. */
class SampleVideo @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    StandardGSYVideoPlayer(context, attrs) {

    override fun getLayoutId(): Int = R.layout.sample_video

    fun setUp(models: List<SwitchVideoModel>, cacheWithPlay: Boolean, title: String): Boolean =
        setUp(models.first().url, cacheWithPlay, title)
}
