// Part of the back-end stand-in (stubs/backend): the file center (upload configs, upload policies,
// download addresses), an object store that takes the Aliyun OSS SDK's putObject and posts its
// callback, and the model files served from the models/ folder beside it.
package backend

import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.Base64
import java.util.UUID

class FileCenter(private val server: BackendServer) {
    private val bucket = "aigc"
    private val api = "/api-gateway/file-center/api/v1beta"
    private val models = File(server.dataDir, "models")

    private val objects get() = server.objects
    private val recorded get() = server.files

    fun install() = with(server) {
        route("$api/upload-configs") { ex ->
            val item = JSONObject().put("bucket", bucket).put("endPoint", url.trimEnd('/'))
                .put("callBackUrl", url + "oss/callback").put("provider", "ALIYUN")
            val configs = JSONObject().put("ALIYUN", item).put("HUAWEIYUN", item).put("MINIO", item)
            ex.json(JSONObject().put("success", true).put("data", JSONObject().put("defaultConfigName", "ALIYUN").put("configs", configs)))
        }
        route("$api/fileSts.htm") { ex ->
            val name = ex.param("fileName") ?: return@route ex.json(JSONObject().put("success", false).put("errorMsg", "缺少文件名"))
            val file = JSONObject().put("fileUuid", UUID.randomUUID().toString().replace("-", "")).put("fileName", name)
                .put("fileSize", ex.param("fileSize")?.toLongOrNull() ?: 0).put("fileMd5", ex.param("fileMd5"))
            val policy = JSONObject().put("bucket", bucket).put("endPoint", url.trimEnd('/'))
                .put("accessKeyId", "STS.${UUID.randomUUID()}").put("accessKeySecret", UUID.randomUUID().toString())
                .put("securityToken", UUID.randomUUID().toString()).put("expiration", "2099-01-01T00:00:00Z")
            ex.json(JSONObject().put("success", true).put("data", JSONObject().put("policyInf", policy).put("fileList", JSONArray().put(file))))
        }
        route("/$bucket/*") { ex ->
            val key = ex.path.removePrefix("/$bucket/")
            if (ex.http.requestMethod == "PUT") {
                objects[key] = ex.body
                val callback = ex.header("x-oss-callback")?.let { JSONObject(String(Base64.getDecoder().decode(it))) }
                // The callback body is posted exactly as sent, unlike Aliyun OSS, which first
                // fills in its system variables such as ${object} and ${etag}.
                val answer = callback?.let { post(it.getString("callbackUrl"), it.getString("callbackBody"), it.optString("callbackBodyType")) }
                // The ETag here is the key's hash code, not the content MD5 that OSS returns for a
                // simple put.
                ex.bytes("application/json", answer ?: ByteArray(0), mapOf("ETag" to "\"${key.hashCode()}\"", "x-oss-request-id" to UUID.randomUUID().toString()))
            } else {
                // A missing key gets a JSON body with 404, where OSS answers with an XML NoSuchKey
                // error.
                val data = objects[key] ?: return@route ex.json(JSONObject().put("success", false), 404)
                ex.bytes("application/octet-stream", data)
            }
        }
        route("/oss/callback") { ex ->
            val file = JSONObject(String(ex.body))
            val key = file.optString("fileKey")
            if (objects.containsKey(key)) recorded[file.getString("fileUuid")] = key
            ex.json(JSONObject().put("status", if (objects.containsKey(key)) "OK" else "FAIL"))
        }
        route("$api/fileDownloadUrl.htm") { ex ->
            val key = recorded[ex.param("fileUuid") ?: ""] ?: return@route ex.json(JSONObject().put("success", false).put("errorMsg", "文件不存在"), 404)
            ex.bytes("application/json", JSONObject.quote("$url$bucket/$key").toByteArray())
        }
        route("/modelcomponent/api/console/bimfile/modelConstructInfoCors") { ex ->
            val id = ex.param("fileId") ?: ""
            if (!File(models, "$id/config.json").isFile) {
                return@route ex.json(JSONObject().put("success", false).put("errorMsg", "模型不存在"))
            }
            val config = JSONObject().put("resultType", 19).put("URI", "${url}models/$id/config.json")
            ex.json(JSONObject().put("success", true).put("result", JSONObject().put("jsons", JSONArray().put(config))))
        }
        route("/models/*") { ex ->
            val file = File(models, ex.path.removePrefix("/models/")).canonicalFile
            if (!file.path.startsWith(models.canonicalPath + File.separator) || !file.isFile) {
                return@route ex.json(JSONObject().put("success", false), 404)
            }
            ex.bytes(if (file.name.endsWith(".json")) "application/json" else "application/octet-stream", file.readBytes())
        }
    }

    /** What the object store does after a put: posts the callback body and hands back the answer. */
    private fun post(address: String, body: String, type: String): ByteArray {
        val connection = URL(address).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        // An empty callbackBodyType gives JSON here, where OSS defaults to
        // application/x-www-form-urlencoded.
        connection.setRequestProperty("Content-Type", type.ifEmpty { "application/json" })
        connection.outputStream.use { it.write(body.toByteArray()) }
        return connection.inputStream.use { it.readBytes() }
    }
}
