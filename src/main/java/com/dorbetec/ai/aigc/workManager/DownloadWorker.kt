/*
 * Downloads the model files recorded for a project as a background WorkManager job, tracking each
 * model and sub-file in Room tables. doWork reads the pending TbModel rows and hands each one to
 * downLoadQueue. For PDF nodes, downLoadQueue fetches a single file URL itself; for other nodes,
 * downloadModelFiles resolves the model's JSON and config into TbSubFile rows and downloads the
 * .bin parts. Every download reports progress to the UniMP host through setDownloadProgress, and
 * failures go through downLoadModelFail, which marks the row FAIL unless it has already succeeded.
 */
package com.dorbetec.ai.aigc.workManager

import android.content.Context
import android.util.Log

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import com.blankj.utilcode.util.CacheDiskUtils
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.TimeUtils
import com.dorbetec.ai.aigc.base.AppApplication
import com.dorbetec.ai.aigc.base.BaseResultData
import com.dorbetec.ai.aigc.base.RetrofitClient
import com.dorbetec.ai.aigc.data.BimModelFileData
import com.dorbetec.ai.aigc.data.EventConstant
import com.dorbetec.ai.aigc.data.EventData
import com.dorbetec.ai.aigc.data.FileModelData
import com.dorbetec.ai.aigc.data.UserData
import com.dorbetec.ai.aigc.enums.ModelDownloadStatus
import com.dorbetec.ai.aigc.enums.NodeTypeEnum
import com.dorbetec.ai.aigc.room.AppDatabase
import com.dorbetec.ai.aigc.room.table.TbModel
import com.dorbetec.ai.aigc.room.table.TbSubFile

import okhttp3.ResponseBody

import org.greenrobot.eventbus.EventBus

import retrofit2.Response

import java.io.File

class DownloadWorker(appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams) {

    private val TAG = "DownloadWorker"

    /**
     * Resolved once from the cached "USER" entry, and empty when nothing is cached; it scopes
     * every DAO query and the on-disk model directory.
     */
    val _mid: String by lazy {
        (CacheDiskUtils.getInstance().getSerializable("USER") as UserData?)?.mid?: ""
    }

    override suspend fun doWork(): Result {
        return try {
            val params = GsonUtils.fromJson<BimModelFileData.DownLoadFileParams>(
                inputData.getString("model"),
                BimModelFileData.DownLoadFileParams::class.java
            )
            val list = AppDatabase.getInstance(applicationContext).tbModelDao().getList(_mid, params.pjId)
                ?.filter {
                    // Rows already SUCEESS or FAIL are skipped, so only WAIT or in-progress models
                    // are attempted.
                    it.status != ModelDownloadStatus.SUCEESS.status && it.status != ModelDownloadStatus.FAIL.status
                }
            println("待下载：${list?.size}")
            list?.forEach {
                // Failures are caught per model, so one bad model is marked failed and the loop
                // carries on with the rest.
                try {
                    downLoadQueue(it)
                } catch (e: Exception) {
                    downLoadModelFail(it.id, "下载失败")
                    Log.e("downLoadQueue", e.message.orEmpty())
                }
            }
            // Success is returned even when individual models failed; their outcome is recorded
            // only in their rows.
            Result.success() // 成功标志
        } catch (e: Exception) {
            Log.e(TAG, "下载失败: ${e.message}")
            // Reached only if setup fails, such as parsing the "model" input or the first DAO
            // query.
            Result.failure() // 失败标志
        }
    }
    private suspend fun downLoadQueue(tbModel: TbModel) {
        // With no network the row is left untouched, so it still passes doWork's status filter on
        // a later run.
        if (!NetworkUtils.isConnected()) {
            return
        }
        // fileId may hold several comma-separated ids, and each part is handled in turn.
        val splitList:List<String> = tbModel.fileId?.split(",")?: mutableListOf()
        var response: Response<ResponseBody>?= null
        for (splitFileId in splitList) {
            // 检查同一队列其他图纸文件下载状况，其中有下载成功文件，则跳出循环，更新状态
            val find = AppDatabase.getInstance(applicationContext).tbModelDao().getList(_mid, tbModel.pjId)
                ?.filter { it.fileId == splitFileId && it.status == ModelDownloadStatus.SUCEESS.status }
                ?.firstOrNull()
            // If any row of this user and project with the same file id has already succeeded,
            // this model is marked done and reported at 100% without downloading again.
            if (find != null) {
                println("同一个图纸的原图|分图 直接下载完成")
                tbModel.status = ModelDownloadStatus.SUCEESS.status
                AppDatabase.getInstance(applicationContext).tbModelDao().update(tbModel)
                BimModelFileData.DownloadFileProgress().apply {
                    nodeId = tbModel.nodeId
                    progress = 100
                    finish = true
                }.also {
                    setDownloadProgress(it)
                }
                return
            }
            if (tbModel.nodeType == NodeTypeEnum.PDF.type) {
                // PDF models request one URL for the whole fileId string and leave the loop at
                // once, so only the PDF path sets response.
                val fileId = tbModel.fileId ?: return
                 response = RetrofitClient.instance.fileUrl(fileId)
                break
            } else {
                println("请求接口下载")
                downloadModelFiles(splitFileId,tbModel)
            }
        }
        // For non-PDF models response stays null; downloadModelFiles has already set their final
        // status, so nothing else is done here.
        if (response == null) {
            return
        }
        response.body()?.string()?.let {
            // The first and last characters of the body are dropped, and what remains is used as
            // the download URL.
            it.substring(1, it.length - 1).also { url ->
                TbSubFile().apply {
                    mid = _mid
                    fileId = tbModel.fileId
                    fileName = tbModel.nodeName
                    fileUrl = url
                    status = ModelDownloadStatus.WAIT.status
                    inputDate = TimeUtils.getNowMills()
                }.also {
                    AppDatabase.getInstance(applicationContext).tbSubFileDao().insert(it)
                    // A PDF counts as file 1 of 1, so a successful write reports 100% and finish.
                    downloadFile(it, tbModel, 1, 1)
                }
            }
        }
        tbModel.status = ModelDownloadStatus.SUCEESS.status
        AppDatabase.getInstance(applicationContext).tbModelDao().update(tbModel)
    }

