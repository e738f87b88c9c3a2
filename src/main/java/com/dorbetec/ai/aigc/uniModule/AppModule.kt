/*
 * Exposes native functions to a uni-app JavaScript layer through UniJSMethod-annotated methods on
 * a UniModule. Most calls work in one step, either returning a value or answering the JS callback
 * directly. pictureSelector is the exception: it stores its callback in uniJSCallback and launches
 * PictureSelectorActivity, and onActivityResult later answers that stored callback with the picked
 * paths. exitApp tears down the session in order and ends on LoginActivity.
 */
package com.dorbetec.ai.aigc.uniModule

import android.app.Activity
import android.content.Intent
import android.net.Uri

import cn.jpush.android.api.JPushInterface

import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.CacheDiskUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.dorbetec.ai.aigc.LoginActivity
import com.dorbetec.ai.aigc.base.AppApplication
import com.dorbetec.ai.aigc.data.AppInfoData
import com.dorbetec.ai.aigc.data.Organization
import com.dorbetec.ai.aigc.uniModule.pictureselector.PictureSelectorActivity

import io.dcloud.feature.uniapp.annotation.UniJSMethod
import io.dcloud.feature.uniapp.bridge.UniJSCallback
import io.dcloud.feature.uniapp.common.UniModule

class AppModule : UniModule(){

    /**
     * Holds the callback of the latest pictureSelector call until onActivityResult answers it; a
     * second call made before the result arrives replaces it.
     */
    var uniJSCallback : UniJSCallback? = null
    /**
     * Request code that pairs the picker launch with its result in onActivityResult.
     */
    val PICTURESELECTOR_CODE = 1000

    @UniJSMethod(uiThread = true)
    fun openURL(options: JSONObject) {
        // If the "url" key is missing, nothing happens. Otherwise the string is opened with
        // ACTION_VIEW by whichever app handles it.
        options.getString("url")?.let {
            print("openURL: $it")
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(it)
            ActivityUtils.startActivity(intent)
        }
    }

    @UniJSMethod(uiThread = true)
    fun getAppInfo(options: JSONObject): String {
        val info = AppInfoData()
        info.versionName = AppUtils.getAppVersionName()
        // Returned to JS as a JSON string of AppInfoData, with only versionName filled in.
        return GsonUtils.toJson(info)
    }

    @UniJSMethod(uiThread = true)
    fun setCurrentOrganization(options: JSONObject) {
        // Only companyId, projectId and organizeName are copied, and the result is stored under
        // the "Organization" key, replacing any earlier value.
        options.getJSONObject("org")?.let {
            var org = Organization()
            org.companyId = it.getString("companyId")
            org.projectId = it.getString("projectId")
            org.organizeName = it.getString("organizeName")
            CacheDiskUtils.getInstance().put("Organization", org)
        }
    }

    @UniJSMethod(uiThread = false)
    fun hasPermission(options: JSONObject): Boolean {
        // Checks the one permission named in the "permission" key.
        return PermissionUtils.isGranted(options.getString("permission"))
    }

    @UniJSMethod(uiThread = true)
    fun permission(options: JSONObject, callback: UniJSCallback?) {
        // The callback gets true or false. When any permission is denied permanently, the app's
        // system settings page is also opened.
        PermissionUtils.permission(options.getString("permission"))
            .callback(object : PermissionUtils.FullCallback {
                override fun onGranted(granted: List<String>) {
                    callback?.invoke(true)
                }

                override fun onDenied(
                    deniedForever: List<String>,
                    denied: List<String>
                ) {
                    callback?.invoke(false)
                    if (deniedForever.isNotEmpty()){
                        AppUtils.launchAppDetailsSettings()
                    }
                }
            }).request()
    }

    @UniJSMethod(uiThread = true)
    fun pictureSelector(options: JSONObject, callback: UniJSCallback?) {
        // The context is cast to Activity so that the result comes back through this module's
        // onActivityResult.
        uniJSCallback = callback
        (mUniSDKInstance.context as Activity).startActivityForResult(
            Intent(
                mUniSDKInstance.context,
                PictureSelectorActivity::class.java
            ), PICTURESELECTOR_CODE
        )
    }

     @UniJSMethod(uiThread = true)
    fun setUniAppInfo(options: JSONObject) {
    }

    @UniJSMethod(uiThread = true)
    fun exitApp(type: String? = null) {
        LogUtils.e("wgt登出")
        AppApplication.UniMP.mp?.closeUniMP()
        ActivityUtils.finishAllActivities()
        CacheDiskUtils.getInstance().remove("AccessToken")
        JPushInterface.stopPush(mUniSDKInstance.context)
        val intent = Intent(mUniSDKInstance.context, LoginActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        type?.let {
            intent.putExtra("type",it)
        }
        mUniSDKInstance.context.startActivity(intent)
    }

    @UniJSMethod(uiThread = true)
    fun log(msg: String? = null) {
        LogUtils.e("appMessage",msg)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled or failed pick returns early, so the stored callback is never invoked for
        // it.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            PICTURESELECTOR_CODE -> {
                // Each returned path is rewritten by the SDK instance as a "file" URI string. Two
                // paths give a list of two strings, which is passed to the stored callback.
                data?.getStringArrayListExtra("paths")?.let { urls ->
                    uniJSCallback?.invoke(urls.map {
                        mUniSDKInstance.rewriteUri(Uri.parse(it), "file").toString()
                    }.toList())
                }
            }
        }
    }

}
