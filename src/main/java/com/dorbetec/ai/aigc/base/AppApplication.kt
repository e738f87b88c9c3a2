/*
 * Process-wide Application that sets up the app's SDKs at startup. After MultiDex and the utility
 * library are ready, init registers native uni-app modules, configures logging, starts the
 * mini-program SDK, the X5 web core, push, the HTTP client and crash reporting, and then stores
 * the UI mode. The mini-program SDK and push start only when the stored AppAuth flag is true. The
 * companion instance, the lazy mid and the UniMP handle are shared state. exitApp and
 * onConfigurationChanged act on the mini program through that handle, and mini-program events are
 * routed to native screens, logout or an EventBus post.
 */
package com.dorbetec.ai.aigc.base

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.util.Log
import androidx.multidex.MultiDex
import cn.jiguang.api.utils.JCollectionAuth
import cn.jpush.android.api.JPushInterface
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.CacheDiskUtils
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.drake.net.NetConfig
import com.drake.net.interceptor.LogRecordInterceptor
import com.drake.net.okhttp.setConverter
import com.drake.net.okhttp.setDebug
import com.dorbetec.ai.aigc.ChooseFileActivity
import com.dorbetec.ai.aigc.LoginActivity
import com.dorbetec.ai.aigc.converter.SerializationConverter
import com.dorbetec.ai.aigc.data.EventData
import com.dorbetec.ai.aigc.data.UserData
import com.dorbetec.ai.aigc.interceptor.BaseUrlInterceptor
import com.dorbetec.ai.aigc.interceptor.HeaderInterceptor
import com.dorbetec.ai.aigc.uniModule.AdModule
import com.dorbetec.ai.aigc.uniModule.AppModule
import com.dorbetec.ai.aigc.uniModule.AppUpdateModule
import com.dorbetec.ai.aigc.uniModule.DownLoadModule
import com.dorbetec.ai.aigc.uniModule.OcrModule
import com.dorbetec.ai.aigc.uniModule.SseModule
import com.dorbetec.ai.aigc.uniModule.VideoModule
import com.taobao.weex.WXSDKEngine
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.smtt.sdk.QbSdk
import io.dcloud.application.DCloudApplication
import io.dcloud.feature.sdk.DCSDKInitConfig
import io.dcloud.feature.sdk.DCUniMPSDK
import io.dcloud.feature.sdk.Interface.IUniMP
import io.dcloud.feature.sdk.MenuActionSheetItem
import io.dcloud.feature.uniapp.common.UniException
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.TimeUnit

class AppApplication : DCloudApplication() {
    companion object {
        /**
         * Assigned in the init block during construction, so it is set before attachBaseContext
         * and onCreate; reading it earlier throws UninitializedPropertyAccessException.
         */
        lateinit var instance: AppApplication
    }

    /**
     * Holds the raw uiMode captured at the end of init(); onConfigurationChanged declares its own
     * local mode and leaves this field unchanged.
     */
    var mode: Int? = null
    init {
        instance = this
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Installed in attachBaseContext so that classes from secondary dex files can load before
        // onCreate runs.
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        // Must run before init() because init relies on SPUtils, CacheDiskUtils and LogUtils from
        // the same utility library.
        Utils.init(this)
        init()
    }

