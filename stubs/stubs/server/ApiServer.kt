/*
 * Replacement for the app's API server (the host the code names https://api.app.example).
 * A small in-memory server on the JDK's com.sun.net.httpserver, for tests and the start command
 * on 127.0.0.1. It serves the auth endpoints (/auth/exist, /v1/user/login, /v1/auth/refresh,
 * /v1/user/genVerifyCode, /v1/user/checkVerifyCode, /v1/user/register, /v1/user/changePassword),
 * /v1/chat/cloudfront/signed-cookie, /v2/user/fan/marketing and /v2/app/config, answering in the ApiResponse envelope {code, data, message, errorType,
 * errorData} with data shaped the way the app's Moshi adapters read it (RefreshTokenBody,
 * ResourceTokenDataModel, ConfigBody). Domain errors come with HTTP 200 and a non-zero code, so
 * the app reads them through ApiResponse.errorType. Routes that need a login answer HTTP 401 without
 * a live "Authorization: Bearer" access token.
 * Run: stubs.server.ApiServer [port] [user=password ...]
 */
package stubs.server

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.SecureRandom
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap

class ApiServer(port: Int = 0) {
    private val http: HttpServer =
        HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    private val json = Moshi.Builder().build().adapter(Any::class.java).serializeNulls()
    private val random = SecureRandom()

    /** username -> password */
    private val passwords = ConcurrentHashMap<String, String>()
    private val accessTokens = ConcurrentHashMap<String, Session>()
    private val refreshTokens = ConcurrentHashMap<String, Session>()

    /** "action:address" -> the code last mailed for it; action as GenVerifyCodeRequest sends it (1 sign up, 2 reset). */
    private val codes = ConcurrentHashMap<String, SentCode>()

    /** regTmpToken handed out by checkVerifyCode -> what it lets register/changePassword do, and for whom. */
    private val verified = ConcurrentHashMap<String, Pair<Int, String>>()

    /** username -> the last body PUT to /v2/user/fan/marketing, as MarketingAgreeRequestJsonAdapter writes it. */
    val marketing = ConcurrentHashMap<String, Map<String, Any?>>()

    /** What /v2/app/config serves, keyed as ConfigBodyJsonAdapter reads it; change entries to change it. */
    val config: MutableMap<String, Any?> = ConcurrentHashMap<String, Any?>().apply {
        put("fanForceUpdateVersion", mapOf("version" to "1.0.0"))
        put("artiForceUpdateVersion", mapOf("version" to "1.0.0"))
        put("fan_latest_version_android", "1.2.5")
        put("arti_latest_version_android", "1.2.5")
        put("show_marketing_banner", false)
        put("show_live_quality_onboarding", false)
        put("show_mention_onboarding_popup_badge", false)
        put("show_store_redirect_ui", false)
        put("analytics_block_list", mapOf("events" to emptyList<String>()))
        put("bff_goodbye_targets", mapOf("ids" to emptyList<String>()))
        put("android_log_enabled", mapOf("mqtt_error" to false, "chat_fetch_error" to false, "duplicated_token_error" to false))
        put(
            "live_setting",
            mapOf(
                "lowSpec" to mapOf("bitrate" to 1_000_000, "frameRate" to 24, "resolution" to "720", "keyFrameInterval" to 2),
                "adaptive" to true,
                "lowSpecTarget" to emptyList<String>(),
            ),
        )
    }

    private class SentCode(val code: String, val sentAtMillis: Long)

    private class Session(val userName: String, val accessToken: String, val refreshToken: String, val expiresAtMillis: Long)

    init {
        http.createContext("/") { ex ->
            try {
                handle(ex)
            } finally {
                ex.close()
            }
        }
    }

    fun start(): ApiServer = apply { http.start() }

    fun stop() = http.stop(0)

    /** Base URL for RetrofitFactory, e.g. http://127.0.0.1:8080/ */
    fun baseUrl(): String = "http://127.0.0.1:${http.address.port}/"

    /** Registers a user, or changes a registered user's password. */
    fun addUser(userName: String, password: String) {
        passwords[userName] = password
    }

    /** The code genVerifyCode last mailed to [address] for [action], as the mail would deliver it; null when none is pending. */
    fun verifyCode(address: String, action: Int = 1): String? = codes["$action:$address"]?.code

