/*
 * Lets the user upload one file and reports the result to the uniapp mini program. The file comes
 * either from a path inside the URL-encoded JSON "data" extra or, when that path is empty, from
 * the system file chooser. onCreate first attaches observers to FileUploadViewModel, then parses
 * the extras. upLoadFile checks the extension, shows the progress panel and starts the upload. The
 * uuid observer builds a ChooseFileCallBack, sends it as URL-encoded JSON under the "key" extra,
 * and then finishes.
 */
package com.dorbetec.ai.aigc

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.dorbetec.ai.aigc.base.AppApplication
import com.dorbetec.ai.aigc.base.BaseActivity
import com.dorbetec.ai.aigc.data.BimModelFileData
import com.dorbetec.ai.aigc.databinding.ActivityChooseFileBinding
import com.dorbetec.ai.aigc.util.UriUtil
import com.dorbetec.ai.aigc.viewModel.FileUploadViewModel
import java.io.File
import java.net.URLDecoder
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

//选择文件 然后上传到服务端 然后把上传结果以及key值返回给uniapp
class ChooseFileActivity : BaseActivity<ActivityChooseFileBinding>() {
    /**
     * Parsed from the "data" extra. Its path chooses between a direct upload and the chooser,
     * value.limit restricts extensions, and its key is copied into the callback.
     */
    var extData: BimModelFileData.ChooseFileData? = null
    /**
     * Event name passed to sendUniMPEvent, which is separate from extData's key.
     */
    var key: String? = null
    val REQUEST_CODE_FOLDER = 1000
    val fileUploadViewModel: FileUploadViewModel by viewModels()


    override fun getContentViewLayoutID(): Int =
        R.layout.activity_choose_file

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tvTitle?.text = "上传文件"
        fileUploadViewModel.uuidLiveData.observe(this) {
            // A null uuid counts as failure: only a toast is shown and the activity stays open.
            if (it == null) {
                ToastUtils.showLong("文件上传失败")
            } else {
                val back = BimModelFileData.ChooseFileCallBack()
                back.key = extData?.key
                // The callback list always holds exactly one uuid.
                back.list = mutableListOf(it)
                val json = GsonUtils.toJson(back)
                ToastUtils.showLong("文件上传成功")
                // URL编码后把代表空格的+号换成%20
                AppApplication.UniMP.mp?.sendUniMPEvent(key,  URLEncoder.encode(json, StandardCharsets.UTF_8.toString()).replace("+","%20"))
                finish()
            }
        }
        fileUploadViewModel.progressLiveData.observe(this) {
            binding?.progress?.text = "上传中.." + it.toString() + "%"
        }
        key = intent?.getStringExtra("key")
        intent?.getStringExtra("data")?.let {
            // The extra is URL-decoded before Gson parsing, matching the encoding applied on the
            // way back.
            extData = GsonUtils.fromJson<BimModelFileData.ChooseFileData?>(URLDecoder.decode(it, "UTF-8"), BimModelFileData.ChooseFileData::class.java)
            // A missing or empty path falls through to the chooser.
            extData?.path?.takeIf { it.isNotEmpty() }?.let {
                upLoadFile(extData?.path ?: "")
            } ?: run {
                chooseFile()
            }
        } ?: kotlin.run {
            // Without a "data" extra there is nothing to do, so the activity closes.
            finish()
        }
    }

    private fun chooseFile() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "*/*"  // 选择所有文件类型
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        if (intent.resolveActivity(packageManager) != null) {
            startActivityForResult(intent, REQUEST_CODE_FOLDER)
        } else {
            // 如果没有可用的文件管理器应用
            Toast.makeText(this, "没有可用的文件管理器", Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelling the chooser, or any result other than RESULT_OK, closes the activity.
        if (resultCode != RESULT_OK) {
            finish()
            return
        }
        data?.data?.let {
            // The content Uri must resolve to a real file path, because upload takes a path
            // string.
            UriUtil.getFilePathFromUri(this,it)?.let {
                upLoadFile( it)
            } ?: run {
                ToastUtils.showLong("无法获取文件路径")
                finish()
            }
        }
    }

    fun upLoadFile(path:String){

        val file = File(path)
        val extension = FileUtils.getFileExtension(path)
        // limit is a comma-separated list of dotted extensions, and the check is an exact match.
        // For example, "a.pdf" gives "pdf", and ".pdf" is found in ".pdf,.doc". No limit accepts
        // any extension.
        extData?.value?.limit?.let { limit->
            if (!limit.split(",").contains(".$extension")){
                ToastUtils.showLong("文件格式不正确,请重新选择")
                finish()
                return
            }
        }
        // Reveals the panel whose progress text the progressLiveData observer updates.
        binding?.llDownLoad?.visibility = View.VISIBLE
        binding?.tvFileName?.text = file.name // 文件名已含扩展名
        fileUploadViewModel.upload(path)
    }

    override fun bindEventBus(): Boolean =
        false
}