    /**
     * Errors are caught here, so a failed part marks the model FAIL while downLoadQueue goes on to
     * any remaining ids.
     */
    suspend fun downloadModelFiles(splitFileId: String,tbModel: TbModel){
        try {
            val url =
                "https://bim.example//modelcomponent/api/console/bimfile/modelConstructInfoCors?fileId=" + splitFileId
            val modelFile = RetrofitClient.instance.getModelFile(url).body()?.string()
            val error = GsonUtils.fromJson(modelFile, BaseResultData::class.java)
            // A body whose success flag is false fails the model with the server's errorMsg.
            if (error?.success==false){
                downLoadModelFail(tbModel.id, error.errorMsg?:"")
                return
            }
            // apiJson is kept on the in-memory row and persisted by the update at the end.
            tbModel.apiJson = modelFile
            val modelData = GsonUtils.fromJson(modelFile, FileModelData::class.java)
            val configUrl =
                modelData?.result?.jsons?.find { it.resultType == 19 }?.URI
                    ?: ""
            // The config URL comes from the JSON entry whose resultType is 19; each listed fileUri
            // is resolved against that URL's directory. For example, ".../a/b/config.json" with
            // "m.bin" gives ".../a/b/m.bin".
            RetrofitClient.instance.getFileConfig(configUrl).resultFiles?.forEach {
                val fileUri = it.fileUri ?: return@forEach
                val path = EncodeUtils.urlDecode(configUrl)
                val substring =
                    path.substring(0, path.lastIndexOf("/"))
                val url = "$substring/$fileUri"
                TbSubFile().apply {
                    mid = _mid
                    fileId = splitFileId
                    fileName = fileUri
                    fileUrl = url
                    status = ModelDownloadStatus.WAIT.status
                    inputDate = TimeUtils.getNowMills()
                }.also {
                    AppDatabase.getInstance(applicationContext).tbSubFileDao().insert(it)
                }
            }
            // JSON entries are excluded, so progress is counted only over the remaining files.
            val fileList =
                AppDatabase.getInstance(applicationContext).tbSubFileDao().getUnDownLoadList(
                    _mid, splitFileId
                ).filter { it.fileUrl?.contains(".json") == false }
            val unDownLoadList = fileList.filter {
                    it.status != ModelDownloadStatus.SUCEESS.status || it.status != ModelDownloadStatus.FAIL.status
                }
            var totalFile = fileList.size - unDownLoadList.size

            unDownLoadList.forEach {
                val url = it.fileUrl ?: return@forEach
                totalFile++
                if (!FileUtils.getFileExtension(url).contains("bin")) {
                    it.status = ModelDownloadStatus.SUCEESS.status
                    AppDatabase.getInstance(applicationContext).tbSubFileDao().update(it)
                    return@forEach
                }
                // totalFile is this file's 1-based position, and fileList.size is the denominator
                // for the progress percentage.
                downloadFile(it, tbModel, totalFile, fileList.size)
            }
            EventBus.getDefault().post(EventData(EventConstant.DOWNLOAD_SUCCESS))
            tbModel.status = ModelDownloadStatus.SUCEESS.status
            AppDatabase.getInstance(applicationContext).tbModelDao().update(tbModel)
        } catch (e: Exception) {
            downLoadModelFail(tbModel.id, "文件下载异常,请重试")
        }
    }