    /** The user an "Authorization: Bearer <access token>" header belongs to while the token lives, else null. */
    fun userOf(authorization: String?): String? {
        val session = authorization?.let { accessTokens[it.removePrefix("Bearer ")] } ?: return null
        return session.userName.takeIf { session.expiresAtMillis >= System.currentTimeMillis() }
    }

    private fun handle(ex: HttpExchange) {
        val route = ex.requestMethod + " " + ex.requestURI.path
        try {
            when (route) {
                "POST /auth/exist" -> exist(ex)
                "POST /v1/user/login" -> login(ex)
                "POST /v1/auth/refresh" -> refresh(ex)
                "POST /v1/user/genVerifyCode" -> genVerifyCode(ex)
                "POST /v1/user/checkVerifyCode" -> checkVerifyCode(ex)
                "POST /v1/user/register" -> register(ex)
                "PUT /v1/user/changePassword" -> changePassword(ex)
                "GET /v1/chat/cloudfront/signed-cookie" -> authorized(ex) { send(ex, 200, ok(resourceToken(it))) }
                "PUT /v2/user/fan/marketing" -> authorized(ex) { marketing(ex, it) }
                "GET /v2/app/config" -> config(ex)
                "DELETE /v1/user/withdraw" -> authorized(ex) { withdraw(ex, it) }
                "POST /v1/user/fan/checkForbiddenWords" -> authorized(ex) { checkForbiddenWords(ex) }
                "GET /v1/arti/stars" -> authorized(ex) { send(ex, 200, ok(mapOf("stars" to stars.values.toList()))) }
                "GET /v1/arti/friends" -> authorized(ex) { send(ex, 200, ok(friends())) }
                "POST /v1/chat/translate" -> authorized(ex) { translate(ex) }
                "POST /v1/chat/translate/messages" -> authorized(ex) { batchTranslate(ex) }
                else -> send(ex, 404, fail(404, "NOT_FOUND", "No route $route"))
            }
        } catch (e: RuntimeException) {
            send(ex, 400, fail(400, "BAD_REQUEST", e.message ?: e.toString()))
        }
    }

    /** Body {"username"}: code 0 and data {"exist": true} when registered, else USER_NOT_REGISTERED. */
    private fun exist(ex: HttpExchange) {
        val userName = body(ex)["username"] as? String
        when {
            userName == null -> send(ex, 200, fail(1002, "INVALID_REQUEST", "username is required"))
            passwords.containsKey(userName) -> send(ex, 200, ok(mapOf("username" to userName, "exist" to true)))
            else -> send(ex, 200, fail(1004, "USER_NOT_REGISTERED", "User not registered"))
        }
    }

    /** Body as LoginRequestJsonAdapter writes it: loginType, password, userName, verifyCode, regTmpToken. */
    private fun login(ex: HttpExchange) {
        val request = body(ex)
        val userName = request["userName"] as? String ?: ""
        val stored = passwords[userName]
        when {
            stored == null -> send(ex, 200, fail(1004, "USER_NOT_REGISTERED", "User not registered"))
            stored != request["password"] -> send(ex, 200, fail(1007, "USERNAME_OR_PASSWORD_INCORRECT", "Username or password incorrect"))
            else -> send(ex, 200, ok(tokenBody(newSession(userName))))
        }
    }

    /** Header Authorization carries the refresh token as stored; a refresh token is good for one use. */
    private fun refresh(ex: HttpExchange) {
        val old = ex.requestHeaders.getFirst("Authorization")?.let { refreshTokens.remove(it.removePrefix("Bearer ")) }
        if (old == null) {
            send(ex, 200, fail(401, "INVALID_CREDENTIALS", "Invalid refresh token"))
            return
        }
        accessTokens.remove(old.accessToken)
        send(ex, 200, ok(tokenBody(newSession(old.userName))))
    }

