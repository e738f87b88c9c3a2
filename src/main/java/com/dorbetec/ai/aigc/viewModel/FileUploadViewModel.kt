/*
 * Uploads a local file to object storage within one coroutine. It reads the backend's default
 * upload platform settings, then sends file metadata and the MD5 to getStsConfig, which returns a
 * file entry and an optional policy. It builds a PutObjectRequest keyed on the server uuid, runs
 * it on IO through an OSSClient, and validates the server callback reply. Observers see results
 * through two LiveData: progressLiveData carries percentages during the put, and uuidLiveData
 * carries a ChooseFileItem on success or null after any exception.
 */
package com.dorbetec.ai.aigc.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSON
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.blankj.utilcode.util.CacheDiskUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.TimeUtils
import com.dorbetec.ai.aigc.base.RetrofitClient
import com.dorbetec.ai.aigc.data.BimModelFileData
import com.dorbetec.ai.aigc.data.UploadConfig
import com.dorbetec.ai.aigc.data.UploadConfigData
import com.dorbetec.ai.aigc.data.UploadConfigItem
import com.dorbetec.ai.aigc.data.UserData
import com.dorbetec.ai.aigc.data.oss.OSSPmProvider
import com.dorbetec.ai.aigc.data.oss.OssBackParam
import com.dorbetec.ai.aigc.data.oss.OssUploadServerResult
import com.dorbetec.ai.aigc.enums.UploadEnum
import com.dorbetec.ai.aigc.util.FileMd5Util
import java.io.File
import java.net.URLDecoder
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Work runs in viewModelScope, so an upload coroutine is cancelled when this ViewModel is cleared.
 */
class FileUploadViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * The OSSClient is built with the application context, which outlives any single screen.
     */
    private val appContext = application.applicationContext
    /**
     * Observers must handle null, because every failure path ends by setting null here.
     */
    val uuidLiveData = MutableLiveData<BimModelFileData.ChooseFileItem>()
    /**
     * Holds whole percentages from 0 to 100, computed in the put's progress callback.
     */
    val progressLiveData = MutableLiveData<Long>()

    /**
     * Computed once on first access. It is empty when no "USER" entry is cached or its mid is
     * null.
     */
    val _mid: String by lazy {
        return@lazy (CacheDiskUtils.getInstance().getSerializable("USER") as UserData?)?.mid ?: ""
    }

    fun upload(path: String) {
        viewModelScope.launch {
            try {
                // The result is null when the default config name matches no platform. Bucket and
                // endPoint then come only from the STS policy, and the callback URL stays null.
                val fileConfig = this@FileUploadViewModel.getConfig(UploadConfig())
                var bucket = fileConfig?.bucket
                var endPoint = fileConfig?.endPoint
                val callBackUrl = fileConfig?.callBackUrl

                val file = File(path)
                val fileExtension = FileUtils.getFileExtension(path)

                val params = HashMap<String, Any>()
                // These fixed values go into every request, and the backend defines their meaning.
                params["subSystem"] = "120"
                params["fileOwnerType"] = "2"
                // A name such as "a%20b.dwg" is decoded to "a b.dwg", while "plan.dwg" is passed
                // through unchanged.
                val fileName = if (isUrlEncoded(file.name)) URLDecoder.decode(file.name) else file.name
                params["fileName"] = fileName
                // The MD5 is sent as lowercase hex; the file is read off the main thread.
                val fileMd5 = withContext(Dispatchers.IO) { FileMd5Util.getFileMD5ToString(file) }.lowercase()
                params["fileMd5"] = fileMd5
                val fileSizes = FileUtils.getFileLength(path)
                params["fileSize"] = fileSizes
                params["fileType"] = 4
                params["fileMime"] = fileExtension
                params["playTime"] = 0
                params["picRadio"] = 0
                params["plugNo"] = "cm_back_management"
                params["fileCenterVersion"] = "20001"
                params["storageProviderName"] = fileConfig?.provider ?: ""

                val baseResult = RetrofitClient.instance.getStsConfig(params)
                val result = baseResult.data

                val policyInf = result?.policyInf
                // When the STS response carries a policy, its bucket and endpoint override the
                // platform config.
                if (policyInf != null) {
                    bucket = policyInf.bucket
                    endPoint = policyInf.endPoint
                }

                // Only the first file entry is used; any other entries are ignored.
                val fileInfo = result?.fileList?.get(0)
                fileInfo?.localPath = file.path
                // The object key is the server-issued uuid plus the local extension, e.g. "abc123"
                // and "dwg" give "abc123.dwg". If no file entry came back, fileInfo!! throws and
                // the catch reports failure.
                val fileUuid = "${fileInfo?.fileUuid}.$fileExtension"
                fileInfo?.fileKey = fileUuid
                val putObjectRequest =
                    PutObjectRequest(bucket, fileInfo!!.fileKey, fileInfo.localPath)
                // With no callback URL, no callback parameters are attached, so the callback body
                // check below has nothing to read.
                if (callBackUrl != null) {
                    putObjectRequest.callbackParam = object : HashMap<String?, String?>() {
                        init {
                            put("callbackUrl", callBackUrl)
                            // The body serializes fileInfo after localPath and fileKey are set, so
                            // those two assignments must stay above this line.
                            put("callbackBody", JSON.toJSONString(OssBackParam(fileInfo)))
                            put("callbackBodyType", "application/json")
                        }
                    }
                }

                putObjectRequest.progressCallback = OSSProgressCallback { request, currentSize, totalSize ->
                    val progress = (100 * currentSize) / totalSize
                    progressLiveData.postValue(progress)
                }
                // Upload only proceeds when the STS response carries a policy; without one it fails
                result!!.policyInf?.let {
                    val stsCredentialProvider =
                        OSSPmProvider(it)
                    val conf = ClientConfiguration()
                    conf.connectionTimeout = 15000 // 连接超时，15秒
                    conf.socketTimeout = 15000 // socket超时，15秒
                    conf.maxConcurrentRequest = 5 // 最大并发请求数，5个
                    conf.maxErrorRetry = 2 // 失败后最大重试次数，2次
                    // putObject blocks on the network, so it runs on the IO dispatcher, and a
                    // fresh client is built for each upload.
                    val putRequest = withContext(Dispatchers.IO) {
                        val oss = OSSClient(appContext, endPoint, stsCredentialProvider, conf)
                        oss.putObject(putObjectRequest)
                    }
                    // Success needs three checks in this order: a non-empty callback body, a
                    // status of "OK", then HTTP 200. Any failed check throws, and the catch
                    // handles it.
                    if (ObjectUtils.isEmpty(putRequest?.serverCallbackReturnBody)) {
                        throw Exception("文件上传失败")
                    }

                    val data = GsonUtils.fromJson(
                        putRequest?.serverCallbackReturnBody,
                        OssUploadServerResult::class.java
                    )
                    if (!ObjectUtils.equals(data.status, "OK")) {
                        throw Exception("文件上传失败")
                    } else {
                        val statusCode = putRequest.statusCode
                        if (statusCode != 200) {
                            val errorMessage ="文件上传错误,错误码:${putRequest.statusCode}"
                            throw Exception(errorMessage)
                        } else {
                            val chooseFileItem = BimModelFileData.ChooseFileItem()
                            // fileId and fileUuid both get the server uuid, while filekey gets the
                            // uuid with the extension.
                            chooseFileItem.fileId = fileInfo.fileUuid
                            chooseFileItem.fileUuid = fileInfo.fileUuid
                            chooseFileItem.fileSize = fileInfo.fileSize
                            chooseFileItem.mime = FileUtils.getFileExtension(path)
                            chooseFileItem.filekey = fileUuid
                            chooseFileItem.md5 = fileInfo.fileMd5
                            chooseFileItem.gmtFileModify = TimeUtils.getNowString()
                            chooseFileItem.fileName = fileInfo.fileName

                            // After withContext returns, the coroutine is back on the main
                            // dispatcher, so setting the value directly is allowed here.
                            uuidLiveData.value = chooseFileItem
                        }
                    }
                } ?: throw Exception("文件上传失败")
            } catch (e: Exception) {
                println(e.message)
                // The catch covers config fetch, STS, I/O, null-assertion and parse failures
                // alike. It only prints the message and signals failure with null.
                uuidLiveData.value = null
            }
        }
    }

    fun isUrlEncoded(str: String): Boolean {
        // matches tests the whole string, so the leading and trailing .* let a percent escape
        // appear anywhere. For example, "x%2Fy" matches, but "x%zz" does not.
        val urlEncodedPattern = Regex(".*%[0-9A-Fa-f]{2}.*")
        return urlEncodedPattern.matches(str)
    }

    /**
     * 获取文件上传平台配置
     */
    private suspend fun getConfig(uploadConfig: UploadConfig): UploadConfigItem? {
        val baseEntity = RetrofitClient.instance.getConfig()
        val data = baseEntity.data

        val uploadName: String? = data?.defaultConfigName
        // The UploadConfig argument is not read. Selection depends only on defaultConfigName.
        return this.getUploadByName(uploadName, data)
    }

    /**
     * 获取文件上传平台具体配置
     */
    private fun getUploadByName(name: String?, config: UploadConfigData?): UploadConfigItem? {
        var uploadConfigItem: UploadConfigItem? = null
        // Each check compares the name with one platform type. If the name is null or matches
        // none, the method returns null.
        if (ObjectUtils.equals(name, UploadEnum.ALIYUN.type)) {
            uploadConfigItem = config?.configs?.ALIYUN
        }
        if (ObjectUtils.equals(name, UploadEnum.HUAWEIYUN.type)) {
            uploadConfigItem = config?.configs?.HUAWEIYUN
        }
        if (ObjectUtils.equals(name, UploadEnum.MINIO.type)) {
            uploadConfigItem = config?.configs?.MINIO
        }
        return uploadConfigItem
    }

}
