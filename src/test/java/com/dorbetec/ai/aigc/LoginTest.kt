/*
 * Drives LoginActivity against the fake backend: account and phone login, image and SMS codes,
 * registering an unknown phone, binding a phone, consent, agreement links and form checks. A
 * successful login is observed as a running mini program. Stored session data is read back from
 * CacheDiskUtils under its keys. Some tests change shared backend state, such as showCheckCode or
 * an account's mobile, and set it back when they end.
 */
package com.dorbetec.ai.aigc

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.customview.getCustomView
import com.blankj.utilcode.util.CacheDiskUtils
import com.blankj.utilcode.util.SPUtils
import com.dorbetec.ai.aigc.data.TokenData
import com.dorbetec.ai.aigc.data.UserData
import io.dcloud.feature.sdk.DCUniMPSDK
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import android.util.Base64
import backend.BackendServer
import java.security.KeyPairGenerator
import javax.crypto.Cipher

class LoginTest : AppTest() {
    private fun open() = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

    /**
     * True once any mini program is running, which is the visible end of a successful login.
     */
    private val opened get() = DCUniMPSDK.getInstance().runningUniMP != null

    @Test
    fun accountLoginOpensMiniProgramWithToken() {
        consent()
        logIn(open(), "demo", "demo123")
        waitFor("mini program") { opened }
        val cache = CacheDiskUtils.getInstance()
        // The stored token carries a Bearer prefix, and the same string is handed to the mini
        // program as accessToken.
        assertTrue(cache.getString("AccessToken").startsWith("Bearer AT-"))
        assertEquals("m1001", (cache.getSerializable("USER") as UserData).mid)
        assertNotNull((cache.getSerializable("ToKEN_INFO") as TokenData.TokenInfo).loginTime)
        assertEquals("demo", cache.getString("ACCOUONT"))
        assertEquals(cache.getString("AccessToken"), DCUniMPSDK.getInstance().runningUniMP.extraData.getString("accessToken"))
        // After login the app reports its push id, and the backend's terminals map gains an entry
        // for m1001.
        waitFor("push id report") { backend.terminals["m1001"]?.isNotEmpty() == true }
    }

    @Test
    fun tokenInfoIsReadFromTheUrlSafeJwtPayload() {
        // A non-ASCII account name puts such characters into the token payload, and the login time
        // must still be read from it.
        backend.accounts["王小明"] = BackendServer.Account("王小明", "demo123", "m1003", "13800000003")
        consent()
        logIn(open(), "王小明", "demo123")
        waitFor("mini program") { opened }
        assertNotNull((CacheDiskUtils.getInstance().getSerializable("ToKEN_INFO") as TokenData.TokenInfo).loginTime)
    }

    @Test
    fun wrongPasswordAsksForTheImageCodeFromThenOn() {
        consent()
        val activity = open()
        val b = activity.binding!!
        // A wrong password shows the image-code row, and from then on the backend keeps a password
        // captcha for this account.
        logIn(activity, "demo", "wrong")
        waitFor("captcha row") { b.llAccountLoginCode.visibility == View.VISIBLE }
        assertEquals("用户名或密码错误", activity.viewModel.loginLiveData.value)
        waitFor("password captcha") { backend.passwordCaptchaCode("demo") != null }

        b.password.setText("demo123")
        b.login.performClick()
        // With the row shown, the correct password alone is refused before any request until an
        // image code is entered.
        assertEquals("请输入验证码", lastToast())

        val image = activity.viewModel.codePasswordErrorBitmapLiveData.value
        b.accountLoginImageCode.setText("x")
        b.login.performClick()
        waitFor("code refused") { activity.viewModel.loginLiveData.value == "验证码错误" }
        // A refused code must load a new picture; the identity check detects a new bitmap object
        // even if the content were equal.
        waitFor("fresh picture") { activity.viewModel.codePasswordErrorBitmapLiveData.value !== image }
        assertFalse(opened)

        b.accountLoginImageCode.setText(backend.passwordCaptchaCode("demo"))
        b.login.performClick()
        waitFor("mini program") { opened }
    }

