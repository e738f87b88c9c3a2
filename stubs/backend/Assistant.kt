// Part of the back-end stand-in (stubs/backend): OCR and the chat stream. Neither the recognition
// model nor the chat model can be had, so both are plain stand-ins that compute their answer from
// the request: OCR describes the image it is sent (its format and size), and the chat streams an
// answer built from the question as text/event-stream "data:" events.
package backend

import org.json.JSONObject
import java.nio.ByteBuffer
import java.util.UUID

class Assistant(private val server: BackendServer) {
    private val api = "/api-gateway/technical-assistant/api"

    fun install() = with(server) {
        route("$api/ocr/ocr-rec") { ex ->
            if (midOf(ex.header("Authorization")) == null) {
                return@route ex.json(JSONObject().put("success", false).put("errorMsg", "未登录"), 401)
            }
            if (ex.body.isEmpty()) return@route ex.json(JSONObject().put("success", false).put("errorMsg", "没有图片"))
            ex.json(JSONObject().put("success", true).put("data", JSONObject().put("result", describe(ex.body))))
        }
        route("$api/chat/conversation") { ex ->
            val question = runCatching { JSONObject(String(ex.body)).optString("content") }.getOrDefault("")
            if (ex.header("at-db-id").isNullOrEmpty() || question.isEmpty()) {
                val error = JSONObject().put("status", "400").put("errorCode", "CHAT_PARAM_INVALID").put("errorMsg", "缺少对话或问题内容")
                return@route ex.json(error, 400)
            }
            ex.http.responseHeaders.add("Content-Type", "text/event-stream")
            ex.http.responseHeaders.add("response-dialog-id", UUID.randomUUID().toString())
            ex.http.sendResponseHeaders(200, 0)
            ex.http.responseBody.use { out ->
                for (part in listOf("关于「$question」", "，共 ${question.length} 个字", "，这是回答。")) {
                    out.write("data:$part\n\n".toByteArray())
                    out.flush()
                    Thread.sleep(200)
                }
            }
        }
    }

    /** The text the stand-in "recognises": the image's format and pixel size, read from its header. */
    private fun describe(image: ByteArray): String {
        val b = ByteBuffer.wrap(image)
        if (image.size > 24 && image[1] == 'P'.code.toByte() && image[2] == 'N'.code.toByte()) {
            return "PNG ${b.getInt(16)}x${b.getInt(20)}"
        }
        var i = 2
        while (image.size > 1 && image[0] == 0xFF.toByte() && image[1] == 0xD8.toByte() && i + 9 < image.size) {
            val marker = image[i + 1].toInt() and 0xFF
            if (marker in 0xC0..0xC3) return "JPEG ${b.getShort(i + 7)}x${b.getShort(i + 5)}"
            i += 2 + (b.getShort(i + 2).toInt() and 0xFFFF)
        }
        return "图片 ${image.size} 字节"
    }
}
