/*
 * Runs the login, registration and phone-binding flows for the login screens. Each public method
 * starts a network request in scopeNetLife and reports the outcome through one of the LiveData
 * fields. Password login, phone login and registration all end in a ticket, which getToken passes
 * to requestToken. requestToken exchanges it for tokens, then caches the tokens and the user in
 * CacheDiskUtils. It then either asks for a phone binding or finishes the login and reports the
 * push ID. The captcha methods decode image bitmaps, and two of them store a response header in
 * the disk cache.
 */
package com.dorbetec.ai.aigc.viewModel

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import android.util.Log
import cn.jpush.android.api.JPushInterface
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.CacheDiskUtils
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.drake.net.Get
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.dorbetec.ai.aigc.base.BaseResultData
import com.dorbetec.ai.aigc.data.LoginData
import com.dorbetec.ai.aigc.data.PasswordEncryptionData
import com.dorbetec.ai.aigc.data.PhoneLoginResult
import com.dorbetec.ai.aigc.data.TokenData
import com.dorbetec.ai.aigc.data.UserData
import com.dorbetec.ai.aigc.data.UserResult
import com.dorbetec.ai.aigc.viewModel.sendPhoneCodeByBindPhone as bindPhoneCodeRequest
import java.nio.charset.StandardCharsets
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher
import kotlinx.coroutines.CoroutineScope
import okhttp3.Response

class LoginViewModel(application: Application) : AndroidViewModel(application) {
    private val appContext = application.applicationContext
    /**
     * An empty string means the login finished; any other value is an error message from a failed
     * step.
     */
    val loginLiveData = MutableLiveData<String>()
    val configLiveData = MutableLiveData<PasswordEncryptionData>()
    /**
     * Set to 1 only after a verification-code send that did not report failure.
     */
    val sendCodeLiveData = MutableLiveData<Int>()
    val codeBitmapLiveData = MutableLiveData<Bitmap>()
    val codeMathBitmapLiveData = MutableLiveData<Bitmap>()
    val codePasswordErrorBitmapLiveData = MutableLiveData<Bitmap>()
    val registerLiveData = MutableLiveData<Boolean>()
    val bindPhoneLiveData = MutableLiveData<Boolean>()
    val bindPhoneResultLiveData = MutableLiveData<Boolean>()
    /**
     * Receives the showCheckCode flag from every password-login response that arrives.
     */
    val checkCodeLiveData = MutableLiveData<Boolean>()

    fun initConfig() {
        scopeNetLife {
            val config = Get<PasswordEncryptionData>("/api-gateway/platformConfig/api/public/common/getPwdReg").await()
            configLiveData.postValue(config)
        }
    }

    fun login(account: String?, password: String?, code: String?) {
        scopeNetLife {

            // The key config is fetched again on each login rather than read from configLiveData,
            // so initConfig does not have to run first.
            val result = Get<PasswordEncryptionData>("/api-gateway/platformConfig/api/public/common/getPwdReg").await()

            //注意这里的顺序不可乱
            val publicKey = "${result.data?.e}${result.data?.h}${result.data?.f}${result.data?.a}"

            // The password is RSA-encrypted with the concatenated key, and the bytes are
            // Base64-encoded for the request. A null password is encrypted as an empty string.
            val encryptedPassword = EncodeUtils.base64Encode2String(
                encryptWithPublicKey(
                    password ?: "",
                    publicKey
                )
            )
            val loginData = Get<LoginData>("/api-gateway/sso/api/public/common/login.do") {
                LoginRequestBlock(account ?: "", encryptedPassword, code)(this)
            }.await()
            // An errorMsg does not stop the flow. It still records checkCode, caches the account
            // and calls getToken, which does nothing when the ticket is null.
            if (loginData.errorMsg != null) {
                ToastUtils.showLong(loginData.errorMsg)
                loginLiveData.value = loginData.errorMsg
            }
            checkCodeLiveData.postValue(loginData.showCheckCode)
            // Stored under the key "ACCOUONT" exactly as spelled.
            CacheDiskUtils.getInstance().put("ACCOUONT",account)

            // getToken opens its own scope, so token failures go to its catch and not to the one
            // below.
            getToken(loginData.ticket)
        }.catch {
            // Reached when the config fetch, the key decoding, the encryption or the login request
            // throws.
            handleError(it)
            loginLiveData.value = it.message
        }
    }

    fun phoneLogin(phone: String?, code: String?) {
        scopeNetLife {
            val result = Get<PhoneLoginResult>("/api-gateway/sso/api/public/common/login/login_by_phone.htm") {
                PhoneLoginRequestBlock(phone ?: "", code ?: "")(this)
            }.await()

            // Only an explicit false counts as failure; a null success falls through to getToken.
            if (result.success == false) {
                // The register prompt is posted before the throw, so the screen gets both the
                // prompt and the error message.
                if (result.errorCode == "LOGIN_COMPONENT_MOBILE_NOT_REGISTER") {
                    //返回这个错误，说明是还没有注册
                    registerLiveData.postValue(true)

                }
                throw  Exception(result.errorMsg);
            }
            getToken(result.result)
        }.catch {
            ToastUtils.showLong(it.message)
            loginLiveData.value = it.message
        }

    }