    /**
     * Writes to <external files>/model/<mid>/<fileId>/<fileName>; fileIndex and total only drive
     * the reported progress.
     */
    private suspend fun downloadFile(item: TbSubFile, tbModel: TbModel, fileIndex: Int, total: Int) {
        val fileUrl = item.fileUrl ?: return
        val modelDir = PathUtils.getExternalAppFilesPath() + "/model/" + _mid
        val targetPath = modelDir + "/" + item.fileId + "/" + item.fileName
        // A fileName such as "../../x" would resolve outside the user's model directory, so the
        // sub-file is marked FAIL and nothing is fetched.
        if (!isInsideDir(modelDir, targetPath)) {
            item.status = ModelDownloadStatus.FAIL.status
            AppDatabase.getInstance(applicationContext).tbSubFileDao().update(item)
            return
        }
        val response = RetrofitClient.instance.downloadFile(fileUrl)
        // A refused download fails the model instead of counting as done.
        if (!response.isSuccessful) throw Exception("文件下载失败:${response.code()}")
        response.body()?.run {
                FileIOUtils.writeFileFromIS(
                    targetPath, this.byteStream())
                item.status = ModelDownloadStatus.SUCEESS.status
                AppDatabase.getInstance(applicationContext).tbSubFileDao().update(item)
                tbModel.fileId?.split(",")?.toMutableList()?.let {
                    // Integer division: file 3 of 8 gives 100*3/8 = 37.
                    tbModel.progress = 100 * fileIndex / total
                    AppDatabase.getInstance(applicationContext).tbModelDao().update(tbModel)
                    println("下载进度：$fileIndex/$total")
                    BimModelFileData.DownloadFileProgress().apply {
                        nodeId = tbModel.nodeId
                        progress = tbModel.progress
                        // finish is true only for the last counted file.
                        finish = fileIndex == total
                    }.also {
                        setDownloadProgress(it)
                    }
                }
            }
    }
    private fun downLoadModelFail(id:String?,reason:String){
        if (id == null) return
        // A model that already succeeded keeps its status, but a finished event with progress 0 is
        // still sent for it.
        AppDatabase.getInstance(applicationContext).tbModelDao().getModel(id)?.let {
            if (it.status!=ModelDownloadStatus.SUCEESS.status){
                it.status = ModelDownloadStatus.FAIL.status
                it.reason = reason
                AppDatabase.getInstance(applicationContext).tbModelDao().update(it)
            }
            BimModelFileData.DownloadFileProgress().apply {
                nodeId = it.nodeId
                progress = 0
                finish = true
            }.also {
                setDownloadProgress(it)
            }
        }
    }

    private fun isInsideDir(base: String, target: String): Boolean {
        val basePath = File(base).canonicalPath
        val targetPath = File(target).canonicalPath
        // Both paths are canonicalised so ".." and links are resolved first; the added separator
        // stops "/model/ab" from matching a base of "/model/a", and the base directory itself does
        // not count as inside.
        return targetPath.startsWith(basePath + File.separator)
    }

    private fun setDownloadProgress(it:BimModelFileData.DownloadFileProgress){
        // The event is skipped when no UniMP instance is held.
        AppApplication.UniMP.mp?.sendUniMPEvent("downloadFileProgress", GsonUtils.toJson(it))
    }
}
