/*
 * Reads the update data from the launching intent's "data" extra and hands it to the
 * DownloadManager builder, which starts the download at once. If the extras or that parcelable are
 * absent, no download starts and the activity stays open.
 */
package com.dorbetec.ai.aigc

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.azhon.appupdate.listener.OnButtonClickListener
import com.azhon.appupdate.manager.DownloadManager
import com.blankj.utilcode.util.AppUtils
import com.dorbetec.ai.aigc.data.AppUpdateResult

class AppUpdateActivity:AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent.extras?.apply {
            getParcelable<AppUpdateResult.AppUpdateData>("data")?.apply {
                DownloadManager.Builder(this@AppUpdateActivity).run {
                    // Null fields fall back to an empty URL, version code 1 and an empty
                    // description.
                    apkUrl(downloadUrl?:"")
                    apkName("${AppUtils.getAppPackageName()}.apk")
                    smallIcon(R.mipmap.icon)
                    apkVersionCode(versionCode?:1)
                    apkVersionName("v${versionName}")
                    // Size 12.5 gives "12.5MB"; a null size gives just "MB".
                    apkSize("${size?.toString()?:""}MB")
                    apkDescription(versionContent?:"")
                    //当前更新类型（1：强制更新）
                    forcedUpgrade(coercivenessUpgrade==1)
                    onButtonClickListener(object : OnButtonClickListener {
                        override fun onButtonClick(id: Int) {
                            // Only button ids 0 and 1 close this activity; other ids leave it
                            // open.
                            if(id==0|| id==1){
                                finish()
                            }
                        }
                    })
                    build().download()
                }

            }
        }
    }

}
