// Stand-in for the app's back end (every /api-gateway/... address, the file center, the object store
// and the model files), which cannot be had here. A small working server on 127.0.0.1 at a free port:
// the app is pointed at it through the BASE_URL and PMS_URL cache entries. It holds the accounts of
// accounts.properties beside it, answers from what it receives, and prints the SMS codes it sends.
package backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import org.json.JSONObject
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.KeyPairGenerator
import java.util.Base64
import java.util.Properties
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import javax.crypto.Cipher
import kotlin.random.Random

class BackendServer(val dataDir: File = File("stubs/backend")) {
    class Account(val userName: String, val password: String, val mid: String, @Volatile var mobile: String)

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val routes = ConcurrentHashMap<String, (Exchange) -> Unit>()
    private val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(1024) }.generateKeyPair()

    val accounts = ConcurrentHashMap<String, Account>()
    private val captchas = ConcurrentHashMap<String, String>()
    private val passwordCaptchas = ConcurrentHashMap<String, String>()
    private val needsCode = ConcurrentHashMap.newKeySet<String>()
    val smsCodes = ConcurrentHashMap<String, String>()
    private val tickets = ConcurrentHashMap<String, String>()
    private val tokens = ConcurrentHashMap<String, String>()
    val terminals = ConcurrentHashMap<String, String>()

    /** The object store's content by key: uploads, and files such as published apps. */
    val objects = ConcurrentHashMap<String, ByteArray>()

    /** Files the file center recorded: file uuid to the object key it is stored under. */
    val files = ConcurrentHashMap<String, String>()

    /** Whether the phone login asks for the picture code (getPwdReg's showCheckCode). */
    @Volatile
    var showCheckCode = false

    /** The published app version that client-version/detail answers with, or none. */
    @Volatile
    var latestVersion: JSONObject? = null

    val url: String get() = "http://127.0.0.1:${server.address.port}/"

    init {
        Properties().apply { File(dataDir, "accounts.properties").reader().use { load(it) } }.forEach { (k, v) ->
            val (password, mid, mobile) = (v as String).split(",").map { it.trim() }
            accounts[k as String] = Account(k, password, mid, mobile)
        }
        server.executor = Executors.newCachedThreadPool { Thread(it, "backend").apply { isDaemon = true } }
        server.createContext("/") { http -> dispatch(Exchange(http)) }
        loginRoutes()
        FileCenter(this).install()
        Assistant(this).install()
    }

    fun start(): BackendServer = apply { server.start() }

    fun stop() = server.stop(0)

    fun route(path: String, handler: (Exchange) -> Unit) {
        routes[path] = handler
    }

    fun log(message: String) = println("[backend] $message")

    /** The code behind a picture captcha handed out under this Site3 header value. */
    fun captchaCode(token: String): String? = captchas[token]

    /** The code behind the picture shown after a wrong password for this account. */
    fun passwordCaptchaCode(userName: String): String? = passwordCaptchas[userName]

    fun midOf(authorization: String?): String? = authorization?.substringAfterLast(' ')?.let { tokens[it] }

    /** Each request's path with the headers the app adds (Authorization, coId, pjId), as received. */
    val seen = java.util.concurrent.CopyOnWriteArrayList<Pair<String, Map<String, String?>>>()

    private fun dispatch(ex: Exchange) {
        seen += ex.path to listOf("Authorization", "coId", "pjId").associateWith { ex.header(it) }
        try {
            val handler = routes[ex.path] ?: routes.entries.firstOrNull { it.key.endsWith("*") && ex.path.startsWith(it.key.dropLast(1)) }?.value
            if (handler == null) ex.json(JSONObject().put("success", false).put("errorMsg", "not found: ${ex.path}"), 404) else handler(ex)
        } catch (e: Exception) {
            e.printStackTrace()
            ex.json(JSONObject().put("success", false).put("errorMsg", e.toString()), 500)
        } finally {
            ex.http.close()
        }
    }

    private fun fail(message: String, code: String? = null) =
        JSONObject().put("success", false).put("errorMsg", message).apply { code?.let { put("errorCode", it) } }

    private fun ok(): JSONObject = JSONObject().put("success", true)

    private fun newCode(digits: Int) = (1..digits).joinToString("") { Random.nextInt(10).toString() }

    private fun sendSms(phone: String): String = newCode(6).also {
        smsCodes[phone] = it
        log("SMS code for $phone: $it")
    }

    private fun issueTicket(mid: String) = "TK-" + UUID.randomUUID().toString().also { tickets["TK-$it"] = mid }

    private fun loginRoutes() {
        route("/api-gateway/platformConfig/api/public/common/getPwdReg") { ex ->
            val key = Base64.getEncoder().encodeToString(keys.public.encoded)
            val q = key.length / 4
            ex.json(ok().put("data", JSONObject().put("e", key.substring(0, q)).put("h", key.substring(q, 2 * q))
                .put("f", key.substring(2 * q, 3 * q)).put("a", key.substring(3 * q)).put("showCheckCode", showCheckCode)))
        }
        route("/api-gateway/sso/api/public/common/checkCode.do") { ex ->
            val code = newCode(4)
            val token = UUID.randomUUID().toString()
            captchas[token] = code
            ex.param("userName")?.let { passwordCaptchas[it] = code }
            ex.bytes("image/png", CodeImage.png(code), mapOf("Site3-S-Cc" to token))
        }
        route("/api-gateway/passport/api/public/common/front/checkCode.htm") { ex ->
            val a = Random.nextInt(1, 10)
            val b = Random.nextInt(1, 10)
            val token = UUID.randomUUID().toString()
            captchas[token] = (a + b).toString()
            ex.bytes("image/png", CodeImage.png("$a+$b="), mapOf("site3-c-cc" to token))
        }
        route("/api-gateway/sso/api/public/common/login.do") { ex ->
            val userName = ex.param("userName") ?: ""
            val account = accounts[userName]
            if (userName in needsCode && ex.param("checkCode") != passwordCaptchas[userName]) {
                return@route ex.json(JSONObject().put("errorMsg", "验证码错误").put("showCheckCode", true))
            }
            val password = runCatching {
                val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding").apply { init(Cipher.DECRYPT_MODE, keys.private) }
                String(cipher.doFinal(Base64.getMimeDecoder().decode(ex.param("password") ?: "")))
            }.getOrNull()
            if (account == null || password != account.password) {
                needsCode += userName
                return@route ex.json(JSONObject().put("errorMsg", "用户名或密码错误").put("showCheckCode", true))
            }
            needsCode -= userName
            ex.json(JSONObject().put("ticket", issueTicket(account.mid)).put("showCheckCode", false))
        }
        route("/api-gateway/sso/api/public/common/login/login_code_send.htm") { ex ->
            val phone = ex.param("mobile") ?: ""
            if (showCheckCode && (ex.param("checkCode") ?: "") != captchas[ex.header("Site3-S-Cc") ?: ""]) {
                return@route ex.json(fail("图形验证码错误"))
            }
            if (!Regex("^1\\d{10}$").matches(phone)) return@route ex.json(fail("手机号格式不正确"))
            sendSms(phone)
            ex.json(ok())
        }
        route("/api-gateway/passport/api/public/common/reg/mobile_reg_code.htm") { ex ->
            if ((ex.param("checkCode") ?: "") != captchas[ex.header("site3-c-cc") ?: ""]) {
                return@route ex.json(fail("图形验证码错误"))
            }
            sendSms(ex.param("regForm.reg_account") ?: "")
            ex.json(ok())
        }
        route("/api-gateway/sso/api/public/common/login/login_by_phone.htm") { ex ->
            val phone = ex.param("mobile") ?: ""
            if (ex.param("code") == null || ex.param("code") != smsCodes[phone]) return@route ex.json(fail("短信验证码错误"))
            val account = accounts.values.firstOrNull { it.mobile == phone }
                ?: return@route ex.json(fail("该手机号未注册", "LOGIN_COMPONENT_MOBILE_NOT_REGISTER"))
            ex.json(ok().put("result", issueTicket(account.mid)))
        }
        route("/api-gateway/passport/api/public/common/reg/reg_direct.htm") { ex ->
            val phone = ex.param("reg_account") ?: ""
            if (ex.param("valid_no") == null || ex.param("valid_no") != smsCodes[phone]) return@route ex.json(fail("短信验证码错误"))
            if (accounts.values.none { it.mobile == phone }) {
                accounts[phone] = Account(phone, UUID.randomUUID().toString(), "m$phone", phone)
            }
            ex.json(ok())
        }
        route("/api-gateway/passport/api/public/common/reg/check_mobile_code.htm") { ex ->
            val phone = ex.param("reg_account") ?: ""
            if (ex.param("valid_no") == null || ex.param("valid_no") != smsCodes[phone]) return@route ex.json(fail("短信验证码错误"))
            val account = accounts.values.firstOrNull { it.mid == ex.param("mails") } ?: return@route ex.json(fail("用户不存在"))
            account.mobile = phone
            ex.json(ok())
        }
        route("/api-gateway/auth/api/common/oauth/token") { ex ->
            val mid = tickets.remove(ex.param("code") ?: ex.param("ticket") ?: "") ?: return@route ex.json(fail("票据无效"), 400)
            val access = "AT-" + UUID.randomUUID()
            tokens[access] = mid
            val encoder = Base64.getUrlEncoder().withoutPadding()
            val payload = JSONObject().put("user_name", accounts.values.first { it.mid == mid }.userName).put("loginTime", System.currentTimeMillis()).put("refresh_token", "RT-" + UUID.randomUUID())
            val refresh = listOf("""{"alg":"none"}""", payload.toString(), "sig").joinToString(".") { encoder.encodeToString(it.toByteArray()) }
            ex.json(JSONObject().put("data", JSONObject().put("tokenType", "Bearer").put("accessToken", access).put("refreshToken", refresh)))
        }
        route("/api-gateway/passport/api/public/member/userInfo.htm") { ex ->
            val mid = midOf(ex.header("Authorization")) ?: return@route ex.json(fail("未登录"), 401)
            val account = accounts.values.first { it.mid == mid }
            ex.json(JSONObject().put("info", JSONObject().put("mid", mid).put("mobileStatus", if (account.mobile.isEmpty()) 2 else 1)))
        }
        route("/api-gateway/technical-assistant/api/member/update-terminal") { ex ->
            val mid = midOf(ex.header("Authorization")) ?: return@route ex.json(fail("未登录"), 401)
            terminals[mid] = JSONObject(String(ex.body)).optString("mFlag")
            ex.json(ok())
        }
        route("/api-gateway/home/api/public/client-version/detail.htm") { ex ->
            ex.json(ok().put("data", JSONObject().put("data", latestVersion ?: JSONObject.NULL)))
        }
    }

    /** One request: its path with repeated slashes folded, its parameters, headers and body. */
    class Exchange(val http: HttpExchange) {
        val path: String = http.requestURI.toString().substringBefore('?').replace(Regex("/+"), "/")
        val body: ByteArray by lazy { http.requestBody.readBytes() }
        private val query = parse(http.requestURI.rawQuery)
        private val form by lazy {
            if (http.requestHeaders.getFirst("Content-Type")?.startsWith("application/x-www-form-urlencoded") == true) parse(String(body)) else emptyMap()
        }

        fun param(name: String): String? = query[name] ?: form[name]

        fun header(name: String): String? = http.requestHeaders.getFirst(name)

        fun json(body: JSONObject, code: Int = 200) = bytes("application/json; charset=utf-8", body.toString().toByteArray(), emptyMap(), code)

        fun bytes(type: String, data: ByteArray, headers: Map<String, String> = emptyMap(), code: Int = 200) {
            http.responseHeaders.add("Content-Type", type)
            headers.forEach { (k, v) -> http.responseHeaders.add(k, v) }
            http.sendResponseHeaders(code, if (data.isEmpty()) -1 else data.size.toLong())
            if (data.isNotEmpty()) http.responseBody.use { it.write(data) }
        }

        private fun parse(s: String?): Map<String, String> = s?.split("&")?.filter { it.isNotEmpty() }?.associate {
            val (k, v) = (it.split("=", limit = 2) + "").take(2)
            URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
        } ?: emptyMap()
    }
}
