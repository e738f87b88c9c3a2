/*
 * Exercises the app's native modules through the calls a mini program makes, and the update screen
 * that one of them opens. Most tests start the mini program with runMiniProgram and call a module
 * by name with a fastjson argument. They then check the direct return value, the values a
 * DCUniMPJSCallback collected, an activity started from the mini program's screen, or what was
 * stored in SPUtils or CacheDiskUtils. Started activities are built with Robolectric so their own
 * behaviour can be driven, and their results are handed back by hand. Anything that may finish off
 * the test thread is awaited with waitFor.
 */
package com.dorbetec.ai.aigc

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.CacheDiskUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.TimeUtils
import com.dorbetec.ai.aigc.data.AppUpdateResult
import com.dorbetec.ai.aigc.data.Organization
import com.dorbetec.ai.aigc.ui.VideoPlayerActivity
import com.dorbetec.ai.aigc.uniModule.pictureselector.PictureSelectorActivity
import io.dcloud.feature.sdk.DCUniMPJSCallback
import io.dcloud.feature.sdk.DCUniMPSDK
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.io.File

class ModulesTest : AppTest() {
    /**
     * A getter, so each use gives the application Robolectric set up for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** The screen the mini program runs in; modules start activities from it. */
    private fun screen(mp: DCUniMPSDK.RunningUniMP) = mp.module("appModule").mUniSDKInstance.context as Activity

    /**
     * Builds an org.json object, the type backend.latestVersion takes. For example, version(2)
     * gives versionCode 2, versionName "2.0.0", coercivenessUpgrade 0, and coercivenessCode 0
     * unless forcedFrom is given.
     */
    private fun version(code: Int, forcedFrom: Int = 0) = org.json.JSONObject().put("versionCode", code).put("versionName", "$code.0.0")
        .put("downloadUrl", backend.url + "aigc/app.apk").put("size", 12.5).put("versionContent", "修复问题")
        .put("coercivenessUpgrade", 0).put("coercivenessCode", forcedFrom)

