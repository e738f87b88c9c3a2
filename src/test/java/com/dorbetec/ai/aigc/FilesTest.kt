/*
 * Exercises the file-picking, upload, download and model-viewing paths of the downloadModel module
 * through a running mini program under Robolectric. Each upload test fires an event or calls the
 * module, drives the ChooseFileActivity that was started, and then reads the reply the host sent
 * back. That reply is URL-encoded JSON, and the result helper decodes it. Download tests call
 * downloadFile and wait until the Room row for the node reaches a success or failure status. They
 * then check the files under the per-user model folder, the progress events, the openFile intents
 * and the delFile answers. The fake backend's objects, files and seen maps are read and seeded
 * across steps, so later assertions depend on earlier calls.
 */
package com.dorbetec.ai.aigc

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.PathUtils
import com.dorbetec.ai.aigc.data.BimModelFileData
import com.dorbetec.ai.aigc.enums.ModelDownloadStatus
import com.dorbetec.ai.aigc.room.AppDatabase
import com.dorbetec.ai.aigc.room.table.TbModel
import com.dorbetec.ai.aigc.workManager.DownloadWorker
import com.google.gson.Gson
import io.dcloud.feature.sdk.DCUniMPJSCallback
import io.dcloud.feature.sdk.DCUniMPSDK
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.URLDecoder
import java.net.URLEncoder

class FilesTest : AppTest() {
    /**
     * A getter, so every access asks Robolectric for the application of the test now running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Writes a cache-dir file whose default body names the file, so an uploaded object can be
     * matched back to its source by content; a file of the same name is overwritten.
     */
    private fun file(name: String, text: String = "content of $name") = File(app.cacheDir, name).apply { writeText(text) }

    /**
     * Builds the payload that the selectFile and uploadShareBimFile handlers read: key k1, the
     * local path, and a comma list of allowed extensions under value.limit, URL-encoded as UTF-8.
     * A path ending in x.txt against the default .dwg,.pdf limit is the refused case below, and a
     * null path makes the chooser fall back to a system picker.
     */
    private fun request(path: String?, limit: String = ".dwg,.pdf") = URLEncoder.encode(
        JSONObject().fluentPut("key", "k1").fluentPut("path", path).fluentPut("value", JSONObject().fluentPut("limit", limit)).toJSONString(), "UTF-8")

    /**
     * Creates and fully starts ChooseFileActivity from the recorded intent, because Robolectric
     * only records a started activity and does not run it.
     */
    private fun choose(intent: Intent) = Robolectric.buildActivity(ChooseFileActivity::class.java, intent).setup().get()

    /**
     * Finds the first event sent to the mini program under key, URL-decodes its string data and
     * parses it with Gson; null means no such event was sent yet, which is what the waits below
     * test for.
     */
    private fun result(mp: DCUniMPSDK.RunningUniMP, key: String): BimModelFileData.ChooseFileCallBack? =
        mp.getEvents().firstOrNull { it.event == key }?.let {
            Gson().fromJson(URLDecoder.decode(it.data as String, "UTF-8"), BimModelFileData.ChooseFileCallBack::class.java)
        }

