/*
 * Decides at launch between the model screen and the login screen, using the cached AccessToken
 * and the serialized USER. When both exist and mobileStatus isn't 2, ModelUtil opens the model, in
 * offline mode when there is no network. Every other case logs which cache entry is missing,
 * starts LoginActivity and finishes. The activity registers on EventBus in onCreate and
 * unregisters in onDestroy, and a "login" event closes it.
 */
package com.dorbetec.ai.aigc

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.CacheDiskUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ObjectUtils
import com.dorbetec.ai.aigc.data.EventData
import com.dorbetec.ai.aigc.data.UserData
import com.dorbetec.ai.aigc.util.ModelUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        // Both a non-empty token and a cached user are required.
        if (!ObjectUtils.isEmpty(CacheDiskUtils.getInstance().getString("AccessToken")) && CacheDiskUtils.getInstance().getSerializable("USER") as UserData? != null) {
            // mobileStatus 2 forces login even when a token is cached.
            if (((CacheDiskUtils.getInstance().getSerializable("USER") as UserData?))?.mobileStatus == 2) {
                //跳转登录
                startActivity(Intent(this@MainActivity, LoginActivity::class.java))
                finish()
            } else {
                ModelUtil.openModel(
                    this@MainActivity,
                    null,
                    null,
                    !com.blankj.utilcode.util.NetworkUtils.isConnected(),
                    null,
                    "cache"
                )
            }
        }else{
            LogUtils.e("MainActivity登出")
            // Only logs; both this line and the next check can log before login starts.
            ObjectUtils.isEmpty(CacheDiskUtils.getInstance().getString("AccessToken")).takeIf { it }?.let {
                LogUtils.e("token 为空")
            }
            if ((CacheDiskUtils.getInstance().getSerializable("USER") as UserData?) == null) {
                LogUtils.e("缓存信息 为空")
            }
            startActivity(Intent(this@MainActivity, LoginActivity::class.java))
            finish()
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserLoginEvent(event: EventData) {
        // Events with any other key are ignored.
        if (event.key == "login"){
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onCreate, which runs even in branches that finish
        // immediately.
        EventBus.getDefault().unregister(this)
    }
}