    fun init() {
        // registerModule runs before initUniApp, so the native modules are registered before the
        // mini-program SDK initializes.
        registerModule()
        initLog()
        initUniApp()
        initX5()
        initJpush()
        initNet()
        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false);
        mode = resources.configuration.uiMode
    }

    fun initX5() {
        // Both callbacks are empty, so whether the X5 core loaded is not observed here.
        QbSdk.initX5Environment(this, object : QbSdk.PreInitCallback {
            override fun onViewInitFinished(isX5: Boolean) {}
            override fun onCoreInitFinished() {}
        })
        QbSdk.setDownloadWithoutWifi(true)
        val map = HashMap<String, Any>()
        map["use_speedy_classloader"] = true
        map["use_dexloader_service"] = true
        QbSdk.initTbsSettings(map)
    }

    /**
     * Read once, on first access, from the disk cache entry USER. Later changes to that entry are
     * not reflected, and the value falls back when the entry is missing or is not a UserData.
     */
    val mid: String by lazy {
        val user = CacheDiskUtils.getInstance().getSerializable("USER") as? UserData
        user?.mid ?: ""
    }

    fun initUniApp() {
        //获取本地是否授权
        if (!SPUtils.getInstance().getBoolean("AppAuth")) {
            return
        }
        val item1 = MenuActionSheetItem("关于", "gy")
        val item2 = MenuActionSheetItem("获取当前页面url", "hqdqym")
        val item3 = MenuActionSheetItem("跳转到宿主原生测试页面", "gotoTestPage")
        val sheetItems: MutableList<MenuActionSheetItem> = ArrayList()
        sheetItems.add(item1)
        sheetItems.add(item2)
        sheetItems.add(item3)
        Log.i("unimp", "onCreate----")
        val info = DCSDKInitConfig.Builder()
            .setCapsule(false) //自定义菜单字体大小
            .setMenuDefFontSize("16px") //自定义菜单字体颜色
            .setMenuDefFontColor("#ff00ff") //自定义菜单字体FontWeight。normal正常，bold加粗
            .setMenuDefFontWeight("normal") //设置自定义的菜单
            .setMenuActionSheetItems(sheetItems) //应用进入后台后是否关闭小程序
            .setEnableBackground(false)
            .setUniMPFromRecents(false)
            .build()
        DCUniMPSDK.getInstance().initialize(this, info) {
            Log.d("unimpaa", "onInitFinished----$it")
        }

        // The event callback is registered right after initialize is called, without waiting for
        // the finish callback.
        initUniEvent()
    }

    private fun initUniEvent() {
        DCUniMPSDK.getInstance().setOnUniMPEventCallBack { appid, event, any, continueExecCallBack ->
            LogUtils.e("OnUniMPEventCallBack", event)
            // Events are matched by name; delModel, modelData and any other name are ignored.
            when (event) {
                "selectFile" -> {
                    println("ChooseFileActivity")
                    //跳转到选择文件页面
                    Intent(this, ChooseFileActivity::class.java).apply {
                        // NEW_TASK is required because the start comes from the Application
                        // context, not from an Activity.
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        putExtra("key", event)
                        // The payload is cast to String, so a null or non-String payload throws
                        // here.
                        putExtra("data", any as String)
                        startActivity(this)
                    }
                }
                "uploadShareBimFile" -> {
                    println("ChooseFileActivity")
                    //跳转到选择文件页面
                    Intent(this, ChooseFileActivity::class.java).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        putExtra("key", event)
                        // Unlike selectFile, this payload is URL-decoded before it is handed to
                        // ChooseFileActivity.
                        putExtra("data", EncodeUtils.urlDecode(any as String))
                        startActivity(this)
                    }
                }
                //退出登录
                "logOut" -> {
                    exitApp()
                }
                "login" -> {
                    // Posted to the default EventBus for whichever subscriber handles login.
                    EventBus.getDefault().post(EventData("login"))
                }
                "delModel" -> {

                }
                "modelData" -> {
                }

            }
        }
    }

    private fun registerModule() {
        // All registrations share one try block, so a UniException from one skips every
        // registration after it, and the error is only printed.
        try {
            //自定义组件
            // 注册一个全局模块可以用如下接口：
            WXSDKEngine.registerModule("UpdateModule", AppUpdateModule::class.java)
            //sse插件
            WXSDKEngine.registerModule("sseModule", SseModule::class.java)
            //ocr
            WXSDKEngine.registerModule("ocrModule", OcrModule::class.java)
            // 1. 建议在Application中初始化，如JS功能不可用、进程Crash等，先确保在Application中注册。
            WXSDKEngine.registerModule("appModule", AppModule::class.java)

            WXSDKEngine.registerModule("downloadModel", DownLoadModule::class.java)
            //2.注册视频播放模块
            WXSDKEngine.registerModule("videoModule", VideoModule::class.java)

            //广告模块
            WXSDKEngine.registerModule("adModule", AdModule::class.java)
        } catch (e: UniException) {
            e.printStackTrace()
        }
    }



    private fun initJpush() {
        val isAllowPrivacyPolicy = SPUtils.getInstance().getBoolean("AppAuth")
        // Collection consent is always set from AppAuth, while push itself is initialized only
        // when the flag is true.
        JCollectionAuth.setAuth(this, isAllowPrivacyPolicy)
        if (isAllowPrivacyPolicy) {
            //调试模式
            JPushInterface.setDebugMode(AppUtils.isAppDebug())
            JPushInterface.init(this)
        }
    }



    /**
     * Configures the shared Net client with a base URL and 30-second timeouts. OkHttp runs
     * application interceptors in the order they are added, so logging receives the request before
     * HeaderInterceptor and then BaseUrlInterceptor change it. Responses are parsed by
     * SerializationConverter.
     */
    private fun initNet() {
        // 初始化Net配置
        NetConfig.initialize("https://app.example/", this) {
            // 连接超时
            connectTimeout(30, TimeUnit.SECONDS)
            // 读取超时
            readTimeout(30, TimeUnit.SECONDS)
            // 写入超时
            writeTimeout(30, TimeUnit.SECONDS)
            // 开启调试模式
            setDebug(AppUtils.isAppDebug())
            // 添加日志拦截器
            addInterceptor(LogRecordInterceptor(AppUtils.isAppDebug()))
            // 添加全局请求头
            addInterceptor(HeaderInterceptor())

            // 动态切换BaseUrl
            addInterceptor(BaseUrlInterceptor())

            setConverter(SerializationConverter())
        }
    }


    /**
     * 初始化日志
     */
    fun initLog() {
        // Logs go to both console and file at every level, files are kept for seven days, and
        // ArrayList values are printed through the custom formatter below.
        LogUtils.getConfig()
            // 设置 log 总开关，包括输出到控制台和文件
            .setLogSwitch(true)
            // 设置是否输出到控制台开关
            .setConsoleSwitch(true)
            // 设置 log 全局标签
            // 当全局标签不为空时，我们输出的 log 全部为该 tag，
            // 为空时，如果传入的 tag 为空那就显示类名，否则显示 tag
            .setGlobalTag(null)
            // 设置 log 头信息开关
            .setLogHeadSwitch(true)
            // 打印 log 时是否存到文件的开关
            .setLog2FileSwitch(true)
            // 设置 log 文件存储目录
            .setDir("")
            // 设置 log 文件的前缀
            .setFilePrefix("")
            // 设置 log 文件后缀
            .setFileExtension(".log")
            // 设置 log 边框开关
            .setBorderSwitch(true)
            // 设置单一标签开关
            .setSingleTagSwitch(true)
            // 控制台与文件的日志过滤级别（VERBOSE 及以上全部输出）
            .setConsoleFilter(LogUtils.V)
            .setFileFilter(LogUtils.V)
            // 设置日志堆栈深度
            .setStackDeep(1)
            // 局部设置日志的偏移深度
            .setStackOffset(0)
            // 设置日志存储天数
            .setSaveDays(7)
            // 添加自定义格式化类以及对应Class
            .addFormatter(object : LogUtils.IFormatter<ArrayList<*>>() {
                override fun format(arrayList: ArrayList<*>): String {
                    return "LogUtils Formatter ArrayList { $arrayList }"
                }
            })
            // 添加自定义额外日志头信息
            .addFileExtraHead("ExtraKey", "ExtraValue")
    }



    /**
     * Tears the session down in this order: close the mini program, finish every activity, remove
     * the cached AccessToken, stop push, then open LoginActivity in a new task. The type extra is
     * forwarded only when it is not null.
     */
    fun exitApp(type: String? = null) {
        LogUtils.e("exitApp 清空 token")
        // Does nothing when no mini program handle is stored.
        UniMP.mp?.closeUniMP()
        ActivityUtils.finishAllActivities()
        CacheDiskUtils.getInstance().remove("AccessToken")
        JPushInterface.stopPush(this)
        Intent(this, LoginActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            type?.let { putExtra("type", type) }
            startActivity(this)
        }
    }

    /**
     * Holder for the running mini program handle, read by exitApp and onConfigurationChanged; both
     * skip their call while it is null.
     */
    object UniMP {
        var mp: IUniMP? = null
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        println("onConfigurationChanged")
        // The mask keeps only the night bits. For example, a uiMode of 0x21 (normal type with
        // night yes) masks to 0x20, UI_MODE_NIGHT_YES, and sends theme dark, while
        // UI_MODE_NIGHT_UNDEFINED sends nothing.
        val mode = newConfig.uiMode and Configuration.UI_MODE_NIGHT_MASK
        when (mode) {
            Configuration.UI_MODE_NIGHT_YES -> {
                UniMP.mp?.sendUniMPEvent("theme", "dark")
            }
            Configuration.UI_MODE_NIGHT_NO -> {
                UniMP.mp?.sendUniMPEvent("theme", "light")
            }
        }
    }
}
