/*
 * Checks the host side around the mini program: module registration at startup, routing from
 * MainActivity and WeakUpActivity, theme events, logout, and shared-file intents. Most tests start
 * from runMiniProgram, or from consent plus a logged-in state. They then read started intents
 * through Robolectric shadows and read the events the mini program received. Robolectric pops a
 * started intent when it is read, so the order of started() calls decides which intent each
 * assertion sees.
 */
package com.dorbetec.ai.aigc

import android.content.Intent
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.Uri
import com.blankj.utilcode.util.CacheDiskUtils
import com.dorbetec.ai.aigc.base.AppApplication
import com.dorbetec.ai.aigc.converter.SerializationConverter
import com.dorbetec.ai.aigc.data.EventData
import com.dorbetec.ai.aigc.ui.WeakUpActivity
import com.dorbetec.ai.aigc.widge.SplashView
import com.drake.net.NetConfig
import com.taobao.weex.WXSDKEngine
import io.dcloud.feature.sdk.DCUniMPActivity
import io.dcloud.feature.sdk.DCUniMPSDK
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.URLDecoder

class HostTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Pops the next activity intent started on the application; each call consumes one, and null
     * means none is left.
     */
    private fun started(): Intent? = shadowOf(app).nextStartedActivity

    @Test
    fun appStartRegistersModulesNetAndTheEventCallback() {
        // Exactly these seven module names must be registered with the Weex engine, no more and no
        // fewer.
        assertEquals(setOf("UpdateModule", "sseModule", "ocrModule", "appModule", "downloadModel", "videoModule", "adModule"),
            WXSDKEngine.getModules().keys)
        assertTrue(NetConfig.converter is SerializationConverter)
        consent()
        val events = mutableListOf<String>()
        // An anonymous subscriber collects the keys of EventData posted while it is registered;
        // firing login must post exactly one, with key login.
        val subscriber = object {
            @Subscribe
            fun on(event: EventData) {
                events += event.key
            }
        }
        EventBus.getDefault().register(subscriber)
        DCUniMPSDK.getInstance().fireEvent("login", null)
        EventBus.getDefault().unregister(subscriber)
        assertEquals(listOf("login"), events)
    }

    @Test
    fun mainActivityOpensTheMiniProgramForALoggedInUser() {
        val mp = runMiniProgram()
        assertTrue(mp.isRuning)
        // The mini program receives the token with its Bearer prefix, the backend URL, an online
        // flag and a from value of cache.
        assertEquals("Bearer AT-test", mp.extraData.getString("accessToken"))
        assertEquals(backend.url, mp.extraData.getString("baseUrl"))
        assertFalse(mp.extraData.getBoolean("offLine"))
        assertEquals("cache", mp.extraData.getString("from"))
        assertTrue(mp.configuration.splashClass == SplashView::class.java && mp.splashView != null)
    }

    @Test
    fun mainActivityRoutesByTokenPhoneAndNetwork() {
        consent()
        // With mobileStatus 2, MainActivity routes to LoginActivity and starts no mini program.
        loggedIn(mobileStatus = 2)
        val bound = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(LoginActivity::class.java.name, shadowOf(bound).nextStartedActivity.component!!.className)
        assertNull(DCUniMPSDK.getInstance().runningUniMP)

        loggedIn()
        val cm = app.getSystemService(ConnectivityManager::class.java)
        // With no active network the mini program still opens, but with offLine set to true.
        shadowOf(cm).setActiveNetworkInfo(null)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertTrue(DCUniMPSDK.getInstance().runningUniMP.extraData.getBoolean("offLine"))
    }

    @Test
    fun weakUpOpensMainOnlyWithoutARunningMiniProgram() {
        // WeakUpActivity finishes in both cases, and it starts MainActivity only when no mini
        // program is running.
        val first = Robolectric.buildActivity(WeakUpActivity::class.java).setup().get()
        assertEquals(MainActivity::class.java.name, shadowOf(first).nextStartedActivity.component!!.className)
        assertTrue(first.isFinishing)
        runMiniProgram()
        val second = Robolectric.buildActivity(WeakUpActivity::class.java).setup().get()
        assertNull(shadowOf(second).nextStartedActivity)
        assertTrue(second.isFinishing)
    }

    @Test
    fun darkAndLightModeAreSentAsThemeEvents() {
        val mp = runMiniProgram()
        val config = Configuration(app.resources.configuration)
        // Night yes and night no send dark and light; night undefined sends no theme event.
        config.uiMode = Configuration.UI_MODE_TYPE_NORMAL or Configuration.UI_MODE_NIGHT_YES
        AppApplication.instance.onConfigurationChanged(config)
        config.uiMode = Configuration.UI_MODE_TYPE_NORMAL or Configuration.UI_MODE_NIGHT_NO
        AppApplication.instance.onConfigurationChanged(config)
        config.uiMode = Configuration.UI_MODE_TYPE_NORMAL or Configuration.UI_MODE_NIGHT_UNDEFINED
        AppApplication.instance.onConfigurationChanged(config)
        assertEquals(listOf("dark", "light"), mp.getEvents().filter { it.event == "theme" }.map { it.data })
    }

    @Test
    fun logOutEventClosesEverythingAndOpensLogin() {
        val mp = runMiniProgram()
        // Drains the intent left over from starting the mini program, so the next one read is the
        // logout target.
        started()
        // logOut must close the mini program, clear the cached token, stop push, and open login in
        // a new task with no type extra.
        DCUniMPSDK.getInstance().fireEvent("logOut", null)
        assertFalse(mp.isRuning)
        assertNull(CacheDiskUtils.getInstance().getString("AccessToken"))
        assertTrue(cn.jpush.android.api.JPushInterface.isPushStopped(app))
        val login = started()!!
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        assertTrue(login.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        assertFalse(login.hasExtra("type"))
    }

    @Test
    fun appModuleExitAppPassesTheType() {
        val mp = runMiniProgram()
        mp.callModule("appModule", "exitApp", "auth.logout")
        assertFalse(mp.isRuning)
        assertNull(CacheDiskUtils.getInstance().getString("AccessToken"))
        // Reads every started intent and keeps the last, because exitApp may start more than one
        // before login.
        val login = generateSequence { started() }.last()
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        assertEquals("auth.logout", login.getStringExtra("type"))
    }

    /**
     * Writes a small dwg file with a space in its name and wraps its file Uri in a VIEW intent
     * aimed at OpenShareFileActivity.
     */
    private fun shareFile(name: String = "a b.dwg"): Intent {
        val file = File(app.cacheDir, name).apply { writeText("dwg") }
        return Intent(Intent.ACTION_VIEW, Uri.fromFile(file), app, OpenShareFileActivity::class.java)
    }

    @Test
    fun sharedFileWithoutLoginGoesToLoginAndThenToTheMiniProgram() {
        consent()
        val share = Robolectric.buildActivity(OpenShareFileActivity::class.java, shareFile()).setup().get()
        assertTrue(share.isFinishing)
        val login = shadowOf(share).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        // The shared path travels on the login intent as shareUrl, and after login it becomes the
        // query of the mini program's start path.
        val path = login.getStringExtra("shareUrl")!!
        assertTrue(path.endsWith("a b.dwg"))

        logIn(Robolectric.buildActivity(LoginActivity::class.java, login).setup().get())
        waitFor("mini program") { DCUniMPSDK.getInstance().runningUniMP != null }
        assertEquals("?shareFilePath=$path", DCUniMPSDK.getInstance().runningUniMP.configuration.path)
    }

    @Test
    fun sharedFileOpensOrIsSentToTheMiniProgram() {
        consent()
        loggedIn()
        Robolectric.buildActivity(OpenShareFileActivity::class.java, shareFile()).setup()
        val mp = DCUniMPSDK.getInstance().runningUniMP
        assertTrue(mp.configuration.path!!.startsWith("?shareFilePath=") && mp.configuration.path!!.endsWith("a b.dwg"))
        // Once this instance is set as the app's current mini program, the next share is sent to
        // it as an event instead of starting a new one.
        AppApplication.UniMP.mp = mp

        val reused = Robolectric.buildActivity(OpenShareFileActivity::class.java, shareFile()).setup()
        val sent = mp.getEvents().single { it.event == "goUploadShareBimFile" }.data as String
        // The event data is URL-encoded without plus signs, so the space in a b.dwg must not come
        // out as a plus.
        assertFalse(sent.contains("+"))
        assertTrue(URLDecoder.decode(sent, "UTF-8").contains("a b.dwg"))
        // A new share delivered to the existing activity is also sent as an event.
        reused.newIntent(shareFile("c.dwg"))
        assertTrue(URLDecoder.decode(mp.getEvents().last().data as String, "UTF-8").contains("c.dwg"))
    }
}
