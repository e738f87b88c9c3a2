/*
 * Exposes two JS-callable methods to the uni-app layer: one returns the app's version name, and
 * one asks the server whether a newer build exists. The update check runs in a background
 * coroutine. It compares the server's version codes with the installed code and opens
 * AppUpdateActivity when an update should be offered. A manual check (coerciveness true) reports
 * every outcome to the user. An automatic check prompts only for a forced update or once per 24
 * hours, and it keeps the last prompt time under the SharedPreferences key "UpdateDate".
 */
package com.dorbetec.ai.aigc.uniModule

import android.content.Intent

import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.constant.TimeConstants
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.dorbetec.ai.aigc.AppUpdateActivity
import com.dorbetec.ai.aigc.base.RetrofitClient
import com.dorbetec.ai.aigc.data.AppUpdateResult
import com.dorbetec.ai.aigc.data.EventData

import io.dcloud.feature.uniapp.annotation.UniJSMethod
import io.dcloud.feature.uniapp.common.UniModule

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

class AppUpdateModule : UniModule() {

    /**
     * Runs off the UI thread and returns the installed version name as a string.
     */
    @UniJSMethod(uiThread = false)
    fun getBuildFunc(): String {
        return AppUtils.getAppVersionName()
    }

   /**
     * 检查更新
     */
   @UniJSMethod(uiThread = true)
   fun checkUpDataFunc(options: JSONObject) {
       EventBus.getDefault().post(EventData("login"))
       // Only a JSON boolean true counts as a manual check; a missing key, false or the string
       // "true" all leave this false.
       var coerciveness = false
       if(options["coerciveness"] != null) {
           coerciveness = options["coerciveness"] == true
       }
       println("是否手动检查更新: $coerciveness")
       // The network call and comparisons run on the Default dispatcher, so the JS call returns
       // before any result is known.
       CoroutineScope(Dispatchers.Default).launch {
           try {
               val appUpdate = RetrofitClient.instance.appUpdate(1, "YOUR_APP_ID")
               println(GsonUtils.toJson(appUpdate))
               if (appUpdate.success == true) {
                   appUpdate.data?.data?.let {
                       // Missing codes fall back to 0. With versionCode null, isLatest is always
                       // true and no update is offered.
                       val coercivenessVersion = it.coercivenessCode ?: 0
                       val versionCode = it.versionCode ?: 0
                       val appVersionCode = AppUtils.getAppVersionCode()
                       println("强制更新版本号:$coercivenessVersion")
                       println("最新版本:$versionCode")
                       println("APP版本:$appVersionCode")
                       // Example: server versionCode 12 and installed 12 gives isLatest true;
                       // server 13 gives false.
                       val isLatest = versionCode <= appVersionCode
                       // A server value of 1 is kept. Otherwise the flag is derived:
                       // coercivenessCode 10 with installed 9 sets 1, and with installed 10 it
                       // sets 0.
                       if (it.coercivenessUpgrade == null || it.coercivenessUpgrade != 1) {
                           it.coercivenessUpgrade = if(coercivenessVersion > appVersionCode) 1 else 0
                       }
                       val isCoercivenessUpdate = it.coercivenessUpgrade == 1
                       if(coerciveness) {
                           //手动更新
                           if(isLatest) {
                               ToastUtils.showLong("已经是最新版本")
                           } else {
                               startUpdate(it)
                           }
                       } else {
                           //自动更新
                           //如果不是最新版本
                           if(!isLatest) {
                               val lastDate: Long = SPUtils.getInstance().getLong("UpdateDate")
                               // Hours between now and the last automatic prompt. A date that was
                               // never stored gives a span far above 24, so the first prompt
                               // always shows.
                               val timeSpan = TimeUtils.getTimeSpan(TimeUtils.getNowMills(), lastDate, TimeConstants.HOUR)
                               //是否需要提示更新：强制更新或距上次提示已满24小时
                               val isFirstUpdate = isCoercivenessUpdate || timeSpan >= 24
                               if(!isFirstUpdate) {
                                   println("24小时内已经提示过更新了，不再提示更新")
                                   // Leaves the whole coroutine, so neither startUpdate nor the
                                   // timestamp write runs.
                                   return@launch//已经提示过了
                               }
                               startUpdate(it)
                               // Only automatic prompts record the time; manual checks never reset
                               // the 24-hour window.
                               SPUtils.getInstance().put("UpdateDate", TimeUtils.getNowMills())
                           }
                       }
                   }
               } else {
                   ToastUtils.showLong(appUpdate.errorMsg)
               }
           } catch (e: Exception) {
               // Failures, including network exceptions, are silent for automatic checks and shown
               // only for manual ones.
               if (coerciveness) ToastUtils.showLong("检查更新失败")
           }
       }
    }

    /**
     * Opens AppUpdateActivity from the module's context and carries the update record as the
     * "data" extra.
     */
    private fun startUpdate(it: AppUpdateResult.AppUpdateData) {
        mUniSDKInstance.context.startActivity(Intent(mUniSDKInstance.context, AppUpdateActivity::class.java).apply {
            putExtra("data", it)
        })
    }

}
