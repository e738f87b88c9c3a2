/*
 * Runs the app from consent through login until the mini program is running, then calls three of
 * its native modules and prints each answer. For sseModule it waits until the callback's latest
 * value mentions onClosed, and only then prints every value received.
 */
package com.dorbetec.ai.aigc

import com.alibaba.fastjson.JSONObject
import io.dcloud.feature.sdk.DCUniMPJSCallback
import io.dcloud.feature.sdk.DCUniMPSDK
import org.junit.Test
import org.robolectric.Robolectric

/** The README's example: once the app is started and logged in, it plays the mini program's part. */
class MiniProgramExample : AppTest() {
    @Test
    fun callModules() {
        consent()
        logIn(Robolectric.buildActivity(LoginActivity::class.java).setup().get())
        waitFor("mini program") { DCUniMPSDK.getInstance().runningUniMP != null }
        val mp = DCUniMPSDK.getInstance().runningUniMP
        println("opened with " + mp.extraData)

        println("appModule.getAppInfo -> " + mp.callModule("appModule", "getAppInfo", JSONObject()))
        println("UpdateModule.getBuildFunc -> " + mp.callModule("UpdateModule", "getBuildFunc"))
        val chat = DCUniMPJSCallback()
        mp.callModule("sseModule", "request", JSONObject().fluentPut("id", "d1").fluentPut("content", "进度如何"), chat)
        // The wait ends only when the newest value mentions onClosed, so every earlier streamed
        // value is already in chat.values when printed.
        waitFor("chat") { chat.values.lastOrNull()?.toString()?.contains("onClosed") == true }
        chat.values.forEach { println("sseModule.request -> $it") }
    }
}
