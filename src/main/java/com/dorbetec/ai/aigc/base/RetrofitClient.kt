/*
 * Builds the shared Retrofit API service and two OkHttp clients, each lazily on first use. Reading
 * instance also builds client. On the regular client, application interceptors see each request in
 * the order added and the response in reverse order. The SSE client only adds headers and uses
 * long timeouts for streamed replies.
 */
package com.dorbetec.ai.aigc.base

import com.blankj.utilcode.util.AppUtils
import com.dorbetec.ai.aigc.api.ApiService
import com.dorbetec.ai.aigc.interceptor.BaseUrlInterceptor
import com.dorbetec.ai.aigc.interceptor.HeaderInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {
    val instance: ApiService by lazy {
        // Retrofit requires the base URL to end in '/'; Gson converts request and response bodies.
        Retrofit.Builder()
            .baseUrl("https://service.example/")
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
    }

    val client: OkHttpClient by lazy {
        OkHttpClient.Builder()  // 创建OkHttp客户端
            .addInterceptor(HeaderInterceptor())  // 添加请求头拦截器
            .apply {
                // Bodies and headers, the token among them, are logged only in a debuggable build.
                if (AppUtils.isAppDebug()) addInterceptor(HttpLoggingInterceptor().apply {
                    level = HttpLoggingInterceptor.Level.BODY  // 设置日志级别
                })
            }
            .addInterceptor(UnauthorizedInterceptor())  // 添加未授权拦截器
            .addInterceptor(BaseUrlInterceptor())  // 添加基础URL拦截器
            .connectTimeout(30, TimeUnit.SECONDS)  // 设置连接超时
            .readTimeout(1, TimeUnit.MINUTES)  // 设置读取超时
            .writeTimeout(1, TimeUnit.MINUTES)  // 设置写入超时
            .build()  // 构建OkHttp客户端
    }

    // 流式（SSE）请求使用的客户端
    val clientSse: OkHttpClient by lazy {
        // This client has no logging, unauthorized or base-URL interceptors, so requests go to the
        // URL exactly as given.
        OkHttpClient.Builder()
            .addInterceptor(HeaderInterceptor())  // 添加请求头拦截器
            .connectTimeout(5, TimeUnit.MINUTES)  // 设置连接超时
            .readTimeout(5, TimeUnit.MINUTES)  // 设置读取超时
            .writeTimeout(1, TimeUnit.MINUTES)  // 设置写入超时
            .build()
    }
}
