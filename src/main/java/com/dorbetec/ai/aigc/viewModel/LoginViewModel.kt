package com.dorbetec.ai.aigc.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cn.jpush.android.api.JPushInterface
import com.blankj.utilcode.util.CacheDiskUtils
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.GsonUtils
import com.drake.net.Get
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.dorbetec.ai.aigc.data.TokenData
import com.dorbetec.ai.aigc.data.UserResult

class LoginViewModel : ViewModel() {

    val loginLiveData = MutableLiveData<String?>()

    val bindPhoneLiveData = MutableLiveData<Boolean>()


    fun getToken(ticket: String?) {
        scopeNetLife {
            // A null ticket makes no request and posts nothing to either LiveData.
            ticket?.let { code ->
                val data = Post<TokenData>("/api-gateway/auth/api/common/oauth/token") {
                    setQuery("grant_type", "code")
                    setQuery("appId", "<APP_ID>")
                    setQuery("code", code)
                    setQuery("deviceNo", "")
                    setHeader("Authorization", "<CLIENT_AUTHORIZATION>")
                }.await()
                // Stored as tokenType and accessToken joined by one space, e.g. "Bearer abc".
                CacheDiskUtils.getInstance().put("AccessToken", "${data.data?.tokenType} ${data.data?.accessToken}")
                CacheDiskUtils.getInstance().put("RefreshToken", data.data?.refreshToken)

                // The refresh token is a JWT; its middle part holds the token info as Base64 JSON
                data.data?.refreshToken?.let { token ->
                    val matchResult = """\.(.*?)\.""".toRegex().find(token)
                    // Group 1 is the text between the first two dots, the JWT payload. A token
                    // with fewer than two dots leaves this null and skips caching ToKEN_INFO.
                    var encodePayload = matchResult?.groupValues?.get(1)
                    encodePayload?.let {
                        val decodePayload = EncodeUtils.base64Decode(it)
                        val json = String(decodePayload, Charsets.UTF_8)
                        val info = GsonUtils.fromJson(json, TokenData.TokenInfo::class.java)
                        CacheDiskUtils.getInstance().put("ToKEN_INFO", info)
                    }
                }

                val userData = Get<UserResult>(
                    "/api-gateway/passport/api/public/member/userInfo.htm"
                ).await()
                // USER is cached before the phone check, so it is stored on both branches.
                CacheDiskUtils.getInstance().put("USER",userData.info)
                // When mobileStatus is 2, only the bind-phone signal fires: push stays paused,
                // loginLiveData is not set and the push ID is not reported.
                if (userData.info?.mobileStatus == 2){
                    bindPhoneLiveData.postValue(true)
                }else{
                    JPushInterface.resumePush(appContext)
                    loginLiveData.value = ""
                    reportJpushId()
                }
            }
        }
    }
}
