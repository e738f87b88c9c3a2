/*
 * Bridges JS calls to a local cache of downloaded model files. The cache has two parts: TbModel
 * rows in Room, keyed by mid and nodeId, and files under the external app files path in
 * model/mid/fileId. downloadFile first writes a WAIT row through saveModel and then queues a
 * DownloadWorker on one shared WorkManager chain. openFile and delFile look the row up again by
 * mid and nodeId. openFile sends PDFs to an external viewer and other node types to
 * ModelWebViewActivity. delFile removes the row, and it removes the files and sub-file rows only
 * when no other row still uses the same fileId. modelFile builds every file path and rejects any
 * that resolves outside the model directory.
 */
package com.dorbetec.ai.aigc.uniModule

import android.content.Intent
import android.util.Log

import androidx.work.Configuration
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.UriUtils
import com.dorbetec.ai.aigc.ChooseFileActivity
import com.dorbetec.ai.aigc.ModelWebViewActivity
import com.dorbetec.ai.aigc.data.BimModelFileData
import com.dorbetec.ai.aigc.enums.ModelDownloadStatus
import com.dorbetec.ai.aigc.enums.NodeTypeEnum
import com.dorbetec.ai.aigc.room.AppDatabase
import com.dorbetec.ai.aigc.room.table.TbModel
import com.dorbetec.ai.aigc.workManager.DownloadWorker

import io.dcloud.feature.uniapp.annotation.UniJSMethod
import io.dcloud.feature.uniapp.bridge.UniJSCallback
import io.dcloud.feature.uniapp.common.UniModule

import java.io.File
import java.util.UUID

class DownLoadModule : UniModule() {


    /**
     * 获取本地缓存文件
     */
    @UniJSMethod(uiThread = true)
    fun getDownloadFile(options: JSONObject, callback: UniJSCallback?) {
        try {
            // Rows are filtered by mid and pjId; the matching list is handed to the callback as
            // is.
            val tbModelDao = AppDatabase.getInstance(mUniSDKInstance.context).tbModelDao()
            val list = tbModelDao.getList(options.getString("mid"), options.getLong("pjId"))
            callback?.invoke(list)
            println("获取本地缓存文件:${GsonUtils.toJson(list)}")
        } catch (e : Exception) {
            e.printStackTrace()
        }
    }


    /**
     * 下载文件
     */
    @UniJSMethod(uiThread = true)
    fun downloadFile(options: JSONObject, callback: UniJSCallback?) {
        try {
            // fastjson getters return null for missing keys, so every field may be null here.
            val model = BimModelFileData.DownLoadFileParams().apply {
                pjId = options.getLong("pjId")
                mid = options.getString("mid")
                nodeId = options.getLong("nodeId")
                nodeName = options.getString("nodeName")
                fileId = options.getString("fileId")
                nodeType = options.getInteger("nodeType")
                extData = options.getString("extData")
            }
            // The worker receives the whole parameter object as JSON under the input key "model".
            val request: OneTimeWorkRequest = OneTimeWorkRequest.Builder(DownloadWorker::class.java)
                .setInputData(
                    Data.Builder().putString("model", GsonUtils.toJson(model)).build()
                ).build()
            try {
                // WorkManager.initialize throws if WorkManager is already initialized, so the
                // empty catch lets the second and later downloads continue.
                WorkManager.initialize(
                    mUniSDKInstance.originalContext,
                    Configuration.Builder().setMinimumLoggingLevel(Log.DEBUG)
                        .build()
                )
            } catch (e : Exception) {
            }
            // A row with the same mid and nodeId means the node is already queued or downloaded;
            // the call then returns without calling the callback. A null mid is looked up as an
            // empty string.
            if(AppDatabase.getInstance(mUniSDKInstance.originalContext).tbModelDao().getModelByNodeId(model.mid ?: "", model.nodeId) != null) {
                return//已经下载过了
            }
            println("添加到下载队列")
            // The row is written before enqueueing, with WAIT status, so getDownloadFile and
            // delFile can see it while the worker is still pending.
            saveModel(model)

            // All downloads share one unique chain, so they run one after another in call order.
            // With APPEND_OR_REPLACE, a failed or cancelled download before it starts a new chain
            // instead of failing this one.
            WorkManager.getInstance(mUniSDKInstance.originalContext).beginUniqueWork("downloadFile", ExistingWorkPolicy.APPEND_OR_REPLACE, request).enqueue()
        } catch (e : Exception) {
            e.printStackTrace()
        }
    }



    /**
     * 打开文件
     */
    @UniJSMethod(uiThread = true)
    fun openFile(options: JSONObject) {
        val nodeId = options.getLong("nodeId")
        val mid = options.getString("mid")
        val modelTb = AppDatabase.getInstance(mUniSDKInstance.context).tbModelDao().getModelByNodeId(mid, nodeId)
        if(modelTb == null) {
            println("文件不存在")
            return
        }
        // Only PDFs are opened from disk. Their path adds nodeName inside the fileId directory,
        // for example model/m1/f1/plan.pdf.
        if(modelTb.nodeType == NodeTypeEnum.PDF.type) {
            val file = modelFile(modelTb.mid, modelTb.fileId, modelTb.nodeName)
            // Null means the row is missing nothing but its path resolves outside the model
            // directory, as with a nodeName containing "..".
            if(file == null) {
                println("文件不存在")
                return
            }
            val uri = UriUtils.file2Uri(file)
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(uri, "application/pdf")
            // The read grant lets the external viewer open a URI that belongs to this app.
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            mUniSDKInstance.context.startActivity(intent)
        } else {
            // Other node types are not read from disk here; the activity receives only the row's
            // identifiers and title.
            mUniSDKInstance.context.startActivity(Intent(mUniSDKInstance.context, ModelWebViewActivity::class.java).apply {
                putExtra("fileId", modelTb.fileId)
                putExtra("extData", modelTb.extData)
                putExtra("nodeType", modelTb.nodeType)
                putExtra("title", modelTb.nodeName)
            })
        }
    }

