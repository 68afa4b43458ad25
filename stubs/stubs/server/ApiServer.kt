/*
 * Replacement for the app's API server (the host the code names https://api.app.example).
 * A small in-memory server on the JDK's com.sun.net.httpserver, for tests and the start command
 * on 127.0.0.1. It serves the auth endpoints (/auth/exist, /v1/user/login, /v1/auth/refresh,
 * /v1/user/genVerifyCode, /v1/user/checkVerifyCode, /v1/user/register, /v1/user/changePassword),
 * /v1/chat/cloudfront/signed-cookie, /v2/user/fan/marketing, /v2/app/config and /v2/app/countries, answering in the ApiResponse envelope {code, data, message, errorType,
 * errorData} with data shaped the way the app's Moshi adapters read it (RefreshTokenBody,
 * ResourceTokenDataModel, ConfigBody). Domain errors come with HTTP 200 and a non-zero code, so
 * the app reads them through ApiResponse.errorType. Routes that need a login answer HTTP 401 without
 * a live "Authorization: Bearer" access token.
 * Run: stubs.server.ApiServer [port] [user=password ...]
 */
package stubs.server

import stubs.chat.ChatServer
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

    /** What /v2/app/countries serves, as CountryDataModelJsonAdapter reads it (ISO code, dialing number); change it to change the pickers. */
    val countries: MutableList<Map<String, Any>> = java.util.concurrent.CopyOnWriteArrayList(
        listOf(
            Triple("South Korea", "KR", "+82"), Triple("China", "CN", "+86"), Triple("Hong Kong", "HK", "+852"),
            Triple("Taiwan", "TW", "+886"), Triple("Japan", "JP", "+81"), Triple("United States", "US", "+1"),
            Triple("United Kingdom", "GB", "+44"), Triple("Singapore", "SG", "+65"),
        ).mapIndexed { i, (name, code, number) ->
            mapOf("id" to i + 1L, "name" to name, "phoneCountryCode" to code, "phoneCountryCodeNumber" to number)
        },
    )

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

    fun stop() {
        http.stop(0)
        if (rtmpStarted.isInitialized()) rtmp.stop()
    }

    private val rtmpStarted = lazy { RtmpServer() }

    /** The RTMP ingest the rooms' hosts publish to, started on first use. */
    val rtmp: RtmpServer by rtmpStarted

    /** Where hosts publish: the setting rtmp.baseUrl, else this machine's own ingest. */
    fun rtmpBaseUrl(): String = System.getProperty("rtmp.baseUrl") ?: "rtmp://${InetAddress.getLoopbackAddress().hostAddress}:${rtmp.port}"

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
                "GET /v1/chat/media-proxy" -> authorized(ex) { mediaProxy(ex) }
                in MEDIA_PROXY_FILE -> mediaProxyFile(ex)
                "GET /v1/chat/cloudfront/signed-cookie" -> authorized(ex) { send(ex, 200, ok(resourceToken(it))) }
                "PUT /v2/user/fan/marketing" -> authorized(ex) { marketing(ex, it) }
                "GET /v2/app/config" -> config(ex)
                "GET /v2/app/countries" -> send(ex, 200, ok(mapOf("countries" to countries.toList())))
                "GET /v1/arti/stars" -> authorized(ex) { send(ex, 200, ok(mapOf("stars" to stars.values.toList()))) }
                "GET /v1/arti/friends" -> authorized(ex) { friends(ex, it) }
                "PUT /v1/arti/starFavorites" -> authorized(ex) { setFavorites(ex, it) }
                "POST /v1/arti/starFavorites" -> authorized(ex) { addFavorite(ex, it) }
                "DELETE /v1/arti/starFavorites" -> authorized(ex) { delFavorite(ex, it) }
                "POST /v2/arti/normalFrommFriends" -> authorized(ex) { addNormalFriendRequest(ex, it) }
                "DELETE /v2/arti/normalFrommFriends" -> authorized(ex) { goodbyeNormalFriend(ex, it) }
                "PUT /v2/arti/normalFrommFriends/goodbyeReserved" -> authorized(ex) { reserveGoodbye(ex, it) }
                "GET /v2/arti/emoticons" -> authorized(ex) { send(ex, 200, ok(mapOf("emoticonPacks" to packsOf(it).values.toList()))) }
                "POST /v2/arti/emoticons/autoRenewal/check" -> authorized(ex) { emoticonAutoRenewal(ex, it, activate = false) }
                "POST /v2/arti/emoticons/autoRenewal" -> authorized(ex) { emoticonAutoRenewal(ex, it, activate = true) }
                "DELETE /v1/user/withdraw" -> authorized(ex) { withdraw(ex, it) }
                "POST /v1/user/fan/checkForbiddenWords" -> authorized(ex) { checkForbiddenWords(ex) }
                "POST /v1/chat/translate" -> authorized(ex) { translate(ex) }
                "POST /v1/chat/translate/messages" -> authorized(ex) { batchTranslate(ex) }
                "GET /live/rooms/check/create" -> authorized(ex) { checkCreateLiveRoom(ex, it) }
                "POST /live/rooms" -> authorized(ex) { createLiveRoom(ex, it) }
                in LIVE_ROOM -> authorized(ex) { liveRoom(ex, it) }
                in LIVE_ROOM_START -> authorized(ex) { startLiveRoom(ex, it) }
                in LIVE_ROOM_END -> authorized(ex) { endLiveRoom(ex, it) }
                in LIVE_ROOM_STREAMING -> authorized(ex) { streamingLiveRoom(ex, it) }
                in LIVE_ROOM_MESSAGES -> authorized(ex) { liveMessage(ex, it) }
                in LIVE_ROOM_MODERATE -> authorized(ex) { moderateLiveRoom(ex, it) }
                "GET /v2/chat/fanChatRooms/lastJoined" -> authorized(ex) { lastJoined(ex, it) }
                in LAST_JOINED_UPDATE -> authorized(ex) { updateLastJoined(ex, it) }
                in ROOM_MESSAGE_SEND -> authorized(ex) { sendRoomMessage(ex, it) }
                in ROOM_MESSAGES -> authorized(ex) { roomMessages(ex) }
                "POST /v1/wx/app/pay" -> authorized(ex) { wxAppPay(ex, it) }
                "POST /v1/alipay/app/pay" -> authorized(ex) { aliAppPay(ex, it) }
                "POST /v1/payment/result" -> authorized(ex) { paymentResult(ex, it) }
                "POST /v2/purchase/verify" -> authorized(ex) { verifyPurchase(ex, it) }
                "POST /v2/purchase/downgrade/playstore" -> authorized(ex) { downgradePlaystore(ex, it) }
                "GET /v1/user/profile" -> authorized(ex) { send(ex, 200, ok(profileOf(it))) }
                "PUT /v1/user/fan/profile" -> authorized(ex) { updateProfile(ex, it) }
                "GET /v1/arti" -> authorized(ex) { merchArtiPage(ex) }
                in ARTISPACE -> authorized(ex) { artispace(ex) }
                "GET /v1/merch/products" -> authorized(ex) { merchProductPage(ex) }
                in EFFECTIVE_PLAN -> authorized(ex) { effectivePlan(ex) }
                "GET /v2/purchase/subscriptions" -> authorized(ex) { send(ex, 200, ok(mapOf("subscriptions" to subscriptions.toList()))) }
                "GET /v1/purchase/usingTicket" -> authorized(ex) { send(ex, 200, ok(mapOf("usingTicket" to usingTicketOf(it)))) }
                in FAN_ROOM_DETAIL -> authorized(ex) { fanChatRoomDetail(ex, it) }
                in FAN_ROOM_UPDATE -> authorized(ex) { updateFanChatRoom(ex, it) }
                in FAN_ROOM_EXIT -> authorized(ex) { exitFanChatRoom(ex, it) }
                "PUT /v1/app/resource" -> authorized(ex) { uploadResource(ex) }
                "PUT /v2/app/resource/channel" -> authorized(ex) { uploadResource(ex) }
                in RESOURCE -> resource(ex)
                in EMOTICON_DETAIL -> authorized(ex) { emoticonDetail(ex, it) }
                in EMOTICON_ITEMS -> authorized(ex) { emoticonPackItems(ex, it) }
                in RECOMMEND_EMOTICONS -> authorized(ex) { send(ex, 200, recommendEmoticons(it)) }
                in EMOTICON_PACKS -> authorized(ex) { send(ex, 200, ok(mapOf("emoticonPacks" to packsOf(it).values.toList()))) }
                "GET /v1/chat/rooms/list" -> authorized(ex) { chatRoomList(ex, it) }
                "GET /v1/ticket/list" -> authorized(ex) { send(ex, 200, ok(mapOf("TicketInfos" to tickets[it].orEmpty().toList()))) }
                in STAR -> authorized(ex) { star(ex, it) }
                "DELETE /v2/arti/bestFrommFriends" -> authorized(ex) { goodbyeBestFriend(ex, it) }
                "PUT /v2/arti/bestFrommFriends/autoRenewal/check" -> authorized(ex) { bestFriendAutoRenewal(ex, it, activate = false) }
                "PUT /v2/arti/bestFrommFriends/autoRenewal" -> authorized(ex) { bestFriendAutoRenewal(ex, it, activate = true) }
                "GET /v2/app/themes" -> authorized(ex) { send(ex, 200, ok(mapOf("themes" to themes.values.toList()))) }
                "GET /v1/user/push/token" -> authorized(ex) { pushToken(ex, it) }
                "POST /v2/user/pushToken" -> authorized(ex) { updatePushToken(ex, it) }
                "GET /v1/chat/mqtt/token" -> authorized(ex) { send(ex, 200, ok(chatTokenOf(it))) }
                "GET /v2/auth/signin/firebase/secure", "GET /v2/auth/signin/firebase/secure/reader" -> authorized(ex) { firebaseToken(ex, it) }
                in MESSAGE_DELETE -> authorized(ex) { deleteMessage(ex, it) }
                in MESSAGE_REPLIES -> authorized(ex) { messageReplies(ex) }
                "GET /v2/user/star/profile" -> authorized(ex) { starProfile(ex, it) }
                "GET /v2/chat/starChatRooms" -> authorized(ex) { starChatRooms(ex, it) }
                in STAR_CHAT_ROOM -> authorized(ex) { starChatRoom(ex, it) }
                in STAR_CHAT_ROOM_UPDATE -> authorized(ex) { updateStarChatRoom(ex, it) }
                in MESSAGE_REPORT -> authorized(ex) { reportMessage(ex, it) }
                in CHAT_ROOM_DETAIL -> authorized(ex) { chatRoomDetail(ex) }
                in FAN_CHAT_ROOM -> authorized(ex) { updateFanChatRoom(ex) }
                "POST /v1/user/app/exchangeWxSession" -> exchangeWxSession(ex)
                "GET /feed/boards" -> authorized(ex) { feedBoards(ex) }
                "POST /posts" -> authorized(ex) { createPost(ex, it, fan = false) }
                "POST /feed/posts" -> authorized(ex) { createPost(ex, it, fan = true) }
                "GET /hashtags" -> authorized(ex) { hashtags(ex) }
                in FEED_POST -> authorized(ex) { feedPost(ex, it) }
                else -> send(ex, 404, fail(404, "NOT_FOUND", "No route $route"))
            }
        } catch (e: RuntimeException) {
            send(ex, 400, fail(400, "BAD_REQUEST", e.message ?: e.toString()))
        } catch (e: java.text.ParseException) {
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
            else -> {
                bindWechat(request["regTmpToken"], userName)
                send(ex, 200, ok(tokenBody(newSession(userName))))
            }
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
        profileOf(userName)["isMarketingAgree"] = request["isMarketingAgree"]
        send(ex, 200, ok(null))
    }

    // ---- domainfan ----

    /** starId -> the star as StarDataModelJsonAdapter reads it; add with [addStar]. */
    val stars = ConcurrentHashMap<String, Map<String, Any?>>()

    /** username -> starId -> when the friendship started; add with [addNormalFriend]. */
    val normalFriends = ConcurrentHashMap<String, MutableMap<String, String>>()

    /** username -> favourite star ids with the time each was added, in order. */
    val favorites = ConcurrentHashMap<String, MutableMap<String, String>>()

    /** username -> packId -> the pack as EmoticonPackDataModelJsonAdapter reads it; add with [addEmoticonPack]. */
    val emoticonPacks = ConcurrentHashMap<String, MutableMap<String, MutableMap<String, Any?>>>()

    fun addStar(id: String, name: String, keywords: List<String> = emptyList()) {
        stars[id] = mapOf(
            "id" to id, "adminName" to name, "nameOverseas" to mapOf("ko" to name, "en" to name, "ja" to name, "zh" to name),
            "nick" to name, "profileUrl" to "", "profileUrlThumbnail" to "", "backgroundUrl" to "", "defaultBackgroundUrl" to "",
            "representativeProfileUrl" to "", "storeUrl" to "", "statusMessage" to "", "group" to emptyList<Any>(),
            "keywords" to keywords, "serviceStartAt" to now(), "addBestFriendOnly" to false,
        )
    }

    fun addNormalFriend(userName: String, starId: String) {
        normalFriends.getOrPut(userName) { LinkedHashMap() }[starId] = now()
    }

    /** [type] as the app reads emoticonType: free, purchase_common or purchase_group. */
    fun addEmoticonPack(userName: String, id: String, title: String, type: String) {
        packsOf(userName)[id] = mutableMapOf(
            "id" to id, "titleNameOverseas" to mapOf("ko" to title, "en" to title, "ja" to title, "zh" to title),
            "artiNamesOverseas" to emptyList<Any>(), "artiIds" to emptyList<String>(), "nameAdmin" to title,
            "isAnimated" to false, "emoticonType" to type, "thumbnailUrl" to "", "tabIconUrl" to "", "storeUrl" to "store/$id",
            "isDownloadable" to true, "num" to packsOf(userName).size, "endAt" to null,
            "isAutoRenewal" to if (type == "free") null else false, "renewalAt" to null,
        )
    }

    private fun packsOf(userName: String) = emoticonPacks.getOrPut(userName) { LinkedHashMap() }

    private fun favoritesOf(userName: String) = favorites.getOrPut(userName) { LinkedHashMap() }

    private fun now(): String = java.time.Instant.now().toString()

    private fun favoriteStar(starId: String, addedAt: String) =
        mapOf("star" to stars[starId], "favoriteAddedAt" to addedAt, "sharedUrl" to null)

    /** The user's friends as FriendsBodyJsonAdapter reads them; favourites that are friends are left out. */
    private fun friends(ex: HttpExchange, userName: String) {
        val normal = normalFriends[userName].orEmpty()
        send(ex, 200, ok(mapOf(
            "normalFriends" to normal.map { (id, startAt) ->
                // A friend reserved for goodbye ends with the ticket.
                val endAt = usingTickets[userName]?.get("endAt")?.takeIf { id in goodbyeReserved[userName].orEmpty() }
                mapOf("star" to stars[id], "startAt" to startAt, "endAt" to endAt?.let { isoUtc().format(java.util.Date(it as Long)) },
                    "dDay" to 1, "chatRoomId" to "room-$userName-$id")
            },
            "bestFriends" to bestFriends[userName].orEmpty().values.map { it.filterKeys { k -> k != "autoRenewalAvailable" && k != "frommPayAvailable" } },
            "reservedBestFriends" to emptyList<Any>(),
            "favoriteStars" to favoritesOf(userName).filterKeys { it !in normal }.map { (id, at) -> favoriteStar(id, at) },
            "lastUpdatedAt" to now(),
        )))
    }

    /** Body {"starIds"}: the user's favourites become these stars, in this order. */
    private fun setFavorites(ex: HttpExchange, userName: String) {
        @Suppress("UNCHECKED_CAST")
        val ids = body(ex)["starIds"] as? List<String>
        val unknown = ids?.firstOrNull { !stars.containsKey(it) }
        when {
            ids == null -> send(ex, 200, fail(1002, "INVALID_REQUEST", "starIds is required"))
            unknown != null -> send(ex, 200, fail(1005, "STAR_NOT_FOUND", "No star $unknown"))
            else -> {
                val old = favoritesOf(userName)
                val kept = ids.associateWith { old[it] ?: now() }
                old.clear(); old.putAll(kept)
                send(ex, 200, ok(mapOf("favoriteStars" to kept.map { (id, at) -> favoriteStar(id, at) })))
            }
        }
    }

    private fun addFavorite(ex: HttpExchange, userName: String) {
        val id = body(ex)["starId"] as? String
        val favorites = favoritesOf(userName)
        when {
            id == null || !stars.containsKey(id) -> send(ex, 200, fail(1005, "STAR_NOT_FOUND", "No star $id"))
            id in favorites -> send(ex, 200, fail(1006, "ALREADY_FAVORITE", "Already a favourite"))
            else -> {
                favorites[id] = now()
                send(ex, 200, ok(mapOf("favoriteStar" to favoriteStar(id, favorites.getValue(id)))))
            }
        }
    }

    private fun delFavorite(ex: HttpExchange, userName: String) {
        val id = query(ex)["starId"]
        when {
            id == null || !stars.containsKey(id) -> send(ex, 200, fail(1005, "STAR_NOT_FOUND", "No star $id"))
            favoritesOf(userName).remove(id) == null -> send(ex, 200, fail(1007, "NOT_A_FAVORITE", "Not a favourite"))
            else -> send(ex, 200, ok(null))
        }
    }

    /**
     * Body {"emoticonPackId"}. A pack the user holds that was bought (not free) can renew
     * automatically once; the check tells whether it may, the activation turns it on.
     */
    private fun emoticonAutoRenewal(ex: HttpExchange, userName: String, activate: Boolean) {
        val pack = packsOf(userName)[body(ex)["emoticonPackId"] as? String]
        when {
            pack == null -> send(ex, 200, fail(1008, "NO_EMOTICON", "No such emoticon pack"))
            pack["emoticonType"] == "free" -> send(ex, 200, fail(1009, "NO_EMOTICON_PURCHASE_HISTORY", "The pack was not bought"))
            !activate && pack["isAutoRenewal"] == true -> send(ex, 200, fail(1010, "AUTO_RENEWAL_ALREADY_RENEWED", "Already renewing"))
            activate -> {
                pack["isAutoRenewal"] = true
                send(ex, 200, ok(null))
            }
            else -> send(ex, 200, ok(mapOf("frommPayAvailable" to true, "autoRenewalAvailable" to true)))
        }
    }

    // ---- featfan ----
    /** Deletes the caller's account: its password and every token it holds. */
    private fun withdraw(ex: HttpExchange, userName: String) {
        passwords.remove(userName)
        accessTokens.values.removeIf { it.userName == userName }
        refreshTokens.values.removeIf { it.userName == userName }
        send(ex, 200, ok(null))
    }

    /** Words a fan may not put in a nickname or status, or in a room's messages (its rules carry them); add entries to forbid them. */
    val forbiddenWords: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** Body {"content"}: FORBIDDEN_CONTENT with errorData {"words"} naming each forbidden word the content holds. */
    private fun checkForbiddenWords(ex: HttpExchange) {
        val content = body(ex)["content"] as? String ?: ""
        val found = forbiddenWords.filter { content.contains(it, ignoreCase = true) }
        if (found.isEmpty()) send(ex, 200, ok(null))
        else send(ex, 200, fail(1008, "FORBIDDEN_CONTENT", "Forbidden content") + ("errorData" to mapOf("words" to found)))
    }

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

    /** user name -> (host chat room id -> when the user last joined it, epoch milliseconds). */
    val lastJoinedAt = ConcurrentHashMap<String, MutableMap<String, Long>>()

    private val LAST_JOINED_UPDATE = Regex("PUT /v2/chat/fanChatRooms/[^/]+/lastJoined")

    /** A UserMetaDataModel: when [userName] last joined [room], in RFC 3339. */
    private fun userMeta(userName: String, room: String, at: Long) =
        mapOf("lastJoinedAt" to isoUtc().format(java.util.Date(at)), "userId" to userName, "hostChatRoomId" to room)

    /** The caller's last joins, one UserMetaDataModel each. */
    private fun lastJoined(ex: HttpExchange, userName: String) {
        val metas = lastJoinedAt[userName].orEmpty().map { (room, at) -> userMeta(userName, room, at) }
        send(ex, 200, ok(mapOf("userMetas" to metas)))
    }

    /** No body: the caller joins the room now; answers UserMetaBody. */
    private fun updateLastJoined(ex: HttpExchange, userName: String) {
        val room = ex.requestURI.path.split('/')[4]
        val at = System.currentTimeMillis()
        lastJoinedAt.getOrPut(userName) { ConcurrentHashMap() }[room] = at
        send(ex, 200, ok(mapOf("userMeta" to userMeta(userName, room, at))))
    }

    private fun translation(messageId: String, lang: String, text: String, additional: String?) =
        mapOf("messageId" to messageId, "languageCode" to lang, "translatedText" to text, "additionalTranslatedText" to additional)

    // ---- chatmsg ----

    /** roomId -> the room's messages as RoomMessageModelJsonAdapter reads them (a fan's with its fanNick), oldest first. */
    val roomMessages = ConcurrentHashMap<String, MutableList<Map<String, Any?>>>()
    private val ROOM_MESSAGE_SEND = Regex("POST /v1/chat/rooms/[^/]+/messages/send")
    private val ROOM_MESSAGES = Regex("GET /v1/chat/rooms/[^/]+/messages")
    private fun isoUtc() = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", java.util.Locale.US)
        .apply { timeZone = java.util.TimeZone.getTimeZone("UTC") }

    /** Body as SendRoomMessageRequestJsonAdapter writes it; the sender is the caller, an artist (addArtistUser) or a fan. */
    private fun sendRoomMessage(ex: HttpExchange, userName: String) {
        val roomId = ex.requestURI.path.split('/')[4]
        val request = body(ex)
        val type = request["type"] as? String ?: throw IllegalArgumentException("type is required")
        // The emoticon item sent with the message goes with it; a text may be that emoticon alone.
        val emoticon = emoticonItems.values.flatten().firstOrNull { it["id"] == request["emoticonItemId"] }
        if (type == "text" && (request["content"] as? String).isNullOrBlank() && emoticon == null) throw IllegalArgumentException("content is required")
        val now = isoUtc().format(java.util.Date())
        val isStar = starProfiles.containsKey(userName)
        // A fan's message carries the fan's nickname, as the artist's room shows it; a mention carries the message it answers.
        val mentioned = roomMessage(request["mentionedMessageId"] as? String)?.filterKeys { it in setOf("messageId", "userId", "content", "type", "emoticon") }
        val message = mapOf(
            "messageId" to token(), "roomId" to roomId, "userId" to userName, "userType" to if (isStar) "star" else "fan", "type" to type,
            "content" to request["content"], "code" to request["code"], "thumbnail" to request["thumbnail"], "emoticon" to emoticon,
            "runningTime" to request["runningTime"], "createdAt" to now, "updatedAt" to now, "fanNick" to if (isStar) null else profileOf(userName)["nick"],
            "mentionedMessage" to mentioned,
        )
        roomMessages.getOrPut(roomId) { java.util.Collections.synchronizedList(mutableListOf()) } += message
        send(ex, 200, ok(mapOf("message" to message, "messageId" to message["messageId"])))
    }

    private val MEDIA_PROXY_FILE = Regex("GET /v1/chat/media-proxy/files/[^/]+")

    private fun roomMessage(id: String?) = roomMessages.values.firstNotNullOfOrNull { list -> synchronized(list) { list.firstOrNull { it["messageId"] == id } } }

    /** Query messageId: a stored message's media as MediaProxyBody reads it, its url on this server; NOT_FOUND for another id. */
    private fun mediaProxy(ex: HttpExchange) {
        val id = query(ex)["messageId"]
        val message = roomMessage(id) ?: return send(ex, 200, fail(1404, "MEDIA_NOT_FOUND", "No media for $id"))
        send(ex, 200, ok(mapOf("status" to "ok", "url" to "${baseUrl()}v1/chat/media-proxy/files/$id",
            "mediaType" to message["type"], "thumbnailUrl" to message["thumbnail"], "message" to null)))
    }

    /** The proxied file: a redirect to the message's own media. */
    private fun mediaProxyFile(ex: HttpExchange) {
        val content = roomMessage(ex.requestURI.path.substringAfterLast('/'))?.get("content") as? String
            ?: return send(ex, 404, fail(404, "NOT_FOUND", "No media"))
        ex.responseHeaders.add("Location", content)
        ex.sendResponseHeaders(302, -1)
    }

    /**
     * Query startAt, endAt (ISO UTC, both inclusive) and limit: the newest messages in that span first, and whether older
     * ones remain. No startAt (a room never joined) sets no lower bound.
     */
    private fun roomMessages(ex: HttpExchange) {
        val roomId = ex.requestURI.path.split('/')[4]
        val q = query(ex)
        val from = q["startAt"]?.let { isoUtc().parse(it) }
        val to = isoUtc().parse(q["endAt"] ?: throw IllegalArgumentException("endAt is required"))
        val limit = q["limit"]?.toInt() ?: 20
        val inSpan = roomMessages[roomId].orEmpty().toList()
            .filter { isoUtc().parse(it["createdAt"] as String).let { at -> (from == null || !at.before(from)) && !at.after(to) } }
            .reversed()
        send(ex, 200, ok(mapOf("roomId" to roomId, "messages" to inSpan.take(limit), "hasMore" to (inSpan.size > limit))))
    }

    // ---- live ----

    /** A live room as the server keeps it; [host] is the creator's user name. */
    class LiveRoom(val id: String, val channelId: String, val host: String, val title: String, val targets: List<String>) {
        val createdAt = System.currentTimeMillis()
        @Volatile var startedAt: Long? = null
        @Volatile var ended = false
        @Volatile var publishType: String? = null
        @Volatile var size: Pair<Int, Int>? = null
        /** user id -> user name of everyone who opened the room. */
        val viewers = ConcurrentHashMap<String, String>()
        /** Reports, as their bodies came. */
        val reports = java.util.concurrent.CopyOnWriteArrayList<Map<String, Any?>>()
        /** User names who join as super managers: they may delete messages and ban fans as the host does. */
        val superManagers: MutableSet<String> = ConcurrentHashMap.newKeySet()
        /** The room's chat channel (its url is the room id): messages, mutes, bans, freezing and the "live_state" metadata. */
        val chat: ChatServer.Channel get() = ChatServer.channel(id)
    }

    /** live room id -> room. */
    val liveRooms = ConcurrentHashMap<String, LiveRoom>()

    /** user name -> the live targets (membership, message, channel) the user holds; a room lets in its host and holders of one of its targets. */
    val liveTargets = ConcurrentHashMap<String, Set<String>>()

    /** The chat policy every guest gets, keyed as LiveChatPolicyDataModelJsonAdapter reads it. */
    val liveChatPolicy: MutableMap<String, Any?> = ConcurrentHashMap(mapOf("maxSendCount" to 5, "duration" to 10, "forbiddenWords" to emptyList<String>()))

    private val LIVE_ROOM = Regex("GET /live/rooms/[^/]+")
    private val LIVE_ROOM_START = Regex("POST /live/rooms/[^/]+/start")
    private val LIVE_ROOM_END = Regex("POST /live/rooms/[^/]+/end")
    private val LIVE_ROOM_STREAMING = Regex("POST /live/rooms/[^/]+/streaming")
    private val LIVE_ROOM_MESSAGES = Regex("(POST|DELETE) /live/rooms/[^/]+/messages")
    private val LIVE_ROOM_MODERATE = Regex("POST /live/rooms/[^/]+/(freeze|mute|ban|report)")

    private operator fun Regex.contains(route: String) = matches(route)

    /** The id a user has in live rooms and chat: 32 hex digits, derived from the user name. */
    fun liveUserId(userName: String): String = java.util.UUID.nameUUIDFromBytes(userName.toByteArray()).toString().replace("-", "")

    /** The playback URL a guest gets in clear; the room answer carries it AES/CBC encrypted with the guest's user id as key and IV, in hex. */
    fun playbackUrl(roomId: String): String = "${baseUrl()}live/$roomId/playlist.m3u8"

    private fun openRoomOf(userName: String, channelId: String? = null) =
        liveRooms.values.firstOrNull { it.host == userName && !it.ended && (channelId == null || it.channelId == channelId) }

    private fun roomOf(ex: HttpExchange): LiveRoom? = liveRooms[ex.requestURI.path.split("/")[3]]

    /** Query channelId: ALREADY_HAS_LIVE_ROOM_IN_THIS_CHANNEL (errorData liveRoomId) or _IN_OTHER_CHANNEL while the caller hosts an open room. */
    private fun checkCreateLiveRoom(ex: HttpExchange, userName: String) {
        val channelId = query(ex)["channelId"] ?: throw IllegalArgumentException("channelId is required")
        val open = openRoomOf(userName)
        when {
            open == null -> send(ex, 200, ok(null))
            open.channelId == channelId -> send(ex, 200, fail(2001, "ALREADY_HAS_LIVE_ROOM_IN_THIS_CHANNEL", "Live room open").plus("errorData" to mapOf("liveRoomId" to open.id)))
            else -> send(ex, 200, fail(2002, "ALREADY_HAS_LIVE_ROOM_IN_OTHER_CHANNEL", "Live room open in another channel"))
        }
    }

    /** Body {channelId, title, targets, groupProfileArtiId}: opens a room the caller hosts, unless one is open already. */
    @Suppress("UNCHECKED_CAST")
    private fun createLiveRoom(ex: HttpExchange, userName: String) {
        val request = body(ex)
        val channelId = request["channelId"] as? String ?: throw IllegalArgumentException("channelId is required")
        val title = (request["title"] as? String)?.takeIf { it.isNotBlank() } ?: throw IllegalArgumentException("title is required")
        val targets = (request["targets"] as? List<String>).orEmpty().map { it.lowercase() }
        val open = openRoomOf(userName)
        when {
            open != null && open.channelId == channelId ->
                send(ex, 200, fail(2001, "ALREADY_HAS_LIVE_ROOM_IN_THIS_CHANNEL", "Live room open").plus("errorData" to mapOf("liveRoomId" to open.id)))
            open != null -> send(ex, 200, fail(2002, "ALREADY_HAS_LIVE_ROOM_IN_OTHER_CHANNEL", "Live room open in another channel"))
            targets.isEmpty() -> send(ex, 200, fail(2003, "ACCESS_DENIED", "No target").plus("errorData" to mapOf("targets" to targets)))
            else -> {
                val room = LiveRoom(token(), channelId, userName, title, targets)
                liveRooms[room.id] = room
                room.chat.operators += liveUserId(userName)
                ChatServer.updateMetaData(room.id, mapOf("live_state" to "fromm_live_created"))
                send(ex, 200, ok(mapOf("liveRoom" to liveRoomModel(room, userName))))
            }
        }
    }

    /** The room as the caller sees it: NOT_FOUND_LIVE_ROOM, BANNED_FAN, or NOT_TARGETS (errorData targets) when no target of the room is the caller's. */
    private fun liveRoom(ex: HttpExchange, userName: String) {
        val room = roomOf(ex)
        val userId = liveUserId(userName)
        when {
            room == null || room.ended -> send(ex, 200, fail(2004, "NOT_FOUND_LIVE_ROOM", "Live room not found"))
            room.host != userName && userId in room.chat.banned -> send(ex, 200, fail(2005, "BANNED_FAN", "Banned from the live room"))
            room.host != userName && room.targets.none { it in liveTargets[userName].orEmpty() } ->
                send(ex, 200, fail(2006, "NOT_TARGETS", "Not a target").plus("errorData" to mapOf("targets" to room.targets)))
            else -> {
                if (room.host != userName) room.viewers[userId] = userName
                send(ex, 200, ok(mapOf("liveRoom" to liveRoomModel(room, userName))))
            }
        }
    }

    /** Body {channelId, width, height}: the host starts the room's broadcast. */
    private fun startLiveRoom(ex: HttpExchange, userName: String) = hostAction(ex, userName) { room ->
        val request = body(ex)
        room.size = (request["width"] as Number).toInt() to (request["height"] as Number).toInt()
        room.startedAt = room.startedAt ?: System.currentTimeMillis()
        ChatServer.updateMetaData(room.id, mapOf("live_state" to "fromm_live_standby"))
        send(ex, 200, ok(mapOf("liveRoom" to liveRoomModel(room, userName))))
    }

    private fun endLiveRoom(ex: HttpExchange, userName: String) = hostAction(ex, userName) { room ->
        room.ended = true
        ChatServer.updateMetaData(room.id, mapOf("live_state" to "fromm_live_ended"))
        send(ex, 200, ok(null))
    }

    /** Body {channelId, type}: START or RESUME, as the host's stream goes on air. */
    private fun streamingLiveRoom(ex: HttpExchange, userName: String) = hostAction(ex, userName) { room ->
        room.publishType = body(ex)["type"] as? String ?: throw IllegalArgumentException("type is required")
        ChatServer.updateMetaData(room.id, mapOf("live_state" to "fromm_live_ongoing"))
        send(ex, 200, ok(null))
    }

    /** POST {channelId, message}: the host's message, answered as LiveMessageDataModel; DELETE {channelId, messageId} removes one. */
    private fun liveMessage(ex: HttpExchange, userName: String) = hostAction(ex, userName, { ex.requestMethod == "DELETE" && userName in it.superManagers }) { room ->
        val request = body(ex)
        if (ex.requestMethod == "DELETE") {
            ChatServer.delete(room.id, (request["messageId"] as Number).toLong())
            send(ex, 200, ok(null))
        } else {
            val sent = ChatServer.send(room.id, liveUserId(userName), userName.substringBefore('@'), request["message"] as String)
            val message = mapOf(
                "messageId" to sent.messageId, "message" to sent.text, "nickname" to sent.nickname, "userId" to sent.userId,
                "createdAt" to java.time.Instant.ofEpochMilli(sent.createdAt).toString(),
            )
            send(ex, 200, ok(mapOf("message" to message)))
        }
    }

    /** freeze {freeze}, mute {fanId, duration minutes}, ban {fanId, message}, report {userId, message, sendAt}; ban and mute take only the room's viewers. A viewer may report, a super manager ban. */
    private fun moderateLiveRoom(ex: HttpExchange, userName: String) = hostAction(ex, userName, { room ->
        when (ex.requestURI.path.substringAfterLast('/')) {
            "report" -> room.viewers.containsKey(liveUserId(userName))
            "ban" -> userName in room.superManagers
            else -> false
        }
    }) { room ->
        val request = body(ex)
        val fanId = request["fanId"] as? String
        when (ex.requestURI.path.substringAfterLast('/')) {
            "freeze" -> ChatServer.freeze(room.id, request["freeze"] as Boolean)
            "report" -> room.reports += request
            else -> if (fanId == null || !room.viewers.containsKey(fanId)) return@hostAction send(ex, 200, fail(2007, "NOT_A_FAN", "Not a fan of this room"))
        }
        when (ex.requestURI.path.substringAfterLast('/')) {
            "mute" -> ChatServer.mute(room.id, fanId!!, (request["duration"] as Number).toInt() * 60)
            "ban" -> ChatServer.ban(room.id, fanId!!)
        }
        send(ex, 200, ok(null))
    }

    /** Runs [block] on the path's room when the caller hosts it or [lets] the caller in; INAPPROPRIATE_STATE (errorData state) once it ended. */
    private fun hostAction(ex: HttpExchange, userName: String, lets: (LiveRoom) -> Boolean = { false }, block: (LiveRoom) -> Unit) {
        val room = roomOf(ex)
        when {
            room == null -> send(ex, 200, fail(2004, "NOT_FOUND_LIVE_ROOM", "Live room not found"))
            room.host != userName && !lets(room) -> send(ex, 403, fail(403, "FORBIDDEN", "Only the host may do this"))
            room.ended -> send(ex, 200, fail(2008, "INAPPROPRIATE_STATE", "Live room ended").plus("errorData" to mapOf("state" to "ENDED")))
            else -> block(room)
        }
    }

    /** Shaped as LiveRoomDataModelJsonAdapter reads it: the host gets the stream URL, a guest the encrypted playback URL and chat policy. */
    private fun liveRoomModel(room: LiveRoom, userName: String): Map<String, Any?> {
        val userId = liveUserId(userName)
        val isHost = room.host == userName
        val key = javax.crypto.spec.SecretKeySpec(userId.toByteArray(), "AES")
        val cipher = javax.crypto.Cipher.getInstance("AES/CBC/PKCS5Padding")
            .apply { init(javax.crypto.Cipher.ENCRYPT_MODE, key, javax.crypto.spec.IvParameterSpec(userId.take(16).toByteArray())) }
        val encrypted = cipher.doFinal(playbackUrl(room.id).toByteArray()).joinToString("") { "%02x".format(it) }
        return mapOf(
            "id" to room.id, "title" to room.title, "targets" to room.targets, "createdAt" to room.createdAt, "startedAt" to room.startedAt,
            "user" to mapOf(
                "userId" to userId, "level" to if (isHost) "arti" else if (userName in room.superManagers) "super_manager" else "fan", "hasSupervisor" to false, "chatToken" to token(),
                "nickname" to userName.substringBefore('@'),
                "playbackUrl" to if (isHost) null else encrypted,
                "chatPolicy" to if (isHost) null else HashMap(liveChatPolicy),
            ),
            "host" to mapOf("userId" to liveUserId(room.host), "nickname" to mapOf("en" to room.host.substringBefore('@')), "profileUrl" to ""),
            // The host's stream url is empty until the broadcast is started.
            "broadcast" to if (isHost) mapOf("streamUrl" to if (room.startedAt != null) "${rtmpBaseUrl()}/live/${room.id}" else "") else null,
        )
    }

    // ---- commerce ----
    /** goodsId -> the option ids it is sold with; add with [addGoods]. */
    val goods = ConcurrentHashMap<Long, Set<Long>>()

    /** prepayId -> the WeChat Pay order: user, goodsId, optionId and "paid" (false until a payment is reported). */
    val wxOrders = ConcurrentHashMap<String, Map<String, Any?>>()

    fun addGoods(goodsId: Long, vararg optionIds: Long) {
        goods[goodsId] = optionIds.toSet()
    }

    /** Body WxAppPayRequest: an unpaid order for goods the server sells, answered as WxAppPayBodyJsonAdapter reads it. */
    private fun wxAppPay(ex: HttpExchange, userName: String) {
        val req = body(ex)
        val goodsId = (req["goodsId"] as? Number)?.toLong()
        val optionId = (req["optionId"] as? Number)?.toLong()
        if (goodsId == null || optionId == null || goods[goodsId]?.contains(optionId) != true) {
            return send(ex, 200, fail(1002, "INVALID_GOODS", "No goods $goodsId with option $optionId"))
        }
        val prepayId = "wx" + token()
        wxOrders[prepayId] = mapOf("user" to userName, "goodsId" to goodsId, "optionId" to optionId, "paid" to false)
        val timeStamp = (System.currentTimeMillis() / 1000).toString()
        val nonceStr = token()
        send(ex, 200, ok(mapOf(
            "appId" to "wx-app", "partnerId" to "partner", "prepayId" to prepayId, "package" to "Sign=WXPay",
            "nonceStr" to nonceStr, "timeStamp" to timeStamp, "sign" to token(), "signType" to null,
        )))
    }

    // ---- featfan2 ----
    /** username -> the fan's profile as FanProfileDataModelNewJsonAdapter reads it; change entries to change it. */
    val profiles = ConcurrentHashMap<String, MutableMap<String, Any?>>()

    fun profileOf(userName: String): MutableMap<String, Any?> = profiles.getOrPut(userName) {
        linkedMapOf(
            "userId" to userName, "username" to userName, "nick" to userName.substringBefore('@'), "backgroundUrl" to null,
            "birthday" to null, "countryCode" to null, "gender" to null, "phone" to null, "phoneCountryCode" to null,
            "profileUrl" to null, "statusMessage" to null,
        )
    }

    // ---- commerce2 ----
    /** Artists with merch in the store, in the order added; add with [addMerchArti]. */
    val merchArtis = java.util.concurrent.CopyOnWriteArrayList<Map<String, Any?>>()

    /** Tickets sold in the app store, as TicketDataModelJsonAdapter reads them; add with [addSubscription]. */
    val subscriptions = java.util.concurrent.CopyOnWriteArrayList<Map<String, Any?>>()

    fun addMerchArti(id: String, name: String, profile: String?) {
        merchArtis.add(mapOf("id" to id, "name" to name, "profile" to profile))
    }

    fun addSubscription(id: String, productId: String, title: String, slot: Int) {
        val text = mapOf("ko" to title, "en" to title, "ja" to title, "zh" to title)
        subscriptions.add(mapOf("id" to id, "playstoreProductId" to productId, "titleOverseas" to text,
            "purchaseMethodOverseas" to text, "slot" to slot, "order" to subscriptions.size))
    }

    /** Query page (from 1) and limit: that page of [merchArtis], with isLast when no page follows. */
    private fun merchArtiPage(ex: HttpExchange) {
        val q = query(ex)
        val limit = q["limit"]?.toInt() ?: 500
        val from = ((q["page"]?.toInt() ?: 1) - 1) * limit
        val page = merchArtis.drop(from).take(limit)
        send(ex, 200, ok(mapOf("arti" to page, "isLast" to (from + limit >= merchArtis.size))))
    }


    // ---- fanchat ----
    /** roomId -> a fan chat room as ChatRoomDetailNewBodyJsonAdapter reads it; add rooms with [addFanChatRoom]. */
    val fanChatRooms = ConcurrentHashMap<String, Map<String, Any?>>()

    /** "user:roomId" -> the caller's own settings of the room: name, nick, pushEnabled. */
    val fanChatRoomSettings = ConcurrentHashMap<String, MutableMap<String, Any?>>()

    /** "user:roomId" of every room a user left. */
    val exitedFanChatRooms: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** Uploaded resources: id -> (content type, bytes), served at GET /resources/{id}. */
    val resources = ConcurrentHashMap<String, Pair<String, ByteArray>>()

    private val FAN_ROOM_DETAIL = Regex("GET /v1/chat/rooms/[^/]+/detail")
    private val FAN_ROOM_UPDATE = Regex("PUT /v1/chat/fanChatRooms/[^/]+")
    private val FAN_ROOM_EXIT = Regex("PUT /v2/chat/fanChatRooms/[^/]+/exit")
    private val RESOURCE = Regex("GET /resources/[^/]+")
    private val EMOTICON_DETAIL = Regex("GET /v2/chat/emoticons/[^/]+/emoticon/[^/]+")
    private val MESSAGE_DELETE = Regex("DELETE /v2/chat/message/[^/]+/messages/[^/]+")
    private val MESSAGE_REPORT = Regex("POST /v2/chat/message/[^/]+/messages/[^/]+/report")

    /** "hostChatRoomId:messageId" -> the users who reported that message. */
    val messageReports = ConcurrentHashMap<String, MutableSet<String>>()

    /** The held message a /v2/chat/message/{room}/messages/{id} path names, or null after MESSAGE_NOT_FOUND is sent. */
    private fun heldMessage(ex: HttpExchange): Pair<String, Map<String, Any?>>? {
        val parts = ex.requestURI.path.split('/')
        val message = roomMessages[parts[4]]?.toList()?.firstOrNull { it["messageId"] == parts[6] }
        if (message == null) send(ex, 200, fail(1011, "MESSAGE_NOT_FOUND", "No message ${parts[6]}"))
        return message?.let { parts[4] to it }
    }

    /** Query userType: a fan deletes only a message of their own, the room's artist any of their room's (a fan's reply). */
    private fun deleteMessage(ex: HttpExchange, userName: String) {
        val (roomId, message) = heldMessage(ex) ?: return
        val roomArtist = starProfiles[userName]?.let { (fanChatRooms[roomId] ?: chatRooms[roomId])?.get("artistName") == it["adminName"] } == true
        if (query(ex)["userType"] != message["userType"] || message["userId"] != userName && !roomArtist) {
            return send(ex, 200, fail(1012, "FORBIDDEN", "Not your message"))
        }
        roomMessages[roomId]?.remove(message)
        send(ex, 200, ok(null))
    }

    private fun reportMessage(ex: HttpExchange, userName: String) {
        val (roomId, message) = heldMessage(ex) ?: return
        messageReports.getOrPut("$roomId:${message["messageId"]}") { ConcurrentHashMap.newKeySet() } += userName
        send(ex, 200, ok(null))
    }

    /** packId -> the pack's items as EmoticonItemDataModelJsonAdapter reads them; add them with [addEmoticonItems]. */
    val emoticonItems = ConcurrentHashMap<String, List<Map<String, Any?>>>()

    fun addEmoticonItems(packId: String, vararg itemIds: String) {
        emoticonItems[packId] = itemIds.mapIndexed { i, id ->
            mapOf("id" to id, "packId" to packId, "imageUrl" to "$id.png", "isAnimated" to false, "thumbnailUrl" to null, "num" to i)
        }
    }

    private val RECOMMEND_EMOTICONS = Regex("GET /v2/chat/recommendEmoticons/[^/]+")

    /** The packs on sale (with items, not held by the caller), each with its first items to show. */
    private fun recommendEmoticons(userName: String) = ok(mapOf("recommendEmoticonPacks" to
        emoticonItems.keys.filter { it !in packsOf(userName) }.sorted().map { packId ->
            mapOf("emoticonPack" to salePack(packId), "representativeEmoticonItems" to emoticonItems[packId]!!.take(4))
        }))

    /** A pack the caller holds comes as stored; any other pack with items is on sale, so not downloadable. */
    private fun emoticonDetail(ex: HttpExchange, userName: String) {
        val packId = ex.requestURI.path.substringAfterLast('/')
        val items = emoticonItems[packId] ?: return send(ex, 200, fail(1010, "EMOTICON_NOT_FOUND", "No pack $packId"))
        val pack = packsOf(userName)[packId] ?: salePack(packId)
        send(ex, 200, ok(mapOf("emoticonPack" to pack, "emoticonItems" to items)))
    }

    private fun salePack(packId: String) = mapOf(
            "id" to packId, "titleNameOverseas" to mapOf("en" to packId), "artiNamesOverseas" to emptyList<Any>(),
            "artiIds" to emptyList<String>(), "nameAdmin" to packId, "isAnimated" to false, "emoticonType" to "purchase_common",
            "thumbnailUrl" to "", "tabIconUrl" to "", "storeUrl" to "store/$packId", "isDownloadable" to false, "num" to 0,
            "endAt" to null, "isAutoRenewal" to false, "renewalAt" to null,
        )

    fun addFanChatRoom(roomId: String, artistName: String, picUrl: String = "") {
        val now = isoUtc().format(java.util.Date())
        fanChatRooms[roomId] = mapOf(
            "id" to roomId, "artistName" to artistName, "picUrl" to picUrl, "createdAt" to now, "updatedAt" to now,
            "mqttTopic" to "chat/$roomId", "status" to "open", "unreadCount" to 0, "lastMessage" to null,
        )
    }

    private fun fanRoomOf(ex: HttpExchange, userName: String): Pair<String, Map<String, Any?>>? {
        val roomId = ex.requestURI.path.split('/')[4]
        val room = (fanChatRooms[roomId] ?: chatRooms[roomId])?.takeUnless { "$userName:$roomId" in exitedFanChatRooms }
        if (room == null) send(ex, 200, fail(1009, "CHATROOM_NOT_FOUND", "Chat room not found"))
        return room?.let { roomId to it }
    }

    /** roomId -> the notice ("subscription" or "promotion") the fan's room shows. */
    val fanRoomNotices = ConcurrentHashMap<String, String>()

    /**
     * The room with the caller's own name, nick and push setting (push on until turned off), its sending rules
     * (500 characters, 5 messages a day and the server's forbidden words) and its notice, if any.
     */
    private fun fanChatRoomDetail(ex: HttpExchange, userName: String) {
        val (roomId, room) = fanRoomOf(ex, userName) ?: return
        val settings = fanChatRoomSettings["$userName:$roomId"].orEmpty()
        val rules = mapOf("chatCountInterval" to 86400, "chatMaxLength" to 500, "maxSendChatCount" to 5, "forbiddenWords" to forbiddenWords.toList())
        send(ex, 200, ok(room + ("userId" to userName) + ("name" to (settings["name"] ?: room["name"])) +
            ("nick" to (settings["nick"] ?: room["nick"])) + ("pushEnabled" to (settings["pushEnabled"] ?: room["pushEnabled"] ?: true)) +
            ("chatRoomRules" to rules) + ("notice" to fanRoomNotices[roomId]?.let { mapOf("type" to it) })))
    }

    /** Body ChatRoomDetailRequest: keeps each non-null field; a nick or name with a forbidden word is FORBIDDEN_CONTENT. */
    private fun updateFanChatRoom(ex: HttpExchange, userName: String) {
        val (roomId, _) = fanRoomOf(ex, userName) ?: return
        val request = body(ex)
        for (target in listOf("nick", "name")) {
            val words = forbiddenWords.filter { (request[target] as? String)?.contains(it, ignoreCase = true) == true }
            if (words.isNotEmpty()) {
                return send(ex, 200, fail(1008, "FORBIDDEN_CONTENT", "Forbidden content") + ("errorData" to mapOf("target" to target, "words" to words)))
            }
        }
        // A room added with addChatRoom keeps the settings itself.
        val settings = chatRooms[roomId] ?: fanChatRoomSettings.getOrPut("$userName:$roomId") { ConcurrentHashMap() }
        listOf("name", "nick", "pushEnabled").forEach { key -> request[key]?.let { settings[key] = it } }
        // An empty name gives the room back the artist's name.
        if (request["name"] == "") settings.remove("name")
        send(ex, 200, ok(mapOf("chatRoom" to null)))
    }

    private fun exitFanChatRoom(ex: HttpExchange, userName: String) {
        val (roomId, _) = fanRoomOf(ex, userName) ?: return
        exitedFanChatRooms += "$userName:$roomId"
        send(ex, 200, ok(mapOf("chatRoom" to null)))
    }

    /** Multipart parts width, height and file: stores the file and answers UploadResourceBody with its url. */
    private fun uploadResource(ex: HttpExchange) {
        val boundary = ex.requestHeaders.getFirst("Content-Type")?.substringAfter("boundary=", "")
            ?.takeIf { it.isNotEmpty() } ?: throw IllegalArgumentException("multipart body expected")
        val text = String(ex.requestBody.readBytes(), Charsets.ISO_8859_1)
        val parts = text.split("--$boundary").mapNotNull { part ->
            val head = part.substringBefore("\r\n\r\n", "")
            val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: return@mapNotNull null
            val type = Regex("Content-Type: *(\\S+)", RegexOption.IGNORE_CASE).find(head)?.groupValues?.get(1)
            name to (type to part.substringAfter("\r\n\r\n").removeSuffix("\r\n"))
        }.toMap()
        val width = parts["width"]?.second?.toIntOrNull()
        val height = parts["height"]?.second?.toIntOrNull()
        val file = parts["file"]
        if (width == null || height == null || width <= 0 || height <= 0 || file == null || file.second.isEmpty()) {
            throw IllegalArgumentException("width, height and a non-empty file are required")
        }
        val id = token()
        resources[id] = (file.first ?: "application/octet-stream") to file.second.toByteArray(Charsets.ISO_8859_1)
        send(ex, 200, ok(mapOf("resource" to mapOf("url" to "${baseUrl()}resources/$id"))))
    }

    private fun resource(ex: HttpExchange) {
        val (type, bytes) = resources[ex.requestURI.path.substringAfterLast('/')]
            ?: return send(ex, 404, fail(404, "NOT_FOUND", "No resource"))
        ex.responseHeaders.set("Content-Type", type)
        ex.sendResponseHeaders(200, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }


    // ---- home ----

    /** username -> the tickets the user holds, as TicketInfoBodyJsonAdapter reads them; add with [addTicket]. */
    val tickets = ConcurrentHashMap<String, MutableList<Map<String, Any?>>>()

    fun addTicket(userName: String, id: Long, starId: String, name: String, dDay: Int) {
        val star = stars[starId].orEmpty()
        tickets.getOrPut(userName) { java.util.Collections.synchronizedList(mutableListOf()) } += mapOf(
            "id" to id, "name" to name, "picUrl" to (star["profileUrl"] ?: ""), "startTime" to now(), "artistName" to (star["nick"] ?: ""),
            "status" to "Active", "dDay" to dDay, "starId" to starId,
        )
    }

    /**
     * The caller's chat rooms, one per normal friend (the room id friends() names), as
     * ChatRoomsListBodyJsonAdapter reads them: the newest message others sent last and, as unread,
     * the messages others sent since the caller last joined the room.
     */
    private fun chatRoomList(ex: HttpExchange, userName: String) {
        val joined = lastJoinedAt[userName].orEmpty()
        val rooms = normalFriends[userName].orEmpty().map { (starId, startAt) ->
            val roomId = "room-$userName-$starId"
            val star = stars[starId].orEmpty()
            val fromOthers = roomMessages[roomId].orEmpty().toList().filter { it["userId"] != userName }
            val since = joined[roomId] ?: 0L
            val last = fromOthers.lastOrNull()
            mapOf(
                "artistName" to (star["nick"] ?: ""), "createdAt" to startAt, "id" to roomId,
                "lastMessage" to last?.let { mapOf("content" to it["content"], "createdAt" to it["createdAt"], "type" to it["type"]) },
                "picUrl" to (star["profileUrl"] ?: ""), "status" to "Normal",
                "unreadCount" to fromOthers.count { isoUtc().parse(it["createdAt"] as String).time > since },
                "updatedAt" to (last?.get("createdAt") ?: startAt), "userId" to starId,
            )
        }
        send(ex, 200, ok(mapOf("list" to rooms, "total" to rooms.size)))
    }


    // ---- profiles ----
    private val STAR = Regex("GET /v1/arti/stars/[^/]+")

    /** username -> starId -> the best friendship as BestFriendDataModelJsonAdapter reads it, plus its renewal options. */
    val bestFriends = ConcurrentHashMap<String, MutableMap<String, MutableMap<String, Any?>>>()

    /** A best friendship of [days] days from now; the check answers [autoRenewalAvailable] and [frommPayAvailable]. */
    fun addBestFriend(userName: String, starId: String, days: Long = 30, autoRenewalAvailable: Boolean = true, frommPayAvailable: Boolean = true) {
        val start = java.time.Instant.now()
        bestFriends.getOrPut(userName) { LinkedHashMap() }[starId] = mutableMapOf(
            "star" to stars[starId], "startAt" to start.toString(), "endAt" to start.plus(java.time.Duration.ofDays(days)).toString(),
            "dDay" to 1, "ticketMonth" to 1, "isAutoRenewal" to false, "chatRoomId" to "room-$userName-$starId",
            "autoRenewalAvailable" to autoRenewalAvailable, "frommPayAvailable" to frommPayAvailable,
        )
    }

    /** starId -> the star's promotion page, which its star answer carries. */
    val starPromotions = ConcurrentHashMap<String, String>()

    /** star id -> how many times a star was read, as a server's access log counts them. */
    val starReads = ConcurrentHashMap<String, Int>()

    /** The star with the user's best or normal friendship to it, as StarBodyJsonAdapter reads it. */
    private fun star(ex: HttpExchange, userName: String) {
        val id = ex.requestURI.path.substringAfterLast('/')
        starReads.merge(id, 1, Int::plus)
        val star = stars[id] ?: return send(ex, 200, fail(1101, "STAR_NOT_FOUND", "No star $id"))
        val normalStartAt = normalFriends[userName]?.get(id)
        send(ex, 200, ok(mapOf(
            "bestFriend" to bestFriends[userName]?.get(id)?.filterKeys { it != "autoRenewalAvailable" && it != "frommPayAvailable" },
            "normalFriend" to normalStartAt?.let { mapOf("star" to star, "startAt" to it, "endAt" to null, "dDay" to 1, "chatRoomId" to "room-$userName-$id") },
            "star" to star, "isFavorite" to favoritesOf(userName).containsKey(id), "favoriteAddedAt" to favoritesOf(userName)[id], "sharedUrl" to null,
            "promotionUrl" to starPromotions[id],
        )))
    }

    /** Query starId: the user's best friendship with that star ends; NOT_A_BEST_FRIEND when there is none. */
    private fun goodbyeBestFriend(ex: HttpExchange, userName: String) {
        val id = query(ex)["starId"]
        if (id != null && bestFriends[userName]?.remove(id) != null) send(ex, 200, ok(null))
        else send(ex, 200, fail(1102, "NOT_A_BEST_FRIEND", "Not a best friend"))
    }

    /** Body {"starId"}: the check answers the renewal options, the activation turns renewal on; once on, both say ALREADY_RENEWED. */
    private fun bestFriendAutoRenewal(ex: HttpExchange, userName: String, activate: Boolean) {
        val id = body(ex)["starId"] as? String
        val friend = bestFriends[userName]?.get(id)
        when {
            id == null || stars[id] == null -> send(ex, 200, fail(1101, "STAR_NOT_FOUND", "No star $id"))
            friend == null -> send(ex, 200, fail(1102, "NOT_A_BEST_FRIEND", "Not a best friend"))
            friend["isAutoRenewal"] == true -> send(ex, 200, fail(1103, "ALREADY_RENEWED", "Auto renewal is on"))
            !activate -> send(ex, 200, ok(mapOf("frommPayAvailable" to friend["frommPayAvailable"], "autoRenewalAvailable" to friend["autoRenewalAvailable"])))
            friend["autoRenewalAvailable"] != true -> send(ex, 200, fail(1104, "AUTO_RENEWAL_UNAVAILABLE", "Auto renewal is unavailable"))
            else -> { friend["isAutoRenewal"] = true; send(ex, 200, ok(null)) }
        }
    }


    // ---- settings2 ----
    /** themeId -> the arti theme as ThemeDataModelJsonAdapter reads it; add with [addTheme]. */
    val themes = ConcurrentHashMap<String, Map<String, Any?>>()

    /**
     * A theme open to all ([groupIds] empty), or with [groupOnly] to friends of those star groups
     * ([bestFriendOnly] to best friends); the app refuses it below [minVersion].
     */
    fun addTheme(id: String, name: String, groupIds: List<String> = emptyList(), groupOnly: Boolean = false,
                 bestFriendOnly: Boolean = false, minVersion: String? = null) {
        val names = mapOf("ko" to name, "en" to name, "ja" to name, "zh" to name)
        themes[id] = mapOf(
            "id" to id, "createdAt" to now(), "adminName" to name, "nameOverseas" to names, "titleOverseas" to names,
            "colors" to emptyMap<String, Any?>(), "splashImage" to null, "titleImage" to mapOf("dark" to null, "light" to null),
            "recommendGroupOnly" to groupOnly, "groupOnly" to groupOnly, "bestFriendOnly" to bestFriendOnly,
            "minVersion" to minVersion, "enabled" to true, "iconImage" to "", "iconId" to "icon_$id", "storeUrl" to "store/theme/$id",
            "group" to groupIds.map { mapOf("id" to it, "name" to it) },
        )
    }


    // ---- start ----
    /** username -> the MQTT push connection (token, topic) handed out to the fan's devices. */
    val pushConnections = ConcurrentHashMap<String, Map<String, String>>()

    /** username -> the JPush registration ids the fan's devices reported. */
    val pushRegistrations = ConcurrentHashMap<String, MutableSet<String>>()

    /** The fan's push connection, made on first ask; a registrationId query records that device. */
    private fun pushToken(ex: HttpExchange, userName: String) {
        query(ex)["registrationId"]?.let { pushRegistrations.getOrPut(userName) { ConcurrentHashMap.newKeySet() }.add(it) }
        send(ex, 200, ok(pushConnections.getOrPut(userName) { mapOf("token" to token(), "topic" to "push/$userName") }))
    }

    /** username -> the chat broker login (token, topic) handed out to the fan, made on first ask. */
    val chatConnections = ConcurrentHashMap<String, Map<String, String>>()

    fun chatTokenOf(userName: String): Map<String, String> =
        chatConnections.getOrPut(userName) { mapOf("token" to token(), "topic" to "chat/$userName") }

    // ---- artichat ----
    /** roomId -> the room as ChatRoomDetailNewBodyJsonAdapter reads it; add rooms with [addChatRoom]. */
    val chatRooms = ConcurrentHashMap<String, MutableMap<String, Any?>>()
    private val CHAT_ROOM_DETAIL = Regex("GET /v1/chat/rooms/[^/]+/detail")
    private val FAN_CHAT_ROOM = Regex("PUT /v1/chat/fanChatRooms/[^/]+")

    /** A room of the artist [artistName], with no name or nick of the fan's own and push on. */
    fun addChatRoom(roomId: String, artistName: String): MutableMap<String, Any?> {
        val now = isoUtc().format(java.util.Date())
        return linkedMapOf<String, Any?>(
            "artistName" to artistName, "createdAt" to now, "id" to roomId, "lastMessage" to null,
            "mqttTopic" to "chat/$roomId", "picUrl" to "", "status" to "active", "unreadCount" to 0,
            "updatedAt" to now, "userId" to artistName, "name" to null, "nick" to null, "pushEnabled" to true,
        ).also { chatRooms[roomId] = it }
    }

    private fun chatRoomDetail(ex: HttpExchange) {
        val room = chatRooms[ex.requestURI.path.split('/')[4]]
        if (room == null) send(ex, 200, fail(404, "CHATROOM_NOT_FOUND", "Chat room not found"))
        else send(ex, 200, ok(room))
    }

    /** Body name, nick, pushEnabled (each optional): a forbidden word in name or nick changes nothing. */
    private fun updateFanChatRoom(ex: HttpExchange) {
        val room = chatRooms[ex.requestURI.path.split('/')[5]]
            ?: return send(ex, 200, fail(404, "CHATROOM_NOT_FOUND", "Chat room not found"))
        val request = body(ex)
        for (target in listOf("name", "nick")) {
            val text = request[target] as? String ?: continue
            val found = forbiddenWords.filter { text.contains(it, ignoreCase = true) }
            if (found.isNotEmpty()) {
                return send(ex, 200, fail(1008, "FORBIDDEN_CONTENT", "Forbidden content") + ("errorData" to mapOf("target" to target, "words" to found)))
            }
        }
        // An empty name gives the room back the artist's name.
        request["name"]?.let { room["name"] = (it as String).ifEmpty { null } }
        request["nick"]?.let { room["nick"] = it }
        request["pushEnabled"]?.let { room["pushEnabled"] = it }
        room["updatedAt"] = isoUtc().format(java.util.Date())
        send(ex, 200, ok(null))
    }

    // ---- auth2 ----
    /** WeChat open id -> the user it signs in as, bound by a login that carried the open id's regTmpToken. */
    val wechatUsers = ConcurrentHashMap<String, String>()

    /** One-time authorization codes, as the WeChat app hands them back after the user agrees -> open id. */
    private val wechatCodes = ConcurrentHashMap<String, String>()

    /** regTmpToken handed out by exchangeWxSession -> the open id a login with it binds. */
    private val wechatRegTokens = ConcurrentHashMap<String, String>()

    /** The code WeChat's authorization would hand the app for [openId]; good for one exchange. */
    fun wechatCode(openId: String): String = token().also { wechatCodes[it] = openId }

    /**
     * Body {"code"}: a used or unknown code is refused. Otherwise a fresh regTmpToken, and an
     * access token (a new session) when the open id is already bound to a user.
     */
    private fun exchangeWxSession(ex: HttpExchange) {
        val openId = wechatCodes.remove(body(ex)["code"] as? String ?: "")
        if (openId == null) {
            send(ex, 200, fail(1003, "INVALID_CODE", "WeChat code invalid or already used"))
            return
        }
        val regTmpToken = token().also { wechatRegTokens[it] = openId }
        val accessToken = wechatUsers[openId]?.let { newSession(it).accessToken }
        send(ex, 200, ok(mapOf("accessToken" to accessToken, "regTmpToken" to regTmpToken)))
    }

    /** A login carrying an exchanged regTmpToken binds that WeChat open id to the user. */
    private fun bindWechat(regTmpToken: Any?, userName: String) {
        (regTmpToken as? String)?.let { wechatRegTokens.remove(it) }?.let { wechatUsers[it] = userName }
    }

    // ---- notify ----
    /** username -> device id -> the push token that device registered last: {"token", "from", "vendor"}. */
    val pushTokens = ConcurrentHashMap<String, MutableMap<String, Map<String, Any?>>>()

    /** Body {"token", "from", "deviceId", "vendor"}: the device's token replaces the one it registered before. */
    private fun updatePushToken(ex: HttpExchange, userName: String) {
        val request = body(ex)
        pushTokens.getOrPut(userName) { ConcurrentHashMap() }[request["deviceId"] as? String ?: ""] = request - "deviceId"
        send(ex, 200, ok(null))
    }

    // ---- browser ----

    /** channel id -> the channel's feed boards (id to name), in the order they were added. */
    val feedBoards = ConcurrentHashMap<String, MutableList<Pair<Long, String>>>()

    fun addFeedBoard(channelId: String, id: Long, name: String) {
        feedBoards.getOrPut(channelId) { java.util.concurrent.CopyOnWriteArrayList() } += id to name
    }

    /** Query channelId: that channel's boards, as FeedBoardBodyJsonAdapter reads them. */
    private fun feedBoards(ex: HttpExchange) {
        val boards = feedBoards[query(ex)["channelId"]].orEmpty().map { (id, name) -> mapOf("id" to id, "name" to name) }
        send(ex, 200, ok(mapOf("boards" to boards)))
    }

    // ---- pay ----
    /** orderId -> the Alipay order: user, goodsId, optionId and the status last reported for it ("pending" until then). */
    val aliOrders = ConcurrentHashMap<String, Map<String, Any?>>()

    /** Body AliAppPayRequest: an order for goods the server sells, answered as AliAppPayBodyJsonAdapter reads it. */
    private fun aliAppPay(ex: HttpExchange, userName: String) {
        val req = body(ex)
        val goodsId = (req["goodsId"] as? Number)?.toLong()
        val optionId = (req["optionId"] as? Number)?.toLong()
        if (goodsId == null || optionId == null || goods[goodsId]?.contains(optionId) != true) {
            return send(ex, 200, fail(1002, "INVALID_GOODS", "No goods $goodsId with option $optionId"))
        }
        val orderId = "ali" + token()
        aliOrders[orderId] = mapOf("user" to userName, "goodsId" to goodsId, "optionId" to optionId, "status" to "pending")
        val orderStr = "app_id=ali-app&out_trade_no=$orderId&goods_id=$goodsId&option_id=$optionId&sign=${token()}"
        send(ex, 200, ok(mapOf("orderStr" to orderStr, "orderId" to orderId)))
    }

    /** Body PaymentResultRequest: records the report on one of the user's own Alipay orders. */
    private fun paymentResult(ex: HttpExchange, userName: String) {
        val req = body(ex)
        val orderId = req["orderId"] as? String
        val order = aliOrders[orderId]
        if (orderId == null || order == null || order["user"] != userName) {
            return send(ex, 200, fail(1003, "INVALID_ORDER", "No order $orderId"))
        }
        aliOrders[orderId] = order + mapOf("status" to req["status"], "code" to req["code"], "message" to req["message"])
        send(ex, 200, ok(null))
    }

    // ---- ticket ----

    /** username -> the subscription the user holds (its id in [subscriptions]) and its period; set with [setUsingTicket]. */
    val usingTickets = ConcurrentHashMap<String, Map<String, Any?>>()

    /** The ticket in use; with [nextSubscriptionId] its renewal changes to that ticket. */
    fun setUsingTicket(userName: String, subscriptionId: String, startAt: Long, endAt: Long, autoRenewal: Boolean,
                       purchaseToken: String = "$userName-$subscriptionId", nextSubscriptionId: String? = null) {
        usingTickets[userName] = mapOf("id" to "$userName-$subscriptionId", "subscriptionId" to subscriptionId,
            "startAt" to startAt, "endAt" to endAt, "autoRenewal" to autoRenewal, "purchaseToken" to purchaseToken,
            "nextSubscriptionId" to nextSubscriptionId)
    }

    /** The user's ticket in use as PurchaseTicketDataModelJsonAdapter reads it, or null when none is held or sold. */
    private fun usingTicketOf(userName: String): Map<String, Any?>? {
        val using = usingTickets[userName] ?: return null
        val ticket = subscriptions.firstOrNull { it["id"] == using["subscriptionId"] } ?: return null
        val endAt = using["endAt"] as Long
        return mapOf("id" to using["id"], "purchaseId" to using["id"], "originalPurchaseId" to using["purchaseToken"],
            "currentTicket" to ticket, "nextTicket" to subscriptions.firstOrNull { it["id"] == using["nextSubscriptionId"] },
            "startAt" to isoUtc().format(java.util.Date(using["startAt"] as Long)), "endAt" to isoUtc().format(java.util.Date(endAt)),
            "leftDay" to maxOf(0L, (endAt - System.currentTimeMillis()) / 86_400_000L), "autoRenewal" to using["autoRenewal"])
    }

    // ---- profile2 ----

    /**
     * Body as ProfileRequestJsonAdapter writes it: the fan's profile takes each field, gender by
     * its ordinal (1 male, 2 female, else none), the phone number as "phone".
     */
    private fun updateProfile(ex: HttpExchange, userName: String) {
        val request = body(ex)
        val profile = profileOf(userName)
        for (key in listOf("nick", "birthday", "countryCode", "backgroundUrl", "profileUrl", "statusMessage", "phoneCountryCode", "phoneCountryCodeNumber")) {
            profile[key] = request[key]
        }
        profile["phone"] = request["phoneNumber"]
        profile["gender"] = when ((request["gender"] as? Number)?.toInt()) { 1 -> "男"; 2 -> "女"; else -> null }
        send(ex, 200, ok(null))
    }

    // ---- emoticon ----
    private val EMOTICON_ITEMS = Regex("^GET /v2/chat/emoticons/[^/]+/items$")
    private val EMOTICON_PACKS = Regex("^GET /v2/chat/emoticons/[^/]+$")

    /** The items of a pack the caller holds, for downloading it. */
    private fun emoticonPackItems(ex: HttpExchange, userName: String) {
        val packId = ex.requestURI.path.split('/')[4]
        val items = emoticonItems[packId]?.takeIf { packId in packsOf(userName) }
            ?: return send(ex, 200, fail(1010, "EMOTICON_NOT_FOUND", "No pack $packId"))
        send(ex, 200, ok(mapOf("emoticonItems" to items)))
    }

    // ---- webpush ----
    private val FEED_POST = Regex("(GET|PUT) /(feed/)?posts/[0-9]+")

    /** post id -> a channel post: channelId, author, fan (true on /feed/posts), content, media, isMembershipOnly, boardId. */
    val channelPosts = ConcurrentHashMap<Long, MutableMap<String, Any?>>()
    private val postIds = java.util.concurrent.atomic.AtomicLong()
    private val mediaIds = java.util.concurrent.atomic.AtomicLong()

    /** Body Arti/FanCreateFeedPostRequest: the post is stored under a new id, each medium under its own id. */
    private fun createPost(ex: HttpExchange, userName: String, fan: Boolean) {
        val request = body(ex)
        val boardId = (request["boardId"] as? Number)?.toLong()
        if (fan && boardId != null && feedBoards[request["channelId"]].orEmpty().none { it.first == boardId }) {
            return send(ex, 200, fail(4002, "INVALID_FEED_BOARD_ID", "No board $boardId"))
        }
        val media = (request["media"] as? List<*>)?.map { (it as Map<*, *>) + ("id" to mediaIds.incrementAndGet()) }
        val id = postIds.incrementAndGet()
        channelPosts[id] = mutableMapOf("channelId" to request["channelId"], "author" to userName, "fan" to fan,
            "content" to request["content"], "mediaType" to media?.firstOrNull()?.get("mediaType"), "media" to media,
            "isMembershipOnly" to (request["isMembershipOnly"] == true), "boardId" to boardId)
        send(ex, 200, ok(mapOf("post" to mapOf("id" to id))))
    }

    /** GET: the post as ChannelFanFeedPostDataModel reads it; PUT body {content, deletedMediaIds, boardId?}: the author's edit. */
    private fun feedPost(ex: HttpExchange, userName: String) {
        val fan = ex.requestURI.path.startsWith("/feed/")
        val id = ex.requestURI.path.substringAfterLast('/').toLong()
        val post = channelPosts[id]?.takeIf { it["fan"] == fan } ?: return send(ex, 200, fail(4004, "POST_NOT_FOUND", "No post $id"))
        if (ex.requestMethod == "GET") {
            return send(ex, 200, ok(mapOf("post" to post + mapOf("id" to id, "createdAt" to 0L, "updatedAt" to 0L, "isVisible" to true,
                "author" to mapOf("id" to post["author"], "name" to post["author"], "hasMembership" to post["isMembershipOnly"], "profileUrl" to ""),
                "isOfficialPost" to !fan,
                "isLike" to false, "likeCount" to 0, "commentCount" to 0))))
        }
        if (post["author"] != userName) return send(ex, 200, fail(4003, "NOT_AUTHOR", "Not your post"))
        val request = body(ex)
        val deleted = (request["deletedMediaIds"] as? List<*>).orEmpty().map { (it as Number).toLong() }
        post["content"] = request["content"]
        post["media"] = (post["media"] as? List<*>)?.filterNot { ((it as Map<*, *>)["id"] as Number).toLong() in deleted }
        if (fan) post["boardId"] = (request["boardId"] as? Number)?.toLong()
        send(ex, 200, ok(null))
    }

    /** Query channelId, text: the channel's hashtags starting with text, with how many posts carry each. */
    private fun hashtags(ex: HttpExchange) {
        val q = query(ex)
        val counts = channelPosts.values.filter { it["channelId"] == q["channelId"] }
            .flatMap { post -> Regex("#(\\w+)").findAll(post["content"] as? String ?: "").map { it.groupValues[1] }.distinct().toList() }
            .filter { it.startsWith(q["text"] ?: "") }.groupingBy { it }.eachCount()
        send(ex, 200, ok(mapOf("hashtags" to counts.entries.mapIndexed { i, (tag, n) -> mapOf("id" to i + 1L, "hashtag" to tag, "postCount" to n) })))
    }

    // ---- friends ----
    /**
     * Body {starId, nick}: the star becomes the user's normal friend under that nick. A forbidden
     * word in the nick is FORBIDDEN_CONTENT; an unknown star or a friend already held fails.
     */
    private fun addNormalFriendRequest(ex: HttpExchange, userName: String) {
        val request = body(ex)
        val id = request["starId"] as? String
        val found = forbiddenWords.filter { (request["nick"] as? String ?: "").contains(it, ignoreCase = true) }
        when {
            id == null || !stars.containsKey(id) -> send(ex, 200, fail(1005, "STAR_NOT_FOUND", "No star $id"))
            normalFriends[userName]?.containsKey(id) == true -> send(ex, 200, fail(1006, "ALREADY_FRIEND", "Already a friend"))
            found.isNotEmpty() -> send(ex, 200, fail(1008, "FORBIDDEN_CONTENT", "Forbidden content") + ("errorData" to mapOf("words" to found)))
            else -> {
                addNormalFriend(userName, id)
                val startAt = normalFriends[userName]!![id]
                send(ex, 200, ok(mapOf(
                    "friend" to mapOf("star" to stars[id], "startAt" to startAt, "endAt" to null, "dDay" to 1, "chatRoomId" to "room-$userName-$id"),
                    "sharedUrl" to "",
                )))
            }
        }
    }

    /** username -> the normal friends whose friendship ends with the ticket, as the last reservation named them. */
    val goodbyeReserved = ConcurrentHashMap<String, Set<String>>()

    /**
     * Body {"starIds"}: these normal friends leave when the ticket ends; NOT_ENOUGH_SLOT when the
     * friends who stay outnumber the next ticket's slots.
     */
    private fun reserveGoodbye(ex: HttpExchange, userName: String) {
        @Suppress("UNCHECKED_CAST")
        val ids = (body(ex)["starIds"] as? List<String> ?: throw IllegalArgumentException("starIds is required")).toSet()
        val normal = normalFriends[userName].orEmpty().keys
        val next = subscriptions.firstOrNull { it["id"] == usingTickets[userName]?.get("nextSubscriptionId") }
        when {
            !normal.containsAll(ids) -> send(ex, 200, fail(1007, "NOT_A_FRIEND", "Not a friend"))
            next != null && normal.size - ids.size > (next["slot"] as Int) -> send(ex, 200, fail(1008, "NOT_ENOUGH_SLOT", "Not enough slots"))
            else -> { goodbyeReserved[userName] = ids; send(ex, 200, ok(null)) }
        }
    }

    /** Query starId: the user's normal friendship with that star ends; NOT_A_FRIEND when there is none. */
    private fun goodbyeNormalFriend(ex: HttpExchange, userName: String) {
        val id = query(ex)["starId"]
        if (id != null && normalFriends[userName]?.remove(id) != null) send(ex, 200, ok(null))
        else send(ex, 200, fail(1007, "NOT_A_FRIEND", "Not a friend"))
    }

    // ---- home ----
    /** Firebase sign-in token -> the user it signs in to the chat store (Global region). */
    val firebaseTokens = ConcurrentHashMap<String, String>()

    /** A fresh Firebase sign-in token for the caller, in the plain {success, data} envelope the app reads here. */
    private fun firebaseToken(ex: HttpExchange, userName: String) {
        val accessToken = token().also { firebaseTokens[it] = userName }
        send(ex, 200, mapOf("success" to true, "code" to 0, "message" to "", "data" to mapOf("accessToken" to accessToken)))
    }

    // ---- w9commerce ----
    /** spaceId -> an artispace as ArtispaceDetailBody reads it; add with [addArtispace]. */
    val artispaces = ConcurrentHashMap<String, Map<String, Any?>>()

    /** artistId -> its merch products as MerchProductItemBody reads them; add with [addMerchProduct]. */
    val merchProducts = ConcurrentHashMap<String, java.util.concurrent.CopyOnWriteArrayList<Map<String, Any?>>>()

    /** passId -> the plan a pass is sold with, as EffectivePlanBody reads it; add with [addEffectivePlan]. */
    val effectivePlans = ConcurrentHashMap<String, Map<String, Any?>>()

    private val ARTISPACE = Regex("GET /v1/artispace/[^/]+")
    private val EFFECTIVE_PLAN = Regex("GET /v1/artispace/pass/[^/]+/effective-plan")

    /** [passes]: pass id to its name. */
    fun addArtispace(id: String, name: String, price: Double?, passes: List<Pair<String, String>> = emptyList()) {
        artispaces[id] = mapOf("id" to id, "name" to name, "iconUrl" to "", "price" to price,
            "passes" to passes.map { (passId, nick) -> mapOf("id" to passId, "nick" to nick) })
    }

    /** A product of [artistId]'s store; a DISCOUNT product opens the artispace [refId]. */
    fun addMerchProduct(artistId: String, productId: String, title: String, productType: String, refId: String?, basePrice: Double) {
        merchProducts.getOrPut(artistId) { java.util.concurrent.CopyOnWriteArrayList() }.add(mapOf(
            "productId" to productId, "title" to title, "basePrice" to basePrice, "originalPrice" to basePrice,
            "productType" to productType, "refType" to if (refId == null) null else "ARTISPACE", "refId" to refId))
    }

    fun addEffectivePlan(passId: String, goodsId: Long, optionId: Long, price: Double, appPayChannel: List<String>) {
        effectivePlans[passId] = mapOf("goodsId" to goodsId.toString(), "optionId" to optionId.toString(), "price" to price,
            "appPayChannel" to appPayChannel, "isActive" to true)
    }

    private fun artispace(ex: HttpExchange) {
        val id = ex.requestURI.path.split('/')[3]
        val space = artispaces[id] ?: return send(ex, 200, fail(1004, "ARTISPACE_NOT_FOUND", "No artispace $id"))
        send(ex, 200, ok(space))
    }

    /** Query artistId, page (from 1) and pageSize: that page of the artist's products. */
    private fun merchProductPage(ex: HttpExchange) {
        val q = query(ex)
        val all = merchProducts[q["artistId"]].orEmpty()
        val pageSize = q["pageSize"]?.toInt() ?: 50
        val page = q["page"]?.toInt() ?: 1
        send(ex, 200, ok(mapOf("items" to all.drop((page - 1) * pageSize).take(pageSize), "page" to page,
            "pageSize" to pageSize, "total" to all.size)))
    }

    private fun effectivePlan(ex: HttpExchange) {
        val passId = ex.requestURI.path.split('/')[4]
        val plan = effectivePlans[passId] ?: return send(ex, 200, fail(1005, "PLAN_NOT_FOUND", "No plan for pass $passId"))
        send(ex, 200, ok(plan))
    }

    // ---- artichat2 ----
    private val MESSAGE_REPLIES = Regex("GET /v2/chat/message/[^/]+/replies/[^/]+")

    /**
     * Query findStartAt, findEndAt (ISO UTC, both inclusive) and limit: the fans' replies (held in [roomMessages] with
     * starChatId the artist message's id) in that span, newest first, as MessagesBodyJsonAdapter reads them.
     */
    private fun messageReplies(ex: HttpExchange) {
        val parts = ex.requestURI.path.split('/')
        val q = query(ex)
        val from = isoUtc().parse(q["findStartAt"] ?: throw IllegalArgumentException("findStartAt is required"))
        val to = isoUtc().parse(q["findEndAt"] ?: throw IllegalArgumentException("findEndAt is required"))
        val replies = roomMessages[parts[4]].orEmpty().toList()
            .filter { it["starChatId"] == parts[6] && isoUtc().parse(it["createdAt"] as String).let { at -> !at.before(from) && !at.after(to) } }
            .reversed().take(q["limit"]?.toInt() ?: 20)
            .map { it - "roomId" + ("hostChatRoomId" to parts[4]) }
        send(ex, 200, ok(mapOf("messages" to replies)))
    }

    /** user name -> the artist profile of a user who is an artist, as StarProfileDataModelJsonAdapter reads it; add with [addArtistUser]. */
    val starProfiles = ConcurrentHashMap<String, Map<String, Any?>>()
    private val STAR_CHAT_ROOM = Regex("GET /v2/chat/starChatRooms/[^/]+")
    private val STAR_CHAT_ROOM_UPDATE = Regex("PUT /v2/chat/starChatRooms/[^/]+")

    /** "artist:roomId" -> the name, nick and pushEnabled the artist set on their own room. */
    val starChatRoomSettings = ConcurrentHashMap<String, MutableMap<String, Any?>>()

    /** Makes [userName] the artist called [name] (the artistName of the rooms that are theirs). */
    fun addArtistUser(userName: String, name: String) {
        starProfiles[userName] = mapOf(
            "id" to userName, "username" to userName, "adminName" to name, "nameOverseas" to mapOf("ko" to name, "en" to name, "ja" to name, "zh" to name),
            "nick" to name, "representativeProfileUrl" to "", "keywords" to emptyList<String>(),
        )
    }

    private fun starProfile(ex: HttpExchange, userName: String) {
        val profile = starProfiles[userName] ?: return send(ex, 200, fail(404, "USER_NOT_FOUND", "Not an artist"))
        send(ex, 200, ok(mapOf("profile" to profile)))
    }

    /** The caller's own room, as ChatRoomDetailDataModelJsonAdapter reads it; CHATROOM_NOT_FOUND for another artist's room. */
    private fun starChatRoom(ex: HttpExchange, userName: String) {
        val room = starRoomOf(userName, ex.requestURI.path.split('/')[4]) ?: return send(ex, 200, fail(1009, "CHATROOM_NOT_FOUND", "Chat room not found"))
        send(ex, 200, ok(mapOf("chatRoom" to room)))
    }

    /** The caller's own rooms, as ChatRoomsBodyJsonAdapter reads them. */
    private fun starChatRooms(ex: HttpExchange, userName: String) =
        send(ex, 200, ok(mapOf("chatRooms" to (fanChatRooms.keys + chatRooms.keys).sorted().mapNotNull { starRoomOf(userName, it) })))

    /** The room [roomId] as ChatRoomDataModelJsonAdapter (the list) and ChatRoomDetailDataModelJsonAdapter (one room) read it, or null when it is not [userName]'s own. */
    private fun starRoomOf(userName: String, roomId: String): Map<String, Any?>? {
        val star = starProfiles[userName]
        val room = (fanChatRooms[roomId] ?: chatRooms[roomId])?.takeIf { star != null && it["artistName"] == star["adminName"] }
            ?.let { it + starChatRoomSettings["$userName:$roomId"].orEmpty() } ?: return null
        val host = mapOf(
            "userId" to userName, "userType" to "star", "defaultProfileUrl" to (room["picUrl"] ?: ""), "profileUrl" to room["picUrl"],
            "profileUrlThumbnail" to room["picUrl"], "defaultNameOverseas" to star!!["nameOverseas"], "nameAdmin" to star["adminName"],
            "nick" to star["nick"], "relationship" to "none",
        )
        return mapOf(
            "id" to roomId, "hostChatRoomId" to roomId, "host" to host, "chatRoomName" to (room["name"] ?: room["artistName"]),
            "nick" to star["nick"], "pushEnabled" to (room["pushEnabled"] ?: true),
        )
    }

    /**
     * Body ChatRoomDetailRequest: the artist's own room takes the name, nick and pushEnabled given (null keeps each); a
     * forbidden word in name or nick changes nothing.
     */
    private fun updateStarChatRoom(ex: HttpExchange, userName: String) {
        val roomId = ex.requestURI.path.split('/')[4]
        val star = starProfiles[userName]
        (fanChatRooms[roomId] ?: chatRooms[roomId])?.takeIf { star != null && it["artistName"] == star["adminName"] }
            ?: return send(ex, 200, fail(1009, "CHATROOM_NOT_FOUND", "Chat room not found"))
        val request = body(ex)
        for (target in listOf("name", "nick")) {
            val found = forbiddenWords.filter { (request[target] as? String)?.contains(it, ignoreCase = true) == true }
            if (found.isNotEmpty()) {
                return send(ex, 200, fail(1008, "FORBIDDEN_CONTENT", "Forbidden content") + ("errorData" to mapOf("target" to target, "words" to found)))
            }
        }
        val settings = starChatRoomSettings.getOrPut("$userName:$roomId") { ConcurrentHashMap() }
        listOf("name", "nick", "pushEnabled").forEach { key -> request[key]?.let { settings[key] = it } }
        send(ex, 200, ok(mapOf("chatRoom" to null)))
    }

    // ---- w10commerce ----
    /**
     * Body VerificationRequest: a store purchase of a sold ticket becomes the user's ticket in use (a month), answered as VerificationBody.
     * A purchase of a ticket with fewer slots than the one in use replaces it only when that one ends (the store's
     * deferred downgrade): the one in use stays, bought now through this purchase, until the downgrade names it.
     */
    private fun verifyPurchase(ex: HttpExchange, userName: String) {
        val req = body(ex)
        val ticket = subscriptions.firstOrNull { it["playstoreProductId"] == req["productId"] }
        if (ticket == null || req["purchaseToken"] !is String) {
            return send(ex, 200, fail(1006, "TICKET_NOT_FOUND", "No ticket ${req["productId"]}"))
        }
        val now = System.currentTimeMillis()
        val using = usingTickets[userName]
        val usingSlot = subscriptions.firstOrNull { it["id"] == using?.get("subscriptionId") }?.get("slot") as Int? ?: 0
        if (using != null && using["endAt"] as Long > now && usingSlot > ticket["slot"] as Int) {
            usingTickets[userName] = using + ("purchaseToken" to req["purchaseToken"])
            return send(ex, 200, ok(mapOf("usingTicket" to usingTicketOf(userName))))
        }
        setUsingTicket(userName, ticket["id"] as String, now, now + 30 * 86_400_000L, true, req["purchaseToken"] as String)
        send(ex, 200, ok(mapOf("usingTicket" to usingTicketOf(userName))))
    }

    /**
     * Body DowngradePlaystoreRequest: the ticket in use, named by its purchase (linkedPurchaseToken),
     * renews as the sold ticket of productId; answered as DowngradePlaystoreBody.
     */
    private fun downgradePlaystore(ex: HttpExchange, userName: String) {
        val req = body(ex)
        val using = usingTickets[userName]
        val ticket = subscriptions.firstOrNull { it["playstoreProductId"] == req["productId"] }
        when {
            using == null || using["id"] != req["linkedPurchaseToken"] ->
                send(ex, 200, fail(1007, "PURCHASE_ACCOUNT_MISMATCH", "No ticket in use bought with ${req["linkedPurchaseToken"]}"))
            ticket == null -> send(ex, 200, fail(1006, "TICKET_NOT_FOUND", "No ticket ${req["productId"]}"))
            else -> {
                usingTickets[userName] = using + ("nextSubscriptionId" to ticket["id"])
                send(ex, 200, ok(mapOf("usingTicket" to usingTicketOf(userName))))
            }
        }
    }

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
            // An artist (addArtistUser) signs in at star level, everyone else as a fan.
            "level" to if (starProfiles.containsKey(session.userName)) "star" else "fan",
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