    @Test
    fun phoneLoginWithImageCodeAndCountdown() {
        consent()
        // showCheckCode makes the image-code row visible from the start; the finally block resets
        // it for the other tests.
        backend.showCheckCode = true
        try {
            val activity = open()
            val b = activity.binding!!
            waitFor("captcha row by config") { b.llCode.visibility == View.VISIBLE }
            b.change.performClick()
            assertEquals(View.VISIBLE, b.loginPhone.visibility)
            b.phone.setText("13800000001")
            b.sendCode.performClick()
            assertEquals("请先填写图形验证码", lastToast())

            // The cached Site3-S-Cc value names the captcha whose answer the backend returns.
            waitFor("picture code") { CacheDiskUtils.getInstance().getString("Site3-S-Cc") != null }
            b.imageCode.setText(backend.captchaCode(CacheDiskUtils.getInstance().getString("Site3-S-Cc")))
            b.sendCode.performClick()
            waitFor("sms code") { backend.smsCodes["13800000001"] != null && activity.viewModel.sendCodeLiveData.value == 1 }
            // One second after sending, the button shows 60s. A tap during the countdown sends no
            // new code, and after 60 more seconds the button shows its idle label again.
            advance(1)
            assertEquals("60s后重试", b.sendCode.text.toString())
            val sms = backend.smsCodes["13800000001"]
            b.sendCode.performClick()
            advance(1)
            assertEquals("59s后重试", b.sendCode.text.toString())
            assertEquals(sms, backend.smsCodes["13800000001"])
            advance(60)
            assertEquals("验证码", b.sendCode.text.toString())

            b.agree.isChecked = true
            b.code.setText(sms)
            b.login.performClick()
            waitFor("mini program") { opened }
        } finally {
            backend.showCheckCode = false
        }
    }

    @Test
    fun unregisteredPhoneIsRegisteredThenLoggedIn() {
        consent()
        val activity = open()
        val b = activity.binding!!
        b.change.performClick()
        b.phone.setText("13900000009")
        b.sendCode.performClick()
        waitFor("sms code") { backend.smsCodes["13900000009"] != null }
        b.agree.isChecked = true
        b.code.setText(backend.smsCodes["13900000009"])
        b.login.performClick()
        // An unknown phone with a valid SMS code leads to an offer to register; accepting it
        // creates an account whose mid is m followed by the phone number.
        waitFor("register offer") { activity.viewModel.registerLiveData.value == true }
        val offer = ShadowDialog.getLatestDialog() as MaterialDialog
        offer.getActionButton(WhichButton.POSITIVE).performClick()
        waitFor("mini program") { opened }
        assertEquals("m13900000009", (CacheDiskUtils.getInstance().getSerializable("USER") as UserData).mid)
    }

    /**
     * Logs in as nophone, whose account has no mobile, and waits for the bind dialog.
     */
    private fun bindDialog(activity: LoginActivity): MaterialDialog {
        logIn(activity, "nophone", "demo123")
        waitFor("bind dialog") { activity.bindPhoneDialog?.isShowing == true }
        return activity.bindPhoneDialog!!
    }

    @Test
    fun userWithoutPhoneBindsOneThenLogsIn() {
        consent()
        val activity = open()
        val dialog = bindDialog(activity)
        val view = dialog.getCustomView()
        // The bind dialog keeps its captcha under site3-c-cc, a different key from the login
        // screen's Site3-S-Cc.
        waitFor("math code") { CacheDiskUtils.getInstance().getString("site3-c-cc") != null }
        assertFalse(opened)
        view.findViewById<EditText>(R.id.phone)!!.setText("13700000007")
        view.findViewById<EditText>(R.id.image_code)!!.setText(backend.captchaCode(CacheDiskUtils.getInstance().getString("site3-c-cc")))
        view.findViewById<TextView>(R.id.bind_phone_send_code)!!.performClick()
        // sendCodeLiveData is 2 for a code sent from the dialog and 1 on the login screen; only
        // the dialog's button counts down here.
        waitFor("sms code") { backend.smsCodes["13700000007"] != null && activity.viewModel.sendCodeLiveData.value == 2 }
        advance(1)
        assertEquals("60s后重试", view.findViewById<TextView>(R.id.bind_phone_send_code)!!.text.toString())
        assertEquals("验证码", activity.binding!!.sendCode.text.toString())
        view.findViewById<EditText>(R.id.code)!!.setText(backend.smsCodes["13700000007"])
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
        waitFor("mini program") { opened }
        assertEquals("13700000007", backend.accounts["nophone"]!!.mobile)
        // Clears the bound mobile so that bindDialog finds nophone without a phone again in later
        // tests.
        backend.accounts["nophone"]!!.mobile = ""
    }

