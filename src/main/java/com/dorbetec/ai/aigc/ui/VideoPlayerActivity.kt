/*
 * Plays a list of video URLs passed in the intent, starting at the index in the "current" extra
 * and moving to the next URL each time a clip finishes. onCreate chooses the Exo2 player manager,
 * then init sets up the first clip, orientation handling, the completion callback and the buttons.
 * Playback starts at once, or, when the TRANSITION extra is true, only after the shared-element
 * enter transition ends. Back first leaves fullscreen when in landscape. Otherwise it clears the
 * callback, releases every player and finishes, either through the normal back path or after a 500
 * ms delay with a fade.
 */
package com.dorbetec.ai.aigc.ui

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler
import android.transition.Transition
import android.view.View

import androidx.appcompat.R
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat

import com.dorbetec.ai.aigc.data.SwitchVideoModel
import com.dorbetec.ai.aigc.databinding.ActivityPlayBinding
import com.dorbetec.ai.aigc.listener.OnTransitionListener
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import com.shuyu.gsyvideoplayer.utils.OrientationUtils

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager

class VideoPlayerActivity : AppCompatActivity() {

    private var binding: ActivityPlayBinding? = null

    /**
     * Transition name given to the player view so that a shared element from the calling screen
     * can animate into it.
     */
    val IMG_TRANSITION = "IMG_TRANSITION"
    /**
     * Intent extra key; when true, the activity was opened with a shared-element transition and
     * holds playback until that transition ends.
     */
    val TRANSITION = "TRANSITION"

    var orientationUtils: OrientationUtils? = null
    private var isTransition: Boolean = false
    private var transition: Transition? = null

    /**
     * Position in videoUrls of the clip now loaded; onAutoComplete moves it forward.
     */
    var currentIndex = 0
    var videoUrls : MutableList<String> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPlayBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        isTransition = intent.getBooleanExtra(TRANSITION, false)
        // The player manager is chosen before init sets up and starts any clip.
        PlayerFactory.setPlayManager(Exo2PlayerManager::class.java)
        init()
    }

    private fun init() {
        currentIndex = intent.getIntExtra("current",0)
        videoUrls = intent.getStringArrayListExtra("urls")?.toMutableList() ?: ArrayList()
        // When "current" is out of range, for example index 3 with three URLs or any index with an
        // empty list, no source is set, but init carries on.
        if (videoUrls.size > currentIndex) {
            // Each setUp passes a one-element list that wraps only the current URL, so the player
            // holds one clip at a time.
            binding?.videoPlayer?.setUp(mutableListOf(SwitchVideoModel("",videoUrls[currentIndex])), false, "")
        }
        binding?.videoPlayer?.backButton?.visibility = View.VISIBLE

        orientationUtils = OrientationUtils(this, binding?.videoPlayer)


        // Advances through the list. With three URLs and a start at index 1, index 2 plays next;
        // after it ends currentIndex becomes 3 and nothing more is started.
        binding?.videoPlayer?.setVideoAllCallBack(object : GSYSampleCallBack() {
            override fun onAutoComplete(url: String?, vararg objects: Any?) {
                currentIndex += 1
                if (currentIndex < videoUrls.size) {
                    binding?.videoPlayer?.setUp(mutableListOf(SwitchVideoModel("",videoUrls[currentIndex])), false, "")
                    binding?.videoPlayer?.startPlayLogic()
                }
            }
        })

        // Fullscreen is toggled through OrientationUtils so that its screenType, which
        // onBackPressed reads, stays in step.
        binding?.videoPlayer?.fullscreenButton?.setOnClickListener { orientationUtils!!.resolveByClick() }

        binding?.videoPlayer?.setIsTouchWiget(true)
        binding?.videoPlayer?.backButton?.setOnClickListener { onBackPressed() }

        initTransition()
    }

    override fun onPause() {
        super.onPause()
        binding?.videoPlayer?.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        binding?.videoPlayer?.onVideoResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        GSYVideoManager.releaseAllVideos()
        if (orientationUtils != null) {
            orientationUtils!!.releaseListener()
        }
    }

    override fun onBackPressed() {
        // In landscape, back only leaves fullscreen by clicking the same button, and the activity
        // stays open.
        if (orientationUtils!!.screenType == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            binding?.videoPlayer?.fullscreenButton?.performClick()
            return
        }
        //释放播放器资源后退出页面
        binding?.videoPlayer?.setVideoAllCallBack(null)
        GSYVideoManager.releaseAllVideos()
        // After a shared-element entry, super.onBackPressed lets the system run the return
        // transition. Otherwise the activity finishes itself after 500 ms with a fade animation.
        if (isTransition) {
            super.onBackPressed()
        } else {
            Handler().postDelayed({
                finish()
                overridePendingTransition(R.anim.abc_fade_in,R.anim.abc_fade_out)
            },500)

        }
    }

    private fun initTransition() {
        if (isTransition) {
            // The enter transition is held while the transition name is set and the listener is
            // attached, then released.
            postponeEnterTransition()
            binding?.videoPlayer?.let { ViewCompat.setTransitionName(it, IMG_TRANSITION) }
            addTransitionListener()
            startPostponedEnterTransition()
        } else {
            binding?.videoPlayer?.startPlayLogic()
        }
    }

    /**
     * Returns whether the window has a shared-element enter transition. If it does, playback
     * starts when that transition ends, and the listener removes itself so it runs only once. If
     * it does not, false is returned and no listener is added.
     */
    @SuppressLint("NewApi")
    private fun addTransitionListener(): Boolean {
        transition = window.sharedElementEnterTransition
        if (transition != null) {
            transition!!.addListener(object : OnTransitionListener() {
                override fun onTransitionEnd(transition: Transition) {
                    super.onTransitionEnd(transition)
                    binding?.videoPlayer?.startPlayLogic()
                    transition.removeListener(this)
                }
            })
            return true
        }
        return false
    }

}
