/*
 * Robolectric tests that drive the app against the local BackendServer. OCR and chat calls go
 * through the mini program's modules, and the tests check their answers on the callback. Other
 * tests check that the environment page stores its choice and steers later requests through
 * BaseUrlInterceptor, and that the web page loads its url. Each test starts from the caches
 * AppTest clears. loggedInMiniProgram logs in through LoginActivity, while runMiniProgram and
 * stream start from a login already cached.
 */
package com.dorbetec.ai.aigc

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.util.Base64
import android.widget.ListView
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.CacheDiskUtils
import com.blankj.utilcode.util.PathUtils
import com.dorbetec.ai.aigc.base.BaseResult
import com.dorbetec.ai.aigc.base.RetrofitClient
import com.dorbetec.ai.aigc.data.Organization
import com.dorbetec.ai.aigc.data.SseData
import com.dorbetec.ai.aigc.interceptor.BaseUrlInterceptor
import com.dorbetec.ai.aigc.uniModule.SseModule
import com.google.gson.Gson
import io.dcloud.feature.sdk.DCUniMPJSCallback
import io.dcloud.feature.sdk.DCUniMPSDK
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import java.io.ByteArrayOutputStream
import java.io.File

class AssistantTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Logs in through the real form rather than seeding the cache, then waits until the login flow
     * has opened the mini program.
     */
    private fun loggedInMiniProgram(): DCUniMPSDK.RunningUniMP {
        consent()
        logIn(Robolectric.buildActivity(LoginActivity::class.java).setup().get())
        waitFor("mini program") { DCUniMPSDK.getInstance().runningUniMP != null }
        return DCUniMPSDK.getInstance().runningUniMP
    }

    /**
     * A 64x32 white PNG written as a data URL, the form uploadBase64 takes.
     */
    private fun png(): String {
        val bitmap = Bitmap.createBitmap(64, 32, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        val out = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return "data:image/png;base64," + Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
    }

    /**
     * Native graphics mode so that the PNG really encodes and decodes.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun ocrSendsTheImageWithTheOrganizationAndAnswersTheText() {
        val mp = loggedInMiniProgram()
        // A cached organization holding only a name; the call's coId and pjId are expected to be
        // merged into it while the name is kept.
        CacheDiskUtils.getInstance().put("Organization", Organization().apply { organizeName = "总部" })
        val answer = DCUniMPJSCallback()
        mp.callModule("ocrModule", "uploadBase64", JSONObject().fluentPut("base64", png()).fluentPut("coId", "c1").fluentPut("pjId", "p1"), answer)
        waitFor("ocr answer") { answer.values.isNotEmpty() }
        val result = answer.values.single() as BaseResult<*>
        assertEquals(true, result.success)
        // The back end is expected to report the upload as a 64x32 JPEG.
        assertEquals("JPEG 64x32", result.data)
        val org = CacheDiskUtils.getInstance().getSerializable("Organization") as Organization
        assertEquals(listOf("c1", "p1", "总部"), listOf(org.companyId, org.projectId, org.organizeName))
        // The latest request to the OCR path; its headers show the ids and the token that
        // HeaderInterceptor added.
        val headers = backend.seen.last { it.first.endsWith("/ocr/ocr-rec") }.second
        assertEquals(listOf("c1", "p1"), listOf(headers["coId"], headers["pjId"]))
        assertEquals(CacheDiskUtils.getInstance().getString("AccessToken"), headers["Authorization"])
        // The image file written for the upload must be gone once the call has answered.
        assertTrue(File(PathUtils.getExternalAppCachePath(), "ocr").listFiles().isNullOrEmpty())
        // Request logging must be off in the shared client.
        assertTrue(RetrofitClient.client.interceptors.none { it is HttpLoggingInterceptor })
    }

    @Test
    fun ocrFailureAnswersFalseAndAnExpiredLoginOpensTheNotice() {
        val mp = runMiniProgram()
        val garbled = DCUniMPJSCallback()
        // A truncated base64 body that cannot become an image must still answer, with success
        // false.
        mp.callModule("ocrModule", "uploadBase64", JSONObject().fluentPut("base64", "data:image/png;base64,iVBORw0KG"), garbled)
        waitFor("garbled answer") { garbled.values.isNotEmpty() }
        assertEquals(false, (garbled.values.single() as BaseResult<*>).success)
        val answer = DCUniMPJSCallback()
        // With runMiniProgram's cached test token, the upload fails as an expired login: the
        // answer is false, the mini program closes and LoginActivity opens with type
        // "auth.logout".
        mp.callModule("ocrModule", "uploadBase64", JSONObject().fluentPut("base64", png()), answer)
        waitFor("ocr answer") { answer.values.isNotEmpty() }
        assertEquals(false, (answer.values.single() as BaseResult<*>).success)
        waitFor("login") { !mp.isRuning }
        val login = shadowOf(app).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        assertEquals("auth.logout", login.getStringExtra("type"))
    }

    private fun stream(options: JSONObject): Pair<SseModule, List<SseData>> {
        val mp = runMiniProgram()
        val answer = DCUniMPJSCallback()
        mp.callModule("sseModule", "request", options, answer)
        // A live view over the callback's values: each read parses the raw JSON string again, so
        // waitFor sees events as they arrive.
        val events = object : AbstractList<SseData>() {
            override val size get() = answer.values.size
            override fun get(index: Int) = Gson().fromJson(answer.values[index] as String, SseData::class.java)
        }
        return mp.module("sseModule") as SseModule to events
    }

    @Test
    fun chatStreamsOpenEventsAndClose() {
        val (_, events) = stream(JSONObject().fluentPut("id", "db1").fluentPut("content", "你好").fluentPut("coId", "c1"))
        // onClosed is the last event of a finished stream.
        waitFor("closed") { events.lastOrNull()?.event == "onClosed" }
        assertEquals("onOpen", events.first().event)
        val data = events.filter { it.event == "onEvent" }
        // The answer for "你好" may arrive split over several onEvent parts, which must join to the
        // whole text and all share one dialogId.
        assertEquals("关于「你好」，共 2 个字，这是回答。", data.joinToString("") { it.data!! })
        assertTrue(data.all { it.dialogId != null && it.dialogId == data.first().dialogId })
    }

    @Test
    fun chatErrorsAreSentAsFailureAndCancelStopsTheStream() {
        // Empty content: the back end's 400 answer, with its own error code and message, must
        // arrive as exactly one onFailure event.
        val (_, failed) = stream(JSONObject().fluentPut("id", "db1").fluentPut("content", ""))
        waitFor("failure") { failed.any { it.event == "onFailure" } }
        val failure = failed.single { it.event == "onFailure" }
        assertEquals(listOf("400", "CHAT_PARAM_INVALID", "缺少对话或问题内容"), listOf(failure.status, failure.errorCode, failure.errorMsg))

        // A route under "down/" answers 502 with an HTML page; with BASE_URL moved under "down/",
        // the chat request is expected to reach that route and still end in onFailure.
        backend.route("/down/api-gateway/technical-assistant/api/chat/conversation") { it.bytes("text/html", "<html>502 Bad Gateway</html>".toByteArray(), code = 502) }
        CacheDiskUtils.getInstance().put("BASE_URL", backend.url + "down/")
        val (_, gateway) = stream(JSONObject().fluentPut("id", "db3").fluentPut("content", "你好"))
        waitFor("gateway failure") { gateway.any { it.event == "onFailure" } }
        // Restored before the next stream, which starts the mini program again.
        CacheDiskUtils.getInstance().put("BASE_URL", backend.url)

        val (module, events) = stream(JSONObject().fluentPut("id", "db2").fluentPut("content", "长问题"))
        waitFor("first part") { events.any { it.event == "onEvent" } }
        // Cancel is called once the first part is in. Within the next 800 ms no onClosed may
        // follow, and fewer than three parts may have arrived.
        module.cancel()
        Thread.sleep(800)
        assertFalse(events.any { it.event == "onClosed" })
        assertTrue(events.count { it.event == "onEvent" } < 3)
    }

    @Test
    fun environmentChoiceIsStoredShownAndUsedByLaterRequests() {
        // The picker must list three environments. Picking the third, "测试", must store ENV "test"
        // and both of its addresses, and the row's label must follow.
        val page = Robolectric.buildActivity(PrivateActivity::class.java).setup().get()
        assertEquals("系统配置", page.tvTitle!!.text.toString())
        assertEquals("正式", page.binding!!.prod.rightString)
        page.binding!!.prod.performClick()
        val picker = ShadowAlertDialog.getLatestAlertDialog()
        val items = picker.listView
        assertEquals(listOf("正式", "预发", "测试"), (0 until items.count).map { items.getItemAtPosition(it).toString() })
        shadowOf(items).performItemClick(2)
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor("stored") { CacheDiskUtils.getInstance().getString("ENV") == "test" }
        assertEquals("https://app-test.example/", CacheDiskUtils.getInstance().getString("BASE_URL"))
        assertEquals("https://portal-test.example/", CacheDiskUtils.getInstance().getString("PMS_URL"))
        assertEquals("测试", page.binding!!.prod.rightString)

        val sent = mutableListOf<String>()
        // The second interceptor answers every request itself, so nothing leaves the test, and it
        // records each final url with its header names.
        val client = OkHttpClient.Builder().addInterceptor(BaseUrlInterceptor()).addInterceptor(Interceptor { chain ->
            sent += chain.request().url.toString() + " " + chain.request().headers.names()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK").body("".toResponseBody()).build()
        }).build()
        client.newCall(Request.Builder().url("https://app.example/api-gateway/a?x=1").build()).execute()
        client.newCall(Request.Builder().url("https://files.example/b").header("api", "webApi").build()).execute()
        client.newCall(Request.Builder().url("https://cdn.example/c").header("replace-url", "false").build()).execute()
        // The plain request moves to the test app host and keeps its path and query, the webApi
        // request moves to the portal host, and "replace-url: false" keeps cdn.example. The empty
        // [] on each shows both marker headers were removed.
        assertEquals(listOf("https://app-test.example/api-gateway/a?x=1 []", "https://portal-test.example/b []", "https://cdn.example/c []"), sent)
    }

    @Test
    fun webPageLoadsTheGivenUrlUnderTheGivenTitle() {
        // The title shown and the url loaded into the WebView both come from the intent extras.
        val intent = Intent(app, X5WebViewActivity::class.java).putExtra("title", "服务协议").putExtra("url", backend.url + "service.html")
        val page = Robolectric.buildActivity(X5WebViewActivity::class.java, intent).setup().get()
        assertEquals("服务协议", page.tvTitle!!.text.toString())
        assertEquals(backend.url + "service.html", shadowOf(page.binding!!.webView.view as android.webkit.WebView).lastLoadedUrl)
    }
}
