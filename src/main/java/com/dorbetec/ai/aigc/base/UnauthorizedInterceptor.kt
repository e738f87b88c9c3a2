package com.dorbetec.ai.aigc.base

import android.content.Intent
import com.blankj.utilcode.util.ThreadUtils
import com.dorbetec.ai.aigc.LoginActivity
import okhttp3.Interceptor
import okhttp3.Response

/**
 * A 401 answer means the login was ended elsewhere: the mini program closes and login opens with
 * the forced-logout notice ("auth.logout"). The token stays cached until the next login, which is
 * what lets the notice show.
 */
class UnauthorizedInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (response.code == 401) {
            ThreadUtils.runOnUiThread {
                AppApplication.UniMP.mp?.closeUniMP()
                val app = AppApplication.instance
                app.startActivity(Intent(app, LoginActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    putExtra("type", "auth.logout")
                })
            }
        }
        return response
    }
}