    @Test
    fun updatePromptDownloadsTheAppOrCloses() {
        backend.objects["app.apk"] = "apk bytes".toByteArray()
        val data = AppUpdateResult.AppUpdateData().apply {
            downloadUrl = backend.url + "aigc/app.apk"; versionCode = 2; versionName = "2.0.0"; size = 12.5; versionContent = "修复问题"; coercivenessUpgrade = 0
        }
        val intent = Intent(app, AppUpdateActivity::class.java).putExtra("data", data)
        val update = Robolectric.buildActivity(AppUpdateActivity::class.java, intent).setup().get()
        val prompt = ShadowAlertDialog.getLatestAlertDialog()
        // The prompt text is the size with MB, a line break, then versionContent, so 12.5 and 修复问题
        // give 12.5MB over 修复问题.
        assertEquals("12.5MB\n修复问题", shadowOf(prompt).message.toString())
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Confirming closes the screen. The saved file is awaited on its own, since it may arrive
        // after the screen is already finishing.
        waitFor("closed") { update.isFinishing }
        val apk = File(update.externalCacheDir, "com.dorbetec.ai.aigc.apk")
        waitFor("download") { apk.isFile && apk.readText() == "apk bytes" }

        val cancel = Robolectric.buildActivity(AppUpdateActivity::class.java, intent).setup().get()
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        waitFor("closed") { cancel.isFinishing }

        // With coercivenessUpgrade 1 the prompt offers no way out, so its negative button is not
        // shown. A copy of the intent carries the changed data.
        data.coercivenessUpgrade = 1
        Robolectric.buildActivity(AppUpdateActivity::class.java, Intent(intent).putExtra("data", data)).setup()
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).isShown)
    }

    @Test
    fun manualUpdateCheckPromptsOnlyForANewerVersion() {
        val mp = runMiniProgram()
        // The app reports 1.0.0, so version(1) is not newer and only the toast 已经是最新版本 follows the
        // check.
        assertEquals("1.0.0", mp.callModule("UpdateModule", "getBuildFunc"))
        backend.latestVersion = version(1)
        mp.callModule("UpdateModule", "checkUpDataFunc", JSONObject().fluentPut("coerciveness", true))
        waitFor("up to date") { lastToast() == "已经是最新版本" }

        backend.latestVersion = version(2)
        // A recent UpdateDate holds back an automatic check, as the next test shows, but
        // coerciveness true prompts anyway.
        SPUtils.getInstance().put("UpdateDate", TimeUtils.getNowMills())
        mp.callModule("UpdateModule", "checkUpDataFunc", JSONObject().fluentPut("coerciveness", true))
        var started: Intent? = null
        // nextStartedActivity removes the intent from Robolectric's queue, so the lambda keeps it
        // in started for the checks below.
        waitFor("update screen") { shadowOf(screen(mp)).nextStartedActivity?.also { started = it } != null }
        assertEquals(AppUpdateActivity::class.java.name, started!!.component!!.className)
        assertEquals(2, started!!.getParcelableExtra<AppUpdateResult.AppUpdateData>("data")!!.versionCode)
    }

    @Test
    fun automaticUpdateCheckKeepsThe24HourWindowUnlessForced() {
        val mp = runMiniProgram()
        backend.latestVersion = version(2)
        // Without a coerciveness field this is the automatic check, which records its prompt time
        // in SPUtils under UpdateDate.
        val check = { mp.callModule("UpdateModule", "checkUpDataFunc", JSONObject()) }

        check()
        waitFor("first prompt") { shadowOf(screen(mp)).nextStartedActivity != null }
        val prompted = SPUtils.getInstance().getLong("UpdateDate")
        assertTrue(prompted > 0)

        check()
        // A prompt that must not come cannot be awaited, so the module gets 1.5 seconds before the
        // queue is checked.
        Thread.sleep(1500)
        assertNull(shadowOf(screen(mp)).nextStartedActivity)

        // Moves the recorded prompt back 25 hours, which is 90,000,000 ms and outside the 24-hour
        // window, so the next check prompts again.
        SPUtils.getInstance().put("UpdateDate", prompted - 25 * 3600 * 1000L)
        check()
        waitFor("prompt after 24 hours") { shadowOf(screen(mp)).nextStartedActivity != null }

        // coercivenessCode 2 equals versionCode 2. The screen this opens gets coercivenessUpgrade
        // 1, although the payload sent 0.
        backend.latestVersion = version(2, forcedFrom = 2)
        check()
        var started: Intent? = null
        waitFor("forced prompt") { shadowOf(screen(mp)).nextStartedActivity?.also { started = it } != null }
        assertEquals(1, started!!.getParcelableExtra<AppUpdateResult.AppUpdateData>("data")!!.coercivenessUpgrade)
    }

    @Test
    fun videoModulePlaysFromTheIndexAndMovesOnWhenOneEnds() {
        val mp = runMiniProgram()
        mp.callModule("videoModule", "play", JSONObject().fluentPut("index", "1").fluentPut("urls", JSONArray(listOf("u0", "u1", "u2"))))
        val intent = shadowOf(screen(mp)).nextStartedActivity
        val player = Robolectric.buildActivity(VideoPlayerActivity::class.java, intent).setup().get()
        val video = player.findViewById<com.dorbetec.ai.aigc.widge.SampleVideo>(R.id.video_player)!!
        assertEquals("u1", video.mUrl)
        assertEquals(com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer.CURRENT_STATE_PLAYING, video.mCurrentState)
        // Finishing a video moves on to the next URL and plays it. At the last URL, u2, finishing
        // leaves the URL in place with state CURRENT_STATE_AUTO_COMPLETE.
        video.onAutoCompletion()
        assertEquals("u2", video.mUrl)
        assertEquals(com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer.CURRENT_STATE_PLAYING, video.mCurrentState)
        video.onAutoCompletion()
        assertEquals("u2", video.mUrl)
        assertEquals(com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer.CURRENT_STATE_AUTO_COMPLETE, video.mCurrentState)
    }

    @Test
    fun appModuleAnswersInfoOrganizationUrlAndPermissions() {
        val mp = runMiniProgram()
        // getAppInfo answers with a JSON string rather than an object, so it is parsed before
        // versionName is read.
        assertEquals("1.0.0", JSONObject.parseObject(mp.callModule("appModule", "getAppInfo", JSONObject()) as String).getString("versionName"))

        mp.callModule("appModule", "setCurrentOrganization", JSONObject().fluentPut("org", JSONObject().fluentPut("companyId", "c1").fluentPut("projectId", "p1").fluentPut("organizeName", "总部")))
        val org = CacheDiskUtils.getInstance().getSerializable("Organization") as Organization
        assertEquals(listOf("c1", "p1", "总部"), listOf(org.companyId, org.projectId, org.organizeName))

        mp.callModule("appModule", "openURL", JSONObject().fluentPut("url", "https://example.org/a"))
        // The view intent may be started from the application or from the mini program's screen,
        // so both queues are tried, the application's first.
        val view = shadowOf(app).nextStartedActivity ?: shadowOf(screen(mp)).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("https://example.org/a", view.dataString)

        val camera = JSONObject().fluentPut("permission", Manifest.permission.CAMERA)
        // Robolectric grants no runtime permission until the test does, so the camera starts out
        // refused.
        assertEquals(false, mp.callModule("appModule", "hasPermission", camera))
        val refused = DCUniMPJSCallback()
        mp.callModule("appModule", "permission", camera, refused)
        val askIntent = shadowOf(app).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val ask = Robolectric.buildActivity(Class.forName(askIntent.component!!.className) as Class<Activity>, askIntent).setup().get()
        // A denial makes the module call back once with false. The wait covers that callback
        // arriving after this call returns.
        ask.onRequestPermissionsResult(1, arrayOf(Manifest.permission.CAMERA), intArrayOf(android.content.pm.PackageManager.PERMISSION_DENIED))
        waitFor("refusal") { refused.values.isNotEmpty() }
        assertEquals(listOf<Any>(false), refused.values)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        assertEquals(true, mp.callModule("appModule", "hasPermission", camera))
        val answer = DCUniMPJSCallback()
        mp.callModule("appModule", "permission", camera, answer)
        // Once the permission is granted, the answer is true before the call returns, since values
        // is checked without waiting.
        assertEquals(listOf<Any>(true), answer.values)
    }

    @Test
    fun pictureSelectorReturnsThePickedPicturesAsFileUris() {
        val mp = runMiniProgram()
        val answer = DCUniMPJSCallback()
        mp.callModule("appModule", "pictureSelector", JSONObject(), answer)
        val host = screen(mp)
        // pictureSelector opens PictureSelectorActivity for a result from the mini program's
        // screen, and that result is fed back by hand below.
        val open = shadowOf(host).nextStartedActivityForResult
        assertEquals(PictureSelectorActivity::class.java.name, open.intent.component!!.className)

        val picker = Robolectric.buildActivity(PictureSelectorActivity::class.java, open.intent).setup().get()
        val pick = shadowOf(picker).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        val files = listOf("a.png", "b.png").map { File(app.cacheDir, it).apply { writeText(it) } }
        val picked = Intent().apply {
            // Two clip items model a multiple pick, returned as the picker's GET_CONTENT result.
            clipData = ClipData.newRawUri("a", Uri.fromFile(files[0])).apply { addItem(ClipData.Item(Uri.fromFile(files[1]))) }
        }
        shadowOf(picker).receiveResult(pick.intent, Activity.RESULT_OK, picked)
        assertTrue(picker.isFinishing)
        val result = shadowOf(picker).resultIntent
        assertEquals(files.map { it.path }, result.getStringArrayListExtra("paths"))

        shadowOf(host).receiveResult(open.intent, shadowOf(picker).resultCode, result)
        // The callback is called once with one list: each path turned into a file URI, such as
        // file: followed by the absolute path of a.png.
        assertEquals(listOf(files.map { Uri.fromFile(it).toString() }), answer.values)
    }
}