    /**
     * Body {"action", "key"}: mails (stores) a fresh 6-digit code for the address. A malformed address
     * is INVALID_EMAIL, a second request within [RESEND_AFTER_SECONDS] ALREADY_SEND; a reset code
     * (action 2) goes only to a registered address.
     */
    private fun genVerifyCode(ex: HttpExchange) {
        val request = body(ex)
        val action = (request["action"] as? Number)?.toInt() ?: 1
        val address = request["key"] as? String ?: ""
        val now = System.currentTimeMillis()
        val previous = codes["$action:$address"]
        when {
            !EMAIL.matches(address) -> send(ex, 200, fail(1002, "INVALID_EMAIL", "Invalid email"))
            action == 2 && !passwords.containsKey(address) -> send(ex, 200, fail(1004, "USER_NOT_REGISTERED", "User not registered"))
            previous != null && now - previous.sentAtMillis < RESEND_AFTER_SECONDS * 1000 ->
                send(ex, 200, fail(2001, "ALREADY_SEND", "Verification code already sent"))
            else -> {
                codes["$action:$address"] = SentCode("%06d".format(random.nextInt(1_000_000)), now)
                send(ex, 200, ok(emptyMap<String, Any?>()))
            }
        }
    }

    /**
     * Body {"action", "code", "key", "regTmpToken"}: a right code within [CODE_LIFETIME_SECONDS] is used
     * up and answered with a regTmpToken (CheckVerifyCodeBody) for register or changePassword.
     */
    private fun checkVerifyCode(ex: HttpExchange) {
        val request = body(ex)
        val action = (request["action"] as? Number)?.toInt() ?: 1
        val address = request["key"] as? String ?: ""
        val sent = codes["$action:$address"]
        when {
            !EMAIL.matches(address) -> send(ex, 200, fail(1002, "INVALID_EMAIL", "Invalid email"))
            sent == null || sent.code != request["code"] -> send(ex, 200, fail(1003, "VERIFICATION_CODE_INCORRECT", "Verification code incorrect"))
            System.currentTimeMillis() - sent.sentAtMillis > CODE_LIFETIME_SECONDS * 1000 ->
                send(ex, 200, fail(1005, "VERIFICATION_TIME_EXPIRED", "Verification code expired"))
            else -> {
                codes.remove("$action:$address")
                val regTmpToken = token()
                verified[regTmpToken] = action to address
                send(ex, 200, ok(mapOf("accessToken" to null, "regTmpToken" to regTmpToken)))
            }
        }
    }

    /** Body {"password", "regTmpToken", "regFrom"}: creates the user of a sign-up regTmpToken and logs it in. */
    private fun register(ex: HttpExchange) {
        val request = body(ex)
        val regTmpToken = request["regTmpToken"] as? String ?: ""
        val (action, userName) = verified[regTmpToken] ?: (0 to "")
        val password = request["password"] as? String
        when {
            action != 1 || password.isNullOrEmpty() -> send(ex, 200, fail(1002, "INVALID_REQUEST", "Verified sign-up token and password are required"))
            passwords.putIfAbsent(userName, password) != null -> send(ex, 200, fail(1006, "USER_ALREADY_EXIST", "User already exists"))
            else -> {
                verified.remove(regTmpToken)
                send(ex, 200, ok(tokenBody(newSession(userName))))
            }
        }
    }

    /** Body {"newPassword", "regTmpToken"}: sets the password of a reset regTmpToken's user. */
    private fun changePassword(ex: HttpExchange) {
        val request = body(ex)
        val regTmpToken = request["regTmpToken"] as? String ?: ""
        val (action, userName) = verified[regTmpToken] ?: (0 to "")
        val password = request["newPassword"] as? String
        if (action != 2 || password.isNullOrEmpty()) {
            send(ex, 200, fail(1002, "INVALID_REQUEST", "Verified reset token and newPassword are required"))
            return
        }
        verified.remove(regTmpToken)
        passwords[userName] = password
        send(ex, 200, ok(emptyMap<String, Any?>()))
    }

    /** Body as MarketingAgreeRequestJsonAdapter writes it; kept per user in [marketing]. */
    private fun marketing(ex: HttpExchange, userName: String) {
        val request = body(ex)
        if (request["isMarketingAgree"] !is Boolean) {
            send(ex, 200, fail(1002, "INVALID_REQUEST", "isMarketingAgree is required"))
            return
        }
        marketing[userName] = request
        send(ex, 200, ok(null))
    }

    // ---- featfan ----
    /** Deletes the caller's account: its password and every token it holds. */
    private fun withdraw(ex: HttpExchange, userName: String) {
        passwords.remove(userName)
        accessTokens.values.removeIf { it.userName == userName }
        refreshTokens.values.removeIf { it.userName == userName }
        send(ex, 200, ok(null))
    }

