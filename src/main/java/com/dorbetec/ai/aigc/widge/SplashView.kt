/*
 * Supplies a white full-screen splash with a Glide-loaded image, and stores the frame so the close
 * callback can detach that same view from the root.
 */
package com.dorbetec.ai.aigc.widge

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.dorbetec.ai.aigc.R

import io.dcloud.feature.sdk.Interface.IDCUniMPAppSplashView

class SplashView: IDCUniMPAppSplashView {
    /**
     * Set by getSplashView and read by onCloseSplash; a later getSplashView call replaces the
     * stored frame.
     */
    var splashView:FrameLayout?=null
    override fun getSplashView(
        context: Context,
        appId: String?,
        appVersion: String?,
        extra: String?
    ): View? {
        splashView= FrameLayout(context)
        splashView!!.setBackgroundColor(Color.WHITE)
        val imageView=ImageView(context)
        // Glide loads the drawable into the image view asynchronously.
        Glide.with(context).load(R.drawable.icon_splash_bg).into(imageView)
        val layoutParams=FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT)
        layoutParams.gravity=Gravity.CENTER
        splashView?.addView(imageView,layoutParams)
        return splashView
    }

    override fun onCloseSplash(rootView: ViewGroup?) {
        // Detaches the frame built by the latest getSplashView call.
        rootView?.removeView(splashView)
    }
}
