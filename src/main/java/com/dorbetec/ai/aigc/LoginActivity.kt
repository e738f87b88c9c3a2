/*
 * Runs a login screen that offers two modes, account with password and phone with SMS code, and
 * shows one of two layouts at a time. Click handlers read the bound fields and pass them to
 * LoginViewModel. LiveData observers registered in initView and initData react to its results:
 * they load captcha images with Glide, start a 60-second resend countdown, offer registration,
 * open a bind-phone dialog or, after login, open the model screen. Privacy-policy consent is asked
 * for until it is stored under "AppAuth", and a "login" EventBus event finishes the activity.
 */
package com.dorbetec.ai.aigc

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope

import cn.jiguang.api.utils.JCollectionAuth
import cn.jpush.android.api.JPushInterface

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.CacheDiskUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.dorbetec.ai.aigc.base.AppApplication
import com.dorbetec.ai.aigc.base.BaseActivity
import com.dorbetec.ai.aigc.data.EventData
import com.dorbetec.ai.aigc.databinding.ActivityLoginBinding
import com.dorbetec.ai.aigc.util.ModelUtil
import com.dorbetec.ai.aigc.viewModel.LoginViewModel
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LoginActivity : BaseActivity<ActivityLoginBinding>() {

    /**
     * viewModels() scopes the view model to this activity, so it survives configuration changes
     * and its LiveData values are delivered again to observers registered after recreation.
     */
    val viewModel: LoginViewModel by viewModels()

    /**
     * Kept so that onDestroy can dismiss the bind-phone dialog if it is still open.
     */
    var bindPhoneDialog: MaterialDialog? = null

    /**
     * These views belong to the bind-phone dialog's custom layout and are looked up in bindPhone,
     * so they stay null until that dialog is first shown; every use goes through safe calls.
     */
    var phone: EditText? = null
    var imgCode: EditText? = null
    var imgSendCode: ImageView? = null
    var phoneCode: EditText? = null
    var sendPhoneCode: TextView? = null
    /**
     * When set, this is passed to the model screen as a shareFilePath parameter after a successful
     * login.
     */
    var shareUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
    }


    /**
     * Refreshes shareUrl when a running instance receives a new intent; setIntent is not called,
     * so initData's later read of the type extra still sees the original launch intent.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        shareUrl = intent?.getStringExtra("shareUrl")
    }

    override fun bindEventBus(): Boolean {
        return true
    }


    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_login
    }

    private fun initView() {
        shareUrl = intent?.getStringExtra("shareUrl")

        binding?.login?.setOnClickListener {
            login()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding?.service?.setOnClickListener {
            val intent = Intent(this, X5WebViewActivity::class.java).apply {
                putExtra("title", "服务协议")
                putExtra("url", "https://app.example//service.html")
            }
            startActivity(intent)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding?.privacy?.setOnClickListener {
            val intent = Intent(this, X5WebViewActivity::class.java).apply {
                putExtra("title", "隐私协议")
                putExtra("url", "https://app.example//private.html")
            }
            startActivity(intent)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // Swaps the two login layouts; login() checks the visibility of loginAccount to pick the
        // account or phone branch.
        binding?.change?.setOnClickListener {
            val isAccount = binding?.loginAccount?.visibility == View.VISIBLE
            binding?.loginAccount?.visibility = if (isAccount) View.GONE else View.VISIBLE
            binding?.loginPhone?.visibility = if (isAccount) View.VISIBLE else View.GONE
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // The button text doubles as state: while countDown runs it holds a seconds label, so any
        // text other than the idle label makes the click do nothing and blocks a resend.
        binding?.sendCode?.setOnClickListener {
            val txt = binding?.sendCode?.text
            if (txt != "验证码") {
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                return@setOnClickListener
            }

            val phone = binding?.phone?.text?.trim()?.toString()
            val imgCode = binding?.imageCode?.text?.trim()?.toString()
            // The image captcha counts as required only when the server config has made llCode
            // visible.
            val showImgCode = binding?.llCode?.visibility == View.VISIBLE
            viewModel.sendCode(phone, imgCode, showImgCode)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)

        }
        binding?.sendImageCode?.setOnClickListener{
            viewModel.getCode()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        viewModel.bindPhoneLiveData.observe(this) {
            bindPhone()
        }

        // Server config decides whether phone login shows the image-captcha row, and login() asks
        // for that captcha only while the row is visible.
        viewModel.configLiveData.observe(this) {
            binding?.llCode?.visibility =
                if (it?.data?.showCheckCode == true) View.VISIBLE else View.GONE
        }


        // Hidden entry: three taps close together open PrivateActivity through changeEnv.
        binding?.mode?.setOnClickListener {
            changeEnv()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // Refreshes the captcha used after password errors for the account currently typed.
        binding?.accountLoginSendImageCode?.setOnClickListener{
            var account = binding?.account?.text?.trim()?.toString()
            viewModel.getMathCodeByPasswordError(account)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // Loads the first image captcha and the config eagerly so they are ready when the screen
        // appears.
        viewModel.getCode()
        viewModel.initConfig()

        // Prefills the last account from the disk cache, or an empty string when none is stored.
        binding?.account?.setText(CacheDiskUtils.getInstance().getString("ACCOUONT", ""))

        // 未同意隐私政策时弹窗确认
        val isAllowPrivacyPolicy = SPUtils.getInstance().getBoolean("AppAuth")
        // The title is wrapped in 《》 and inserted through the login_secret format string. indexOf
        // and lastIndexOf give the first and last occurrence, and each span ends 2 characters past
        // the title length to cover both brackets; with this 5-character title each span covers 7
        // characters. If the marker appears once, both spans cover the same range.
        if (!isAllowPrivacyPolicy) {

            val title = "隐私权政策"
            val formatStr = getString(R.string.login_secret)
            val content = String.format(formatStr, String.format("《%s》", title))
            var begin = content.indexOf(String.format("《%s》", title))
            val ss = SpannableString(content)
            ss.setSpan(PrivacyPolicySpan(), begin, begin  + title.length + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            begin = content.lastIndexOf(String.format("《%s》", title))
            ss.setSpan(PrivacyPolicySpan(), begin, begin + title.length + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            val padding = ConvertUtils.dp2px(12f)
            val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.setMargins(padding, padding, padding, padding)
            val txt = TextView(this)
            txt.text = ss
            txt.setLineSpacing(0f, 1.4f)
            // Without LinkMovementMethod a plain TextView would not pass touches to the
            // ClickableSpan.
            txt.movementMethod = LinkMovementMethod.getInstance()
            txt.layoutParams = params

            MaterialDialog(
                this
            ).show {
                title(text = "隐私权政策")
                customView(view = txt, horizontalPadding = true)
                message(text = "")
                negativeButton(text = "拒绝") { dismiss() }
                // Only consent stores the flag and starts the push SDK, its data-collection
                // authorisation and the uni-app runtime; refusing only closes the dialog, so the
                // prompt appears again next time the activity is created.
                positiveButton(text = "同意") {
                    SPUtils.getInstance().put("AppAuth", true)
                    JPushInterface.setDebugMode(AppUtils.isAppDebug())
                    JCollectionAuth.setAuth(this@LoginActivity, true)
                    JPushInterface.init(this@LoginActivity)
                    AppApplication.instance.initUniApp()
                }
            }
        }
    }

    /**
     * A nested, not inner, class, so it holds no reference to the activity and builds its intent
     * from the application instance.
     */
    class PrivacyPolicySpan : ClickableSpan() {
        override fun onClick(widget: View) {
            val intent = Intent(AppApplication.instance, X5WebViewActivity::class.java).apply {
                putExtra("title", "隐私协议")
                putExtra("url", "https://app.example//private.html")
            }
            ActivityUtils.startActivity(intent)
            SensorsDataAutoTrackHelper.trackViewOnClick(widget)
        }

        /**
         * Keeps the default link drawing from super but removes the underline.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            //去下划线
            ds.isUnderlineText = false
        }
    }

    private fun initData() {
        // When the view model reports that password login now needs a captcha, the captcha row is
        // shown and a fresh image is fetched for the current account.
        viewModel.checkCodeLiveData.observe(this){
            binding?.llAccountLoginCode?.visibility = if(it) View.VISIBLE else View.GONE
            if (it) {
                var account = binding?.account?.text?.trim()?.toString()
                viewModel.getMathCodeByPasswordError(account)
            }
        }

        // The progress dialog is closed for every result, and only an empty value goes on to open
        // the model screen, with the share path added when present.
        viewModel.loginLiveData.observe(this) {
            dialog.dismiss()

            if (it.isNotEmpty()) return@observe

            ModelUtil.openModel(this, params = if (shareUrl!= null) "shareFilePath=$shareUrl" else null, tag = "login")
        }

        viewModel.codeBitmapLiveData.observe(this) {
            binding?.sendImageCode?.let { it1 -> Glide.with(this).load(it).into(it1) }
        }

        // This image goes to the bind-phone dialog's view, so it is dropped while imgSendCode is
        // still null.
        viewModel.codeMathBitmapLiveData.observe(this) {
            imgSendCode?.let { it1 -> Glide.with(this).load(it).into(it1) }
        }

        viewModel.codePasswordErrorBitmapLiveData.observe(this) {
            binding?.accountLoginSendImageCode?.let { it1 -> Glide.with(this).load(it).into(it1) }
        }

        // Once the phone binding is confirmed, login runs again with the current form contents.
        viewModel.bindPhoneResultLiveData.observe(this) {
            login()
        }

        // A value of 1 counts down the main phone-login button, and any other value the bind-phone
        // dialog's button. The coroutine runs in lifecycleScope, so it is cancelled when the
        // activity is destroyed.
        viewModel.sendCodeLiveData.observe(this) {
            lifecycleScope.launch {
                countDown(60.toDuration(DurationUnit.SECONDS), if (it == 1) binding?.sendCode else sendPhoneCode)
            }
        }

        // Confirming registers with the same phone and SMS code the user already typed into the
        // phone login form.
        viewModel.registerLiveData.observe(this) {
            MaterialDialog(this).show {
                title(text = "温馨提示")
                message(text = "该手机号未注册桩桩，是否立即注册？点击【是】，将会自动注册。")
                negativeButton(text = "取消") { dismiss() }
                positiveButton(text = "确定") {
                    var phone = binding?.phone?.text?.trim()?.toString()
                    var code = binding?.code?.text?.trim()?.toString()
                    viewModel.register(phone, code)
                }
            }
        }

        // For an auth.logout launch, the forced sign-out notice appears only while an AccessToken
        // is still cached.
        val type = intent.getStringExtra("type")
        if (type != null && type == "auth.logout") {
            if (ObjectUtils.isNotEmpty(CacheDiskUtils.getInstance().getString("AccessToken"))) {
                MaterialDialog(this).show {
                    title(text = "温馨提示")
                    message(text = "你的账号在别处登录，你被迫下线，请注意账号安全")
                    positiveButton(text = "确定") { }
                }
            }

        }
    }

    /**
     * Checks the visible form in order and stops at the first failure with a toast. dialog.show()
     * runs only after every check passes, and the loginLiveData observer dismisses it. A null
     * binding makes the agreement check compare null with false, so that check is then skipped.
     */
    fun login() {
        if (binding?.agree?.isChecked == false) {
            ToastUtils.showLong("请先勾选服务协议和隐私协议")
            return
        }

        var account: String? = null
        var password: String? = null
        var code: String? = null

        if (binding?.loginAccount?.visibility == View.VISIBLE) {
            if (binding?.account?.text?.trim()?.length == 0) {
                ToastUtils.showLong("请输入账号")
                return
            }

            if (binding?.password?.text?.trim()?.length == 0) {
                ToastUtils.showLong("请输入密码")
                return
            }

            if( binding?.llAccountLoginCode?.visibility == View.VISIBLE) {
                if (binding?.accountLoginImageCode?.text?.trim()?.length == 0) {
                    ToastUtils.showLong("请输入验证码")
                    return
                }
            }

            dialog.show()

            account = binding?.account?.text?.trim()?.toString()
            password = binding?.password?.text?.trim()?.toString()
            code = binding?.accountLoginImageCode?.text?.trim()?.toString()
            viewModel.login(account, password, code)
        } else {

            if (binding?.phone?.text?.trim()?.length == 0) {
                ToastUtils.showLong("请输入手机号")
                return
            }

            // The number must be exactly 11 digits starting with 1: 13800000000 passes, while
            // 23800000000 or a 10-digit number fails.
            if (binding?.phone?.text?.trim()?.matches(Regex("^1\\d{10}$")) == false) {
                ToastUtils.showLong("请输入正确格式的手机号")
                return
            }

            if (binding?.llCode?.visibility == View.VISIBLE) {
                if (binding?.imageCode?.text?.trim()?.length == 0) {
                    ToastUtils.showLong("请输入图形验证码")
                    return
                }
            }

            if (binding?.code?.text?.trim()?.length == 0) {
                ToastUtils.showLong("请输入验证码")
                return
            }

            dialog.show()

            val phone = binding?.phone?.text?.trim()?.toString()
            code = binding?.code?.text?.trim()?.toString()
            viewModel.phoneLogin(phone, code)
        }
    }

    /**
     * Runs when the view model asks for a phone binding and closes the progress dialog first.
     * Cancel removes the cached AccessToken. Confirm sends the phone and SMS code, and
     * bindPhoneResultLiveData then calls login again.
     */
    fun bindPhone() {
        dialog.dismiss()

        val dialog = MaterialDialog(this).show {
            message(text = "绑定手机号")
            customView(R.layout.activity_bind_phone)
            cancelable(false)
            cancelOnTouchOutside(false)
            negativeButton(text = "取消"){
                CacheDiskUtils.getInstance().remove("AccessToken")
                dismiss()
            }
            positiveButton(text = "确定") {
                val phone = phone?.text?.trim()?.toString()
                val code = phoneCode?.text?.trim()?.toString()
                viewModel.checkMobileCodeByBindPhone(phone, code)
            }
        }
        bindPhoneDialog = dialog
        // The view fields are reassigned each time the dialog is built, so handlers and image
        // observers target the newest dialog's views.
        phone = bindPhoneDialog?.getCustomView()?.findViewById(R.id.phone)
        imgCode = bindPhoneDialog?.getCustomView()?.findViewById(R.id.image_code)
        imgSendCode = bindPhoneDialog?.getCustomView()?.findViewById(R.id.send_image_code)
        phoneCode = bindPhoneDialog?.getCustomView()?.findViewById(R.id.code)
        sendPhoneCode = bindPhoneDialog?.getCustomView()?.findViewById(R.id.bind_phone_send_code)

        imgSendCode?.setOnClickListener{
            viewModel.getMathCode()

            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        sendPhoneCode?.setOnClickListener{
            var phone = phone?.text?.trim()?.toString()
            var code = imgCode?.text?.trim()?.toString()
            viewModel.sendPhoneCodeByBindPhone(phone, code)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        
        // Loads the first math captcha once the dialog's views are wired.
        viewModel.getMathCode()
    }
    
    /**
     * Each loop waits one second, then writes the remaining count. With 60 seconds the label keeps
     * its old text for the first second, then shows 60s down to 1s, and after about 60 seconds
     * returns to the idle label, which lets the sendCode handler accept clicks again.
     */
    private suspend fun countDown(duration: Duration, txt: TextView?) {
        var time = duration.inWholeSeconds.toInt()
        while(time > 0) {
            delay(1000)
            txt?.text = "${time}s后重试"
            time--
        }
        txt?.text = "验证码"
    }


    /**
     * Tap counter for changeEnv, reset when the threshold is reached or when a timer finishes.
     */
    private var clickCount = 0
    private val maxClicks = 3
    private val timeout = 1000L

    /**
     * Each tap below the threshold starts its own timer that resets the count after timeout, so
     * the earliest running timer sets the window. Taps at 0, 0.4 and 0.8 seconds open
     * PrivateActivity. With taps at 0, 0.6 and 1.2 seconds, the first timer clears the count at
     * 1.0 second, so the third tap only makes it 1.
     */
    private fun changeEnv() {
        clickCount++
        if (clickCount >= maxClicks) {
            startActivity(Intent(this, PrivateActivity::class.java))
            clickCount = 0
        } else {
            object : CountDownTimer(timeout, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                }

                override fun onFinish() {
                    // 超时内未达到点击次数，重置点击次数
                    clickCount = 0
                }
            }.start()
        }
    }

    /**
     * Delivered on the main thread, so finish() is called there whenever an event with key "login"
     * is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserLoginEvent(event: EventData) {
        if (event.key == "login") {
            finish()
        }
    }

    /**
     * Dismissing the dialog here stops its window from outliving the activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        bindPhoneDialog?.dismiss()
    }
}