    /**
     * Wraps requestToken in a separate scope so that token and user-info failures set
     * loginLiveData through handleError.
     */
    private fun getToken(ticket: String?) {
        scopeNetLife {
            requestToken(ticket)

        }.catch {
            handleError(it)
            loginLiveData.value = it.message
        }
    }

    fun register(phone: String?, code: String?) {

        scopeNetLife {
            Get<BaseResultData>("/api-gateway/passport/api/public/common/reg/reg_direct.htm") {
                RegisterRequestBlock(phone ?: "", code ?: "")(this)
            }.await()
            // Runs only when the registration request completes without throwing. It then logs in
            // with the same phone and code.
            phoneLogin(phone, code)

        }.catch {
            handleError(it)
            loginLiveData.value = it.message
        }
    }


    fun getCode() {
        scopeNetLife {
            val response = Get<Response>("/api-gateway/sso/api/public/common/checkCode.do").await()
            // The !! throws when the header is absent. In that case no bitmap is published and
            // nothing is cached.
            val site3SCc = response.headers["Site3-S-Cc"]!!
            CacheDiskUtils.getInstance().put("Site3-S-Cc", site3SCc)
            val bitmap = BitmapFactory.decodeStream(response.body?.byteStream())
            codeBitmapLiveData.value = bitmap
        }
    }

    /**
     * Sends the account with the captcha request. Failures are only logged, and
     * codePasswordErrorBitmapLiveData keeps its old value.
     */
    fun getMathCodeByPasswordError(account: String?) {
        //帐号密码错误后的图形验证码

        scopeNetLife {
            try {
                val response = Get<Response>("/api-gateway/sso/api/public/common/checkCode.do") {
                    AccountLoadBlock(account ?: "")(this)
                }.await()

                val bitmap = BitmapFactory.decodeStream(response.body?.byteStream())
                codePasswordErrorBitmapLiveData.value = bitmap
            } catch (e: Exception) {
                Log.e("MyViewModel", e.message ?: "")
            }
        }
    }

    fun getMathCode() {
        scopeNetLife {
            try {
                val response = Get<Response>("/api-gateway/passport/api/public/common/front/checkCode.htm") {
                    LoadTimeBlock(this)
                }.await()
                // OkHttp header lookup ignores case, so the lowercase name matches any casing the
                // server uses.
                val site3CCc = response.headers["site3-c-cc"]!!
                CacheDiskUtils.getInstance().put("site3-c-cc", site3CCc)
                val bitmap = BitmapFactory.decodeStream(response.body?.byteStream())
                codeMathBitmapLiveData.value = bitmap
            } catch (e: Exception) {
                Log.e("MyViewModel", e.message ?: "")
            }
        }
    }

    fun sendPhoneCodeByBindPhone(phone: String?, imgCode: String?) {
        // Checks run in this order: empty phone, empty image code, then format. Only the first
        // failing check shows a toast.
        if (phone.isNullOrEmpty()) {
            ToastUtils.showLong("请先填写手机号")
            return
        }
        if (imgCode.isNullOrEmpty()) {
            ToastUtils.showLong("请先填写图形验证码")
            return
        }

        // Accepts exactly 11 digits that start with 1. Ten digits, or a leading 2, fails.
        if (!Regex("^1\\d{10}$").matches(phone)) {
            ToastUtils.showLong("请填写正确格式的手机号")
            return
        }

        scopeNetLife {
            // The alias names the package-level function of the same name. An unqualified call
            // here would resolve to this member instead.
            bindPhoneCodeRequest(phone, imgCode)
        }
    }

    fun checkMobileCodeByBindPhone(phone: String?, phoneCode: String?) {
        if (phone.isNullOrEmpty()) {
            ToastUtils.showLong("请先填写手机号")
            return
        }
        // Unlike sendPhoneCodeByBindPhone, the format is checked before the second field.
        if (!Regex("^1\\d{10}$").matches(phone)) {
            ToastUtils.showLong("请填写正确格式的手机号")
            return
        }
        if (phoneCode.isNullOrEmpty()) {
            ToastUtils.showLong("请先填写短信验证码")
            return
        }

        scopeNetLife {

            // Uses the user cached by requestToken. If no user is cached, an empty mid is sent.
            val user = CacheDiskUtils.getInstance().getSerializable(
                "USER"
            ) as UserData?
            val mid = user?.mid ?: ""
            val result = Post<BaseResultData>("/api-gateway/passport/api/public/common/reg/check_mobile_code.htm") {
                BindPhoneCheckBlock(
                    mid, phoneCode, phone
                )(this)
            }.await()
            if (result.success == false) {
                ToastUtils.showLong(result.errorMsg)
            }
            // Posts the raw success value, which may be null.
            bindPhoneResultLiveData.value = result.success;
        }
    }