    @Test
    fun cancellingTheBindDialogDropsTheToken() {
        consent()
        val dialog = bindDialog(open())
        assertNotNull(CacheDiskUtils.getInstance().getString("AccessToken"))
        // Cancelling drops the token saved before binding and opens no mini program.
        dialog.getActionButton(WhichButton.NEGATIVE).performClick()
        assertNull(CacheDiskUtils.getInstance().getString("AccessToken"))
        assertFalse(opened)
    }

    @Test
    fun consentDialogStoresConsentAndLinksThePolicy() {
        // Without stored consent the first dialog is the consent prompt; before it is accepted,
        // SDK initialisation and the AppAuth flag are not both set.
        open()
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        assertFalse(DCUniMPSDK.getInstance().isInitialize && SPUtils.getInstance().getBoolean("AppAuth"))
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
        assertTrue(SPUtils.getInstance().getBoolean("AppAuth"))
        assertTrue(DCUniMPSDK.getInstance().isInitialize)
        assertFalse(cn.jpush.android.api.JPushInterface.isPushStopped(RuntimeEnvironment.getApplication()))

        // The policy span starts X5WebViewActivity from the application context with the privacy
        // title.
        LoginActivity.PrivacyPolicySpan().onClick(View(RuntimeEnvironment.getApplication()))
        val web = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(X5WebViewActivity::class.java.name, web.component!!.className)
        assertEquals("隐私协议", web.getStringExtra("title"))
    }

    @Test
    fun modeSwitchAgreementLinksAndForcedLogoutNotice() {
        CacheDiskUtils.getInstance().put("AccessToken", "Bearer old")
        // Opening with type auth.logout shows the forced-logout notice at once.
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), LoginActivity::class.java).putExtra("type", "auth.logout")
        val activity = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        val notice = ShadowDialog.getLatestDialog() as MaterialDialog
        assertTrue(notice.isShowing)
        assertEquals("你的账号在别处登录，你被迫下线，请注意账号安全", notice.view.contentLayout.findViewById<TextView>(com.afollestad.materialdialogs.R.id.md_text_message)!!.text.toString())

        val b = activity.binding!!
        // The change button toggles between the phone and account forms.
        b.change.performClick()
        assertEquals(View.GONE, b.loginAccount.visibility)
        b.change.performClick()
        assertEquals(View.VISIBLE, b.loginAccount.visibility)

        b.service.performClick()
        assertEquals("服务协议", shadowOf(activity).nextStartedActivity.getStringExtra("title"))
        b.privacy.performClick()
        assertEquals("隐私协议", shadowOf(activity).nextStartedActivity.getStringExtra("title"))
    }

    @Test
    fun threeQuickTapsOnModeOpenPrivateSettings() {
        val activity = open()
        val mode = activity.binding!!.mode
        // Two taps, a two-second pause, then three taps in a row: only an unbroken run of three
        // opens PrivateActivity, so the pause must reset the count.
        mode.performClick(); mode.performClick()
        advance(2)
        mode.performClick()
        assertNull(shadowOf(activity).nextStartedActivity)
        mode.performClick(); mode.performClick()
        assertEquals(PrivateActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun formChecksStopTheLoginBeforeAnyRequest() {
        val activity = open()
        val b = activity.binding!!
        // Each check shows its toast and stops before any request. The order is agreement,
        // account, password, then in phone mode the phone format and the code.
        b.login.performClick()
        assertEquals("请先勾选服务协议和隐私协议", lastToast())
        b.agree.isChecked = true
        b.login.performClick()
        assertEquals("请输入账号", lastToast())
        b.account.setText("demo")
        b.login.performClick()
        assertEquals("请输入密码", lastToast())
        b.change.performClick()
        b.phone.setText("2380000000")
        b.login.performClick()
        assertEquals("请输入正确格式的手机号", lastToast())
        b.phone.setText("13800000001")
        b.login.performClick()
        assertEquals("请输入验证码", lastToast())
    }

    @Test
    fun passwordIsEncryptedForThePublicKeyHolder() {
        // Encrypts with a fresh 1024-bit RSA public key passed as Base64 X.509 bytes, then
        // decrypts the raw cipher bytes with PKCS1 padding.
        val pair = KeyPairGenerator.getInstance("RSA").apply { initialize(1024) }.generateKeyPair()
        val key = Base64.encodeToString(pair.public.encoded, Base64.NO_WRAP)
        val vm = open().viewModel
        val sealed = vm.encryptWithPublicKey("密码pw", key)
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding").apply { init(Cipher.DECRYPT_MODE, pair.private) }
        assertEquals("密码pw", String(cipher.doFinal(sealed)))
    }
}
