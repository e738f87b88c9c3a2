package com.dorbetec.ai.aigc

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import cn.jiguang.api.utils.JCollectionAuth
import cn.jpush.android.api.JPushInterface
import com.blankj.utilcode.util.CacheDiskUtils
import com.blankj.utilcode.util.GsonUtils
import com.dorbetec.ai.aigc.data.UserData
import androidx.work.impl.WorkManagerImpl
import io.dcloud.feature.sdk.DCUniMPActivity
import org.robolectric.Robolectric
import com.blankj.utilcode.util.SPUtils
import com.dorbetec.ai.aigc.base.AppApplication
import io.dcloud.feature.sdk.DCUniMPSDK
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Base of the app's tests: the back-end stand-in, the app pointed at it, and waiting helpers. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
abstract class AppTest {
    companion object {
        val backend: BackendServer by lazy { BackendServer().start() }
    }

    @Before
    fun pointAppAtBackend() {
        CacheDiskUtils.getInstance().clear()
        SPUtils.getInstance().clear()
        CacheDiskUtils.getInstance().put("BASE_URL", backend.url)
        CacheDiskUtils.getInstance().put("PMS_URL", backend.url)
        AppApplication.UniMP.mp = null
        // WorkManager keeps its instance in statics; each test's app gets its own, as a new process would.
        listOf("sDelegatedInstance", "sDefaultInstance").forEach {
            WorkManagerImpl::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null)
        }
    }

    @After
    fun closeMiniProgram() {
        DCUniMPSDK.getInstance().runningUniMP?.closeUniMP()
    }

    /** Consent as the dialog stores it: push and the uni-app SDK start. */
    fun consent() {
        val app = AppApplication.instance
        SPUtils.getInstance().put("AppAuth", true)
        JCollectionAuth.setAuth(app, true)
        JPushInterface.init(app)
        app.initUniApp()
    }

    /** A user logged in earlier: token and user cached, as MainActivity finds them. */
    fun loggedIn(mobileStatus: Int = 1) {
        CacheDiskUtils.getInstance().put("AccessToken", "Bearer AT-test")
        CacheDiskUtils.getInstance().put("USER", GsonUtils.fromJson("{\"mid\":\"m1001\",\"mobileStatus\":$mobileStatus}", UserData::class.java))
    }

    /** Fills the account form, ticks the agreement and taps login. */
    fun logIn(activity: LoginActivity, account: String = "demo", password: String = "demo123") {
        val b = activity.binding!!
        b.agree.isChecked = true
        b.account.setText(account)
        b.password.setText(password)
        b.login.performClick()
    }

    /** Starts the app logged in, as MainActivity opens the mini program, and shows its screen. */
    fun runMiniProgram(): DCUniMPSDK.RunningUniMP {
        consent()
        loggedIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val screen = shadowOf(main).nextStartedActivity
        Robolectric.buildActivity(DCUniMPActivity::class.java, screen).setup()
        return DCUniMPSDK.getInstance().runningUniMP
    }

    /** Runs the main looper until the condition holds, with real time passing for network work. */
    fun waitFor(what: String = "condition", seconds: Long = 10, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /** The text of the latest toast; ToastUtils shows its text in a view of its own. */
    fun lastToast(): String? {
        shadowOf(Looper.getMainLooper()).idle()
        fun text(v: View?): String? = when (v) {
            is TextView -> v.text.toString()
            is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { text(v.getChildAt(it)) }
            else -> null
        }
        return ShadowToast.getLatestToast()?.let { ShadowToast.getTextOfLatestToast() ?: text(it.view) }
    }

    fun advance(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
}
