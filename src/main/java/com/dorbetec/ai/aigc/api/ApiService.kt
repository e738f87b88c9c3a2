/*
 * Retrofit interface that declares the app's HTTP calls as suspend functions, covering phone code
 * sending, upload and STS configuration, download URLs, raw downloads, version checks and OCR.
 * Most calls return BaseResult wrappers, while the download calls return the raw Response so
 * callers read the status and body themselves.
 */
package com.dorbetec.ai.aigc.api

import com.dorbetec.ai.aigc.base.BaseResult
import com.dorbetec.ai.aigc.data.AppUpdateResult
import com.dorbetec.ai.aigc.data.FileData
import com.dorbetec.ai.aigc.data.OcrResult
import com.dorbetec.ai.aigc.data.UploadConfigData
import com.dorbetec.ai.aigc.data.oss.OssSTSData
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface ApiService {
    @POST("/api-gateway/passport/api/public/common/reg/mobile_reg_code.htm")
    @FormUrlEncoded //必须有这个注解，Field才可用
    suspend fun sendPhoneCodeByBindPhone(@Field("regForm.reg_account") reg_account: String,
                                         @Field("checkCode") checkCode: String,
                                         @Field("regForm.send_type") send_type: Int,
                                         @Header("site3-c-cc") token: String): BaseResult<Any>

    /**
     * An absolute URL in the annotation replaces the Retrofit base URL entirely.
     */
    @GET("https://files.example//api-gateway/file-center/api/v1beta/upload-configs")
    @Headers("api:webApi")
    suspend fun getConfig(): BaseResult<UploadConfigData>

    @GET("https://files.example//api-gateway/file-center/api/v1beta/fileSts.htm")
    suspend fun getStsConfig(@QueryMap postData: Map<String, @JvmSuppressWildcards Any?>): BaseResult<OssSTSData>

    @FormUrlEncoded
    @POST("https://files.example//api-gateway/file-center/api/v1beta/fileDownloadUrl.htm")
    suspend fun fileUrl(@Field("fileUuid") fileUuid: String?): Response<ResponseBody>

    /**
     * The caller supplies the complete URL, and the replace-url: false header is sent with the
     * request for interceptors to inspect.
     */
    @GET
    @Headers("replace-url: false")
    suspend fun getFileConfig(@Url url: String?): FileData

    @GET("/api-gateway/home/api/public/client-version/detail.htm")
    suspend fun appUpdate(@Query("type") type: Int?, @Query("appKey") appKey: String): BaseResult<AppUpdateResult>

    /**
     * Without a leading slash, the path is resolved relative to the base URL's path. The annotated
     * Content-Type replaces the media type of the raw image body.
     */
    @POST("api-gateway/technical-assistant/api/ocr/ocr-rec")
    @Headers("Content-Type: image/png")
    suspend fun ocrRec( @Body body: RequestBody): BaseResult<OcrResult>

    /**
     * 下载文件
     */
    @GET
    suspend fun getModelFile(@Url url: String): Response<ResponseBody>

     /**
     * 下载文件
     */
    @GET
    @Headers("replace-url: false")
    suspend fun downloadFile(@Url url: String): Response<ResponseBody>

}
