/*
 * Runs text recognition on an image that JavaScript passes in as a Base64 string. uploadBase64
 * first writes the caller's company and project ids into the cached Organization. On an IO
 * coroutine it then decodes the string to a bitmap and saves it as a JPEG under the app's external
 * cache. It uploads that file through RetrofitClient's ocrRec call, answers through the kept-alive
 * callback as a BaseResult, and deletes the temporary JPEG however the work ends.
 */
package com.dorbetec.ai.aigc.uniModule

import android.graphics.Bitmap

import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.CacheDiskUtils
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.nostra13.dcloudimageloader.utils.L
import com.dorbetec.ai.aigc.base.BaseResult
import com.dorbetec.ai.aigc.base.RetrofitClient
import com.dorbetec.ai.aigc.data.Organization

import io.dcloud.feature.uniapp.annotation.UniJSMethod
import io.dcloud.feature.uniapp.bridge.UniJSCallback
import io.dcloud.feature.uniapp.common.UniModule

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.asRequestBody

class OcrModule : UniModule() {

    @UniJSMethod(uiThread = true)
    fun uploadBase64(options: JSONObject, callback: UniJSCallback?) {
        println("ocr识别 start")
        val base64 = options["base64"]
        // A missing "base64" key ends the call without invoking the callback.
        if (base64 == null) {
            return
        }
        try {
            val baseDir = "${PathUtils.getExternalAppCachePath()}/ocr/"
            // The file name is the current time in milliseconds, e.g. 1000 gives "1000.jpeg"
            // inside the ocr folder.
            val path = "$baseDir${TimeUtils.getNowMills()}.jpeg"
            // The outer try only sees exceptions raised before the coroutine starts; failures
            // inside it are handled by the inner try.
            CoroutineScope(Dispatchers.IO).launch {
                //保存公司和项目到缓存
                CacheDiskUtils.getInstance().getSerializable("Organization")
                    ?.let { org ->
                        (org as Organization).apply {
                            // Only an Organization that is already cached is updated; a missing
                            // "coId" or "pjId" writes null into it.
                            companyId = options.getString("coId")
                            projectId = options.getString("pjId")
                        }
                        CacheDiskUtils.getInstance().put("Organization", org)
                    }
                try {
                    val bitmap =
                        ImageUtils.bytes2Bitmap(
                            EncodeUtils.base64Decode(
                                (base64 as String).replaceFirst("data:image/png;base64,", "")
                            )
                        )
                    ImageUtils.save(
                        bitmap,
                        path,
                        Bitmap.CompressFormat.JPEG,
                    )
                    val imageFile = File(path)
                    val requestBody = imageFile.asRequestBody("image/jpeg".toMediaType())
                    val result = RetrofitClient.instance.ocrRec(requestBody)
                    if (result.success == true) {
                        callback?.invokeAndKeepAlive(BaseResult<Any>().also {
                            it.success = true
                            it.data = result.data?.result
                        })
                    } else {
                        // A response without success shows errorMsg as a toast and does not invoke
                        // the callback.
                        ToastUtils.showLong(result.errorMsg)
                    }
                } catch (e: Exception) {
                    // Decoding, saving and network errors all report success=false.
                    L.e(e)
                    callback?.invokeAndKeepAlive(BaseResult<Any>().also {
                        it.success = false
                    })
                } finally {
                    // Runs after success and failure alike, so the uploaded JPEG does not stay in
                    // the cache folder.
                    FileUtils.delete(path)
                }
            }
        } catch (e: Exception) {
            L.e(e)
            callback?.invokeAndKeepAlive(BaseResult<Any>().also {
                it.success = false
            })
        }
    }
}