    /** Words a fan may not put in a nickname or status; add entries to forbid them. */
    val forbiddenWords: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** Body {"content"}: FORBIDDEN_CONTENT with errorData {"words"} naming each forbidden word the content holds. */
    private fun checkForbiddenWords(ex: HttpExchange) {
        val content = body(ex)["content"] as? String ?: ""
        val found = forbiddenWords.filter { content.contains(it, ignoreCase = true) }
        if (found.isEmpty()) send(ex, 200, ok(null))
        else send(ex, 200, fail(1008, "FORBIDDEN_CONTENT", "Forbidden content") + ("errorData" to mapOf("words" to found)))
    }

    /** The artists /v1/arti/stars lists, by id, as StarDataModelJsonAdapter reads them. */
    private val stars = ConcurrentHashMap<String, Map<String, Any?>>()

    /** Adds an artist the app can find, befriend or mark as favourite. */
    fun addStar(id: String, nick: String) {
        stars[id] = mapOf(
            "id" to id, "adminName" to nick, "nick" to nick, "group" to emptyList<Any>(),
            "keywords" to emptyList<String>(), "addBestFriendOnly" to false,
        )
    }

    /** FriendsBody of the caller: no route makes friends yet, so every list starts empty. */
    private fun friends() = mapOf(
        "normalFriends" to emptyList<Any>(), "bestFriends" to emptyList<Any>(),
        "reservedBestFriends" to emptyList<Any>(), "favoriteStars" to emptyList<Any>(), "lastUpdatedAt" to null,
    )

    // ---- domainchat ----
    /** The chat messages the server holds: message id -> original text. */
    val messageTexts = ConcurrentHashMap<String, String>()

    /** The translation engine's dictionary: "languageCode:original text" -> translated text. */
    val dictionary = ConcurrentHashMap<String, String>()

    private val translationLanguages = setOf("ko", "en", "ja", "zh")

    /** Body TranslationRequest: the original text (and the mentioned one) in languageCode, else its error. */
    private fun translate(ex: HttpExchange) {
        val req = body(ex)
        val lang = req["languageCode"] as? String ?: ""
        if (lang !in translationLanguages) return send(ex, 200, fail(1, "NOT_SUPPORT_TRANSLATION", "Unsupported $lang"))
        val text = dictionary["$lang:${req["originalText"]}"]
            ?: return send(ex, 200, fail(1, "TRANSLATION_FAIL", "No translation"))
        val additional = (req["additionalMessage"] as? Map<*, *>)?.let { dictionary["$lang:${it["originalText"]}"] }
        send(ex, 200, ok(mapOf("translate" to translation(req["messageId"] as? String ?: "", lang, text, additional))))
    }

    /** Body BatchTranslationRequest: the held messages that translate; an empty list or language is INVALID_REQUEST. */
    private fun batchTranslate(ex: HttpExchange) {
        val req = body(ex)
        val lang = req["languageCode"] as? String ?: ""
        val messages = (req["messages"] as? List<*>).orEmpty().filterIsInstance<Map<*, *>>()
        if (messages.isEmpty() || lang.isBlank()) return send(ex, 200, fail(1, "INVALID_REQUEST", "No messages or language"))
        val translates = messages.mapNotNull { m ->
            val id = m["messageId"] as? String ?: return@mapNotNull null
            val text = messageTexts[id]?.let { dictionary["$lang:$it"] } ?: return@mapNotNull null
            val additional = (m["additionalMessageId"] as? String)?.let { messageTexts[it] }?.let { dictionary["$lang:$it"] }
            translation(id, lang, text, additional)
        }
        send(ex, 200, ok(mapOf("translates" to translates, "totalCount" to messages.size, "notExistTranslation" to messages.size - translates.size)))
    }

    private fun translation(messageId: String, lang: String, text: String, additional: String?) =
        mapOf("messageId" to messageId, "languageCode" to lang, "translatedText" to text, "additionalTranslatedText" to additional)