    @Test
    fun selectFileEventUploadsTheGivenPathAndSendsTheResult() {
        val mp = runMiniProgram()
        // The space in the name checks that the name survives the URL-encoding of the request.
        val source = file("a b.dwg")
        DCUniMPSDK.getInstance().fireEvent("selectFile", request(source.path))
        // The chooser intent is recorded on the application, not on an activity, when the start
        // comes from a fired event.
        val intent = shadowOf(app).nextStartedActivity
        val activity = choose(intent)
        assertEquals("a b.dwg", activity.binding!!.tvFileName.text.toString())
        var back: BimModelFileData.ChooseFileCallBack? = null
        // The upload finishes after the activity is created, so the result is awaited and kept
        // once it arrives.
        waitFor("upload result") { result(mp, "selectFile")?.also { back = it } != null }
        assertEquals("k1", back!!.key)
        val item = back!!.list!!.single()
        assertEquals("a b.dwg", item.fileName)
        // The stored object key is the uuid plus the source extension: uuid u gives u.dwg, and the
        // backend then maps u to that key.
        assertEquals("${item.fileUuid}.dwg", item.filekey)
        assertEquals(source.readText(), String(backend.objects[item.filekey]!!))
        assertEquals(item.filekey, backend.files[item.fileUuid])
        // On success the progress label ends in a percent sign and the activity finishes itself.
        assertTrue(activity.binding!!.progress.text.endsWith("%"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun wrongExtensionIsRefusedAndAFailedUploadToasts() {
        val mp = runMiniProgram()
        // Calling the module directly, instead of firing an event, makes the module's own activity
        // context start the chooser.
        mp.callModule("downloadModel", "selectFile", JSONObject().fluentPut("key", "k2").fluentPut("data", request(file("x.txt").path)), DCUniMPJSCallback())
        val refused = choose(shadowOf(mp.module("downloadModel").mUniSDKInstance.context as Activity).nextStartedActivity)
        // x.txt is outside the .dwg,.pdf limit, so the chooser shows the wrong-format toast and
        // finishes without uploading.
        assertEquals("文件格式不正确,请重新选择", lastToast())
        assertTrue(refused.isFinishing)

        // gone.dwg is never written, so this upload must fail; this payload is URL-encoded a
        // second time on top of request's own encoding.
        DCUniMPSDK.getInstance().fireEvent("uploadShareBimFile", URLEncoder.encode(request(File(app.cacheDir, "gone.dwg").path), "UTF-8"))
        val failed = choose(shadowOf(app).nextStartedActivity)
        waitFor("failure toast") { lastToast() == "文件上传失败" }
        // On failure the activity stays open and no uploadShareBimFile result is sent.
        assertFalse(failed.isFinishing)
        assertNull(result(mp, "uploadShareBimFile"))
    }

    @Test
    fun urlEncodedNamesAreUploadedDecoded() {
        val mp = runMiniProgram()
        // The name on disk holds %20 and +, and both decode to spaces: plan%20v2+final.dwg is
        // reported as plan v2 final.dwg.
        DCUniMPSDK.getInstance().fireEvent("selectFile", request(file("plan%20v2+final.dwg").path))
        choose(shadowOf(app).nextStartedActivity)
        waitFor("upload result") { result(mp, "selectFile") != null }
        assertEquals("plan v2 final.dwg", result(mp, "selectFile")!!.list!!.single().fileName)
    }

    @Test
    fun aPickedFileIsCopiedAndUploaded() {
        val mp = runMiniProgram()
        // Gives the GET_CONTENT intent a resolvable target, so the chooser can launch a system
        // picker inside the test.
        val pick = Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE)
        shadowOf(app.packageManager).addResolveInfoForIntent(pick, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "files"; name = "Picker" }
        })
        // A null path makes the chooser ask for a file with startActivityForResult instead of
        // uploading a given one.
        DCUniMPSDK.getInstance().fireEvent("selectFile", request(null))
        val activity = choose(shadowOf(app).nextStartedActivity)
        val asked = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, asked.intent.action)
        // Returning a file Uri as the picker result drives the copy-then-upload path.
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file("plan.pdf"))))
        waitFor("upload result") { result(mp, "selectFile") != null }
        assertEquals("plan.pdf", result(mp, "selectFile")!!.list!!.single().fileName)
    }

    /**
     * Calls downloadFile for user m1001, with extData carrying the node id as JSON; nodeId 10
     * gives {"id":10}, which openFile later passes on unchanged.
     */
    private fun download(mp: DCUniMPSDK.RunningUniMP, nodeId: Long, fileId: String, nodeType: Int = 1, name: String = "模型A", pjId: Long = 1) =
        mp.callModule("downloadModel", "downloadFile", JSONObject().fluentPut("pjId", pjId).fluentPut("mid", "m1001")
            .fluentPut("nodeId", nodeId).fluentPut("nodeName", name).fluentPut("fileId", fileId)
            .fluentPut("nodeType", nodeType).fluentPut("extData", "{\"id\":$nodeId}"), DCUniMPJSCallback())

    /**
     * Calls delFile; answer collects the module's replies, so a test can read several delete
     * messages in order.
     */
    private fun delete(mp: DCUniMPSDK.RunningUniMP, nodeId: Long, pjId: Long = 1, answer: DCUniMPJSCallback = DCUniMPJSCallback()) =
        mp.callModule("downloadModel", "delFile", JSONObject().fluentPut("nodeId", nodeId).fluentPut("mid", "m1001").fluentPut("pjId", pjId), answer)

    /**
     * Reads the Room row for a node of user m1001, or null once delFile has removed it.
     */
    private fun row(nodeId: Long) = AppDatabase.getInstance(app).tbModelDao().getModelByNodeId("m1001", nodeId)

    /**
     * Downloads land under model/<mid>/<fileId> in the external app files path, one folder per
     * fileId, shared by every node and project that uses it.
     */
    private fun modelDir(fileId: String) = File(PathUtils.getExternalAppFilesPath() + "/model/m1001/$fileId")

    @Test
    fun modelDownloadFetchesThePartsListsOpensAndDeletes() {
        val mp = runMiniProgram()
        download(mp, 10, "demo-model")
        waitFor("download", 20) { row(10)?.status == ModelDownloadStatus.SUCEESS.status }
        assertEquals("demo model part one\n", File(modelDir("demo-model"), "part1.bin").readText())
        assertTrue(File(modelDir("demo-model"), "part2.bin").isFile)
        // The parts list named meta.json must not be left in the model folder after the download.
        assertFalse(File(modelDir("demo-model"), "meta.json").exists())
        val progress = mp.getEvents().filter { it.event == "downloadFileProgress" }.map { Gson().fromJson(it.data as String, BimModelFileData.DownloadFileProgress::class.java) }
        // The last progress event must report finish true at 100.
        assertTrue(progress.last().finish == true && progress.last().progress == 100)

        // Downloading node 10 again and adding node 11 on the same fileId must end with two rows,
        // which getDownloadFile lists as 10 then 11.
        download(mp, 10, "demo-model")
        download(mp, 11, "demo-model")
        waitFor("second node", 20) { row(11)?.status == ModelDownloadStatus.SUCEESS.status }
        val listed = DCUniMPJSCallback()
        mp.callModule("downloadModel", "getDownloadFile", JSONObject().fluentPut("mid", "m1001").fluentPut("pjId", 1), listed)
        assertEquals(listOf(10L, 11L), (listed.values.single() as List<*>).map { (it as TbModel).nodeId })

        val screen = mp.module("downloadModel").mUniSDKInstance.context as Activity
        // openFile for a model node starts ModelWebViewActivity from the module's activity,
        // carrying the row's fileId and extData.
        mp.callModule("downloadModel", "openFile", JSONObject().fluentPut("nodeId", 10).fluentPut("mid", "m1001"))
        val open = shadowOf(screen).nextStartedActivity
        assertEquals(ModelWebViewActivity::class.java.name, open.component!!.className)
        assertEquals("demo-model", open.getStringExtra("fileId"))
        assertEquals("{\"id\":10}", open.getStringExtra("extData"))

        val deleted = DCUniMPJSCallback()
        val del = { node: Long -> delete(mp, node, answer = deleted) }
        // Deleting node 10 removes its row but keeps the folder that node 11 still uses. Deleting
        // 11 removes the folder, and a third delete of 11 answers that the file does not exist.
        del(10)
        assertNull(row(10))
        assertTrue(modelDir("demo-model").isDirectory)
        del(11)
        assertFalse(modelDir("demo-model").exists())
        del(11)
        assertEquals(listOf<Any>("删除成功", "删除成功", "文件不存在"), deleted.values)
    }

    @Test
    fun pdfDownloadOpensInAViewerAndAMissingModelIsMarkedFailed() {
        val mp = runMiniProgram()
        // Seeding an object and its uuid mapping makes pdf-1 downloadable as a single file rather
        // than as a model parts list.
        backend.objects["pdf-1.pdf"] = "%PDF-1.4".toByteArray()
        backend.files["pdf-1"] = "pdf-1.pdf"
        // With nodeType 2 the file is stored under its node name inside the fileId folder.
        download(mp, 20, "pdf-1", nodeType = 2, name = "说明.pdf")
        // An unknown fileId must turn the row to FAIL with the model-not-found reason.
        download(mp, 21, "missing")
        waitFor("pdf", 20) { row(20)?.status == ModelDownloadStatus.SUCEESS.status }
        waitFor("failure", 20) { row(21)?.status == ModelDownloadStatus.FAIL.status }
        assertEquals("模型不存在", row(21)!!.reason)
        assertEquals("%PDF-1.4", File(modelDir("pdf-1"), "说明.pdf").readText())

        download(mp, 22, "missing-part")
        waitFor("refused part", 20) { row(22)?.status == ModelDownloadStatus.FAIL.status }
        // A DownloadWorker without input is appended to the same unique downloadFile chain and
        // fails; download 23, queued after it, must still reach success.
        val broken = OneTimeWorkRequest.Builder(DownloadWorker::class.java).build()
        WorkManager.getInstance(app).beginUniqueWork("downloadFile", ExistingWorkPolicy.APPEND, broken).enqueue()
        waitFor("failed work") { WorkManager.getInstance(app).getWorkInfoById(broken.id).get()?.state == WorkInfo.State.FAILED }
        download(mp, 23, "demo-model")
        waitFor("download after a failed one", 20) { row(23)?.status == ModelDownloadStatus.SUCEESS.status }

        val screen = mp.module("downloadModel").mUniSDKInstance.context as Activity
        mp.callModule("downloadModel", "openFile", JSONObject().fluentPut("nodeId", 20).fluentPut("mid", "m1001"))
        val view = shadowOf(screen).nextStartedActivity
        // A PDF row opens in an external viewer through a content Uri, with only the read-grant
        // flag set.
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("application/pdf", view.type)
        assertEquals("content", view.data!!.scheme)
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, view.flags)
    }

    @Test
    fun aModelInTwoProjectsFetchesOnlyItsNewPartsAndKeepsTheFilesForTheOther() {
        val mp = runMiniProgram()
        download(mp, 50, "demo-model")
        waitFor("first project", 20) { row(50)?.status == ModelDownloadStatus.SUCEESS.status }
        // Counts backend requests for part1.bin; downloading the same model for project 2 must
        // request it exactly one more time.
        val fetched = { backend.seen.count { it.first == "/models/demo-model/part1.bin" } }
        val before = fetched()
        download(mp, 51, "demo-model", pjId = 2)
        waitFor("second project", 20) { row(51)?.status == ModelDownloadStatus.SUCEESS.status }
        assertEquals(before + 1, fetched())

        // Deleting one project's row keeps the shared folder, and deleting the other project's row
        // removes it.
        delete(mp, 50)
        assertTrue(File(modelDir("demo-model"), "part1.bin").isFile)
        delete(mp, 51, pjId = 2)
        assertFalse(modelDir("demo-model").exists())
    }

    @Test
    fun openFileRefusesAPathOutsideTheModelFolder() {
        val mp = runMiniProgram()
        // This row's fileId climbs three levels up, which would resolve outside the model folder,
        // so openFile must start no activity.
        AppDatabase.getInstance(app).tbModelDao().insert(com.dorbetec.ai.aigc.room.table.TbModel("x", pjId = 1, mid = "m1001",
            fileId = "../../..", nodeId = 40, nodeName = "x.pdf", nodeType = 2, status = ModelDownloadStatus.SUCEESS.status))
        mp.callModule("downloadModel", "openFile", JSONObject().fluentPut("nodeId", 40).fluentPut("mid", "m1001"))
        assertNull(shadowOf(mp.module("downloadModel").mUniSDKInstance.context as Activity).nextStartedActivity)
    }

    @Test
    fun modelPageGetsItsPartsDataAndBoundingBox() {
        val mp = runMiniProgram()
        download(mp, 30, "demo-model")
        waitFor("download", 20) { row(30)?.status == ModelDownloadStatus.SUCEESS.status }
        // Builds the page intent directly, with the extras that openFile supplies.
        val intent = Intent(app, ModelWebViewActivity::class.java).putExtra("fileId", "demo-model")
            .putExtra("extData", "{\"id\":30}").putExtra("nodeType", 1).putExtra("title", "模型A")
        val page = Robolectric.buildActivity(ModelWebViewActivity::class.java, intent).setup().get()
        assertEquals("模型A", page.tvTitle!!.text.toString())
        val web = page.binding!!.webView
        val client = web.webViewClient
        // Requests under /m/ on the local host are answered from the model folder; an unknown part
        // gives null, which lets WebView load the request itself.
        val part = client.shouldInterceptRequest(web, "http://127.0.0.1/m/part1.bin")!!
        assertEquals("demo model part one\n", part.data.reader().readText())
        assertNull(client.shouldInterceptRequest(web, "http://127.0.0.1/m/none.bin"))

        val bridge = page.OnLocalJavaScript()
        assertTrue(bridge.getModelData().contains("\"resultType\":19"))
        // renderFinish makes the page evaluate lookToBoundingBox with extData as an escaped JSON
        // string and nodeType 1.
        bridge.renderFinish()
        waitFor("bounding box") { shadowOf(web.view as android.webkit.WebView).lastEvaluatedJavascript == "lookToBoundingBox(\"{\\\"id\\\":30}\", 1)" }
    }
}