    /** 获取短信验证码
     * @param phone mphone
     * @param imgCodeVisible 展示图片验证码
     * @param imgCode codeInput 图形验证码
     */
    fun sendCode(phone: String?, imgCode: String?, imgCodeVisible: Boolean?) {
        if (phone.isNullOrEmpty()) {
            ToastUtils.showLong("请先填写手机号")
            return
        }
        // The image code is required only when imgCodeVisible is true. With false or null, an
        // empty code is sent as "".
        if (imgCode.isNullOrEmpty() && imgCodeVisible == true) {
            ToastUtils.showLong("请先填写图形验证码")
            return
        }
        if (!Regex("^1\\d{10}$").matches(phone)) {
            ToastUtils.showLong("请填写正确格式的手机号")
            return
        }


        scopeNetLife {
            val result = Get<BaseResultData>("/api-gateway/sso/api/public/common/login/login_code_send.htm") {
                SendCodeRequestBlock(phone, imgCodeVisible, imgCode ?: "")(this)
            }.await()
            if (result.success == false) {
                ToastUtils.showLong(result.errorMsg)
                // Returns early, so sendCodeLiveData is set only on a send that did not fail.
                return@scopeNetLife
            }
            sendCodeLiveData.value = 1
            ToastUtils.showLong("验证码发送成功")
        }

    }

    /**
     * Decodes publicKeyStr from Base64 as an X.509 RSA public key. PKCS#1 v1.5 padding limits the
     * input to the key size minus 11 bytes; for a 2048-bit key that is 245 UTF-8 bytes, and longer
     * data makes doFinal throw.
     */
    fun encryptWithPublicKey(data: String, publicKeyStr: String?): ByteArray {
        val keyBytes = EncodeUtils.base64Decode(publicKeyStr)
        val keySpec = X509EncodedKeySpec(keyBytes)

        val keyFactory = KeyFactory.getInstance("RSA")
        val publicKey = keyFactory.generatePublic(keySpec)

        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.ENCRYPT_MODE, publicKey)
        return cipher.doFinal(data.toByteArray(StandardCharsets.UTF_8))
    }

    /**
     * ReportJpushIdBlock receives this view model. Any failure goes to reportJpushIdErrorHandler
     * instead of loginLiveData.
     */
    internal fun reportJpushId() {
        scopeNetLife {
            Post<BaseResultData>("/api-gateway/technical-assistant/api/member/update-terminal") {
                ReportJpushIdBlock(this@LoginViewModel)(this)
            }.await()
        }.catch(reportJpushIdErrorHandler)
    }

    /**
     * Exchanges the login ticket for the token pair, caches it and the user, then either asks for a
     * phone binding or finishes the login. Runs in the caller's scope, so failures reach its catch.
     */
    private suspend fun CoroutineScope.requestToken(ticket: String?) {
        // A null ticket skips the whole exchange, and no LiveData is updated.
        ticket?.let { code ->
            val data = Post<TokenData>("/api-gateway/auth/api/common/oauth/token") {
                setQuery("grant_type", "code")
                setQuery("appId", "<APP_ID>")
                setQuery("code", code)
                setQuery("deviceNo", "")
                setHeader("Authorization", "<CLIENT_AUTHORIZATION>")
            }.await()
            // Token type and access token are stored as one string joined by a space.
            CacheDiskUtils.getInstance().put("AccessToken", "${data.data?.tokenType} ${data.data?.accessToken}")
            CacheDiskUtils.getInstance().put("RefreshToken", data.data?.refreshToken)

            // The refresh token is a JWT; its middle part holds the token info as URL-safe Base64 JSON
            data.data?.refreshToken?.let { token ->
                val matchResult = """\.(.*?)\.""".toRegex().find(token)
                // The non-greedy match captures the text between the first two dots. A token with
                // fewer than two dots yields no match, so no token info is cached.
                var encodePayload = matchResult?.groupValues?.get(1)
                encodePayload?.let {
                    val decodePayload = Base64.decode(it, Base64.URL_SAFE)
                    val json = String(decodePayload, Charsets.UTF_8)
                    val info = GsonUtils.fromJson(json, TokenData.TokenInfo::class.java)
                    // Cached under "ToKEN_INFO" as spelled.
                    CacheDiskUtils.getInstance().put("ToKEN_INFO", info)
                }
            }

            // Requested after the tokens are cached.
            val userData = Get<UserResult>(
                "/api-gateway/passport/api/public/member/userInfo.htm"
            ).await()
            CacheDiskUtils.getInstance().put("USER",userData.info)
            // A mobileStatus of 2 asks for phone binding. Push is not resumed and loginLiveData is
            // not set on that path.
            if (userData.info?.mobileStatus == 2){
                bindPhoneLiveData.postValue(true)
            }else{
                // Push is resumed before login success is signalled with "", and only then is the
                // push ID reported.
                JPushInterface.resumePush(appContext)
                loginLiveData.value = ""
                reportJpushId()
            }
        }
    }
}