    /** Runs [block] with the caller's user name, or answers HTTP 401 without a live access token. */
    private fun authorized(ex: HttpExchange, block: (String) -> Unit) {
        val userName = userOf(ex.requestHeaders.getFirst("Authorization"))
        if (userName == null) send(ex, 401, fail(401, "INVALID_CREDENTIALS", "Invalid access token")) else block(userName)
    }

    /** Query isChinaOptimized: the answer's isGlobalMode is its opposite. */
    private fun config(ex: HttpExchange) {
        val chinaOptimized = query(ex)["isChinaOptimized"].toBoolean()
        send(ex, 200, ok(LinkedHashMap(config) + ("isGlobalMode" to !chinaOptimized)))
    }

    private fun newSession(userName: String): Session {
        val session = Session(userName, token(), token(), System.currentTimeMillis() + EXPIRES_IN_SECONDS * 1000)
        accessTokens[session.accessToken] = session
        refreshTokens[session.refreshToken] = session
        return session
    }

    /** Shaped as RefreshTokenBodyJsonAdapter and ResourceTokenDataModelJsonAdapter read it. */
    private fun tokenBody(session: Session): Map<String, Any?> =
        mapOf(
            "accessToken" to session.accessToken,
            "refreshToken" to session.refreshToken,
            "resourceToken" to resourceToken(session.userName),
            "expiresIn" to EXPIRES_IN_SECONDS,
            "level" to "fan",
            "userInfoVersion" to 1,
        )

    /** Signed-cookie fields as ResourceTokenDataModelJsonAdapter and CloudFrontSignedCookieBodyJsonAdapter read them. */
    private fun resourceToken(userName: String): Map<String, Any?> {
        val host = "127.0.0.1:${http.address.port}"
        val expires = accessTokens.values.filter { it.userName == userName }.maxOfOrNull { it.expiresAtMillis } ?: System.currentTimeMillis()
        val policy = """{"Statement":[{"Resource":"http://$host/*","Condition":{"DateLessThan":{"AWS:EpochTime":${expires / 1000}}}}]}"""
        return mapOf(
            "signature" to token(),
            "policy" to Base64.getEncoder().encodeToString(policy.toByteArray()),
            "publicKey" to "stub-key",
            "domain" to host,
        )
    }

    private fun token(): String = ByteArray(24).also { random.nextBytes(it) }
        .let { Base64.getUrlEncoder().withoutPadding().encodeToString(it) }

    @Suppress("UNCHECKED_CAST")
    private fun body(ex: HttpExchange): Map<String, Any?> {
        val text = ex.requestBody.readBytes().decodeToString()
        return (if (text.isBlank()) null else json.fromJson(text)) as? Map<String, Any?>
            ?: throw IllegalArgumentException("JSON object body expected")
    }

    private fun query(ex: HttpExchange): Map<String, String> =
        ex.requestURI.rawQuery.orEmpty().split("&").filter { it.isNotEmpty() }.associate {
            val (k, v) = (it.split("=", limit = 2) + "").take(2)
            URLDecoder.decode(k, Charsets.UTF_8) to URLDecoder.decode(v, Charsets.UTF_8)
        }

    private fun ok(data: Any?) = mapOf("code" to 0, "data" to data, "message" to null, "errorType" to null, "errorData" to null)

    private fun fail(code: Int, errorType: String, message: String) =
        mapOf("code" to code, "data" to null, "message" to message, "errorType" to errorType, "errorData" to mapOf("message" to message))

    private fun send(ex: HttpExchange, status: Int, response: Map<String, Any?>) {
        val bytes = json.toJson(response).toByteArray()
        ex.responseHeaders.set("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    companion object {
        /** Access tokens live this long; RefreshTokenBody.expiresIn is in seconds. */
        const val EXPIRES_IN_SECONDS = 3600L

        /** A mailed code is good this long, and another is mailed to the same address only after RESEND_AFTER_SECONDS. */
        const val CODE_LIFETIME_SECONDS = 600L
        const val RESEND_AFTER_SECONDS = 60L

        private val EMAIL = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")

        @JvmStatic
        fun main(args: Array<String>) {
            val server = ApiServer(args.firstOrNull()?.toInt() ?: 8080)
            args.drop(1).forEach { server.addUser(it.substringBefore('='), it.substringAfter('=')) }
            server.start()
            println("API server replacement on ${server.baseUrl()}")
        }
    }
}