    /**
     * 删除本地
     */
    @UniJSMethod(uiThread = true)
    fun delFile(options: JSONObject, callback: UniJSCallback?) {
        val nodeId = options.getLong("nodeId")
        val mid = options.getString("mid")
        val modelTb = AppDatabase.getInstance(mUniSDKInstance.context).tbModelDao().getModelByNodeId(mid, nodeId)
        if(modelTb == null) {
            callback?.invoke("文件不存在")
            return
        }
        println("本地缓存文件")
        // A missing pjId in options makes this lookup use a different project scope than the row
        // being deleted.
        val localFileList = AppDatabase.getInstance(mUniSDKInstance.context).tbModelDao().getList(mid, options.getLong("pjId"))
        // Counted before the delete, so the list still includes the row being removed. Only rows
        // in the same mid and pjId are counted; a row of another project is looked up after it.
        val filterList = localFileList?.filter {
            // Example: two rows in the project share fileId f1, so the size is 2 and the files are
            // kept after this delete.
            it.fileId == modelTb.fileId
        }
        //删除文件记录
        AppDatabase.getInstance(mUniSDKInstance.context).tbModelDao().delete(modelTb)
        //同一个附件仅有一个文件了
        if(filterList != null && (filterList.size) == 1 && AppDatabase.getInstance(mUniSDKInstance.context).tbModelDao().getModel(mid, modelTb.fileId) == null) {
            //一个文件ID只有1个，没有其他可以使用这个文件，删除
            AppDatabase.getInstance(mUniSDKInstance.context).tbSubFileDao().delete(mid, modelTb.fileId ?: "")
            // modelFile(mid, fileId) is the fileId directory, so a PDF stored inside it is removed
            // with the directory.
            modelFile(modelTb.mid, modelTb.fileId)?.let { FileUtils.delete(it) }
        }
        // Success is reported whether or not the shared files were deleted.
        callback?.invoke("删除成功")
    }


    /**
     * 选择文件，分享bim文件
     */
    @UniJSMethod(uiThread = true)
    fun selectFile(options: JSONObject, callback: UniJSCallback?) {
        // NEW_TASK lets startActivity work when the module's context is not an Activity. The "key"
        // and "data" strings pass through unchanged.
        mUniSDKInstance.context.startActivity(Intent(mUniSDKInstance.context, ChooseFileActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            putExtra("key", options.getString("key"))
            putExtra("data", options.getString("data"))
        })
    }

    /**
     * 上传bim文件
     */
    @UniJSMethod(uiThread = true)
    fun uploadShareBimFile(options: JSONObject, callback: UniJSCallback?) {
        // Starts the same ChooseFileActivity with the same extras as selectFile.
        mUniSDKInstance.context.startActivity(Intent(mUniSDKInstance.context, ChooseFileActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            putExtra("key", options.getString("key"))
            putExtra("data", options.getString("data"))
        })
    }


    /**
     * Joins the parts with "/" and canonicalizes the result, which resolves ".." and symlinks. The
     * path is returned only if it lies strictly below base. ("m1","f1") gives base/m1/f1, while
     * ("..","x") resolves outside and yields null. A null part becomes the literal text "null" in
     * the path.
     */
    private fun modelFile(vararg parts: String?): File? {
        val base = File(PathUtils.getExternalAppFilesPath() + "/model").canonicalFile
        val file = File(base.path + "/" + parts.joinToString("/")).canonicalFile
        return if (file.path.startsWith(base.path + File.separator)) file else null
    }

    /**
     * Inserts a new row with a random UUID key, copying every parameter and stamping WAIT status
     * and the current time. The existence check is repeated, so a second call for the same mid and
     * nodeId inserts nothing.
     */
    private fun saveModel(item: BimModelFileData.DownLoadFileParams?) {
        //保存到数据库
        val isExist = AppDatabase.getInstance(mUniSDKInstance.context).tbModelDao().getModelByNodeId(item?.mid ?: "", item?.nodeId) != null
        if(!isExist) {
            val tbModelData = TbModel(
                UUID.randomUUID().toString()
            ).apply {
                pjId = item?.pjId
                mid = item?.mid
                fileId = item?.fileId
                nodeName = item?.nodeName
                nodeId = item?.nodeId
                nodeType = item?.nodeType
                extData = item?.extData
                status = ModelDownloadStatus.WAIT.status
                inputDate = TimeUtils.getNowMills()
            }
            AppDatabase.getInstance(mUniSDKInstance.context).tbModelDao().insert(tbModelData)
        }
    }

}
