/*
 * Receives calls from the loaded page's JavaScript and turns most of them into intents passed to
 * InAppBrowserViewModel.handleIntent, so the page can drive navigation, downloads, feed editors
 * and live rooms. Methods that take a data string parse it as a JSON object. A key read with
 * getString, getLong or getBoolean must be present, or JSONException propagates out of the call.
 * When a key is absent, optString gives an empty string and optBoolean gives false. Only the
 * notification methods skip the view model and read channelId, notificationManager and context
 * from PostBuilder directly.
 */
package com.mimeza.fromm.feature.inappweb.browser

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.provider.Settings
import android.webkit.JavascriptInterface
import com.mimeza.fromm.feature.inappweb.AppJavascriptBridge
import org.json.JSONObject

/**
 * AppJavascriptBridge 구현체.
 * 웹 페이지에서 Android 네이티브 기능을 호출할 수 있도록 브릿지 역할 수행.
 */
class JsBridge(
    private val viewModel: InAppBrowserViewModel,
    private val notificationHelper: PostBuilder
) : AppJavascriptBridge {

    /**
     * Returns true only when app notifications are enabled and the channel named by channelId has
     * IMPORTANCE_HIGH. If that channel doesn't exist yet, it is first created with high importance
     * and vibration, so the first call registers it. If the user later lowers that channel's
     * importance, this returns false.
     */
    @JavascriptInterface
    override fun isNotificationEnable(): Boolean = with(notificationHelper) {
        var result: Boolean
        val channel = notificationManager.getNotificationChannel(channelId)
        result = if(channel == null) {
            fun createVersionTwoChannel(): Boolean {
                notificationManager.createNotificationChannel(
                    NotificationChannel(
                        channelId,
                        "channel",
                        NotificationManager.IMPORTANCE_HIGH
                    ).apply {
                        enableVibration(true)
                    })
                // Reads the channel back after creating it; if the system still reports none, the
                // check returns false.
                val customChannel = notificationManager.getNotificationChannel(channelId)
                    ?: return false
                return notificationManager.areNotificationsEnabled()
                        && customChannel.importance == NotificationManager.IMPORTANCE_HIGH
            }

            createVersionTwoChannel()
        } else notificationManager.areNotificationsEnabled()
                && channel.importance == NotificationManager.IMPORTANCE_HIGH

        result
    }

    @JavascriptInterface
    override fun sendCrashLog(log: String) {
        viewModel.handleIntent(SendWebLog(log))
    }

    @JavascriptInterface
    override fun pageLoadFinished() {
        viewModel.handleIntent(PageFinished)
    }

    @JavascriptInterface
    override fun closeInAppBrowser() {
        viewModel.handleIntent(OnCloseClick)
    }

    @JavascriptInterface
    override fun openBrowser(url: String) {
       viewModel.handleIntent(OpenBrowser(url))
    }

    /**
     * 다운로드 처리 요청
     * @param url 다운로드할 URL
     * @param mediaType 미디어 타입
     */
    @JavascriptInterface
    override fun download(url: String, mediaType: String) {
        viewModel.handleIntent(OnDownloadStart(url, mediaType))
    }

    /**
     * 다중 다운로드 처리 요청
     * @param data JSON 형태의 다운로드 데이터 ("type", "urls")
     */
    @JavascriptInterface
    override fun downloadAll(data: String) {
        // "type" is required, but a missing "urls" array gives an empty list, so {"type":"image"}
        // still sends OnMultiDownloadStart with no urls.
        val jsonObject = JSONObject(data)
        val type = jsonObject.getString("type")
        val jsonArray = jsonObject.optJSONArray("urls")
        val urls = jsonArray?.let { array -> (0 until array.length()).map { array.getString(it) } } ?: emptyList()
        viewModel.handleIntent(OnMultiDownloadStart(urls, type))
    }

    @JavascriptInterface
    override fun openInAppBrowser(url: String) = with(viewModel) {
        handleIntent(OpenInAppBrowser(url))
    }

    @JavascriptInterface
    override fun openPostFeed(data: String) {
        // Only hasMembership is required. The other keys fall back to empty strings, and the
        // page's artistName key fills artiName.
        val jsonObject = JSONObject(data)
        viewModel.handleIntent(
            OpenPostArtiFeed(
                hasMembership = jsonObject.getBoolean("hasMembership"),
                channelId = jsonObject.optString("channelId"),
                channelPath = jsonObject.optString("channelPath"),
                starId = jsonObject.optString("starId"),
                artiName = jsonObject.optString("artistName")
            )
        )
    }

    /**
     * Artist Feed 게시물 수정 화면 열기
     * @param data JSON 형태의 수정할 게시물 데이터
     */
    @JavascriptInterface
    override fun openEditPostArtiFeed(data: String) {
        // postId and channelId must be present; hasMembership becomes false when missing.
        val jsonObject = JSONObject(data)
        val postId = jsonObject.getLong("postId")
        val channelId = jsonObject.getString("channelId")
        val hasMembership = jsonObject.optBoolean("hasMembership")

        viewModel.handleIntent(
            OpenEditArtiFeedPost(
                postId = postId,
                channelId = channelId,
                hasMembership = hasMembership
            )
        )
    }

    /**
     * Fan Feed 게시물 작성 화면 열기
     * @param data JSON 형태의 게시물 작성 데이터
     */
    @JavascriptInterface
    override fun openPostFanFeed(data: String) {
        val jsonObject = JSONObject(data)
        // boardId is optional: a missing or non-numeric value becomes null instead of failing the
        // call. The three keys read below stay required.
        val boardId = runCatching { jsonObject.getLong("boardId") }.getOrNull()
        viewModel.handleIntent(
            OpenPostFanFeed(
                channelId = jsonObject.getString("channelId"),
                isMembershipUser = jsonObject.getBoolean("isMembershipUser"),
                hasMembership = jsonObject.getBoolean("hasMembership"),
                boardId = boardId
            )
        )
    }

    /**
     * Fan Feed 게시물 수정 화면 열기
     * @param data JSON 형태의 수정할 게시물 데이터
     */
    @JavascriptInterface
    override fun openEditPostFanFeed(data: String) {
        val jsonObject = JSONObject(data)
        val postId = jsonObject.getLong("postId")
        val channelId = jsonObject.getString("channelId")
        // As in openPostFanFeed, a missing or unreadable boardId becomes null, while postId and
        // channelId stay required.
        val boardId = runCatching { jsonObject.getLong("boardId") }.getOrNull()
        val hasMembership = jsonObject.optBoolean("hasMembership")

        viewModel.handleIntent(
            OpenEditFanFeedPost(
                postId = postId,
                channelId = channelId,
                boardId = boardId,
                hasMembership = hasMembership
            )
        )
    }

    /**
     * 라이브 룸에 참여 요청
     * @param data JSON 형태의 라이브 룸 참여 데이터
     */
    @JavascriptInterface
    override fun joinLiveRoom(data: String) {
        // channelId, liveRoomId and profileUrl are required; a missing channelPath becomes an
        // empty string.
        val jsonObject = JSONObject(data)
        val channelId = jsonObject.getString("channelId")
        val liveRoomId = jsonObject.getString("liveRoomId")
        val profileUrl = jsonObject.getString("profileUrl")
        val channelPath = jsonObject.optString("channelPath")

        viewModel.handleIntent(
            JoinLiveRoom(
                channelId = channelId,
                liveRoomId = liveRoomId,
                profileUrl = profileUrl,
                channelPath = channelPath
            )
        )
    }

    /**
     * 라이브 룸 생성 요청
     * @param data JSON 형태의 라이브 룸 생성 데이터
     */
    @JavascriptInterface
    override fun createLiveRoom(data: String) {
        // Every key is optional here. Strings default to empty, flags to false, and a missing
        // liveAccessible array to an empty list. groupProfileArtiId is the only string mapped to
        // null when empty, so both an absent key and "" give null.
        val jsonObject = JSONObject(data)
        viewModel.handleIntent(
            CreateLiveRoom(
                channelId = jsonObject.optString("channelId"),
                profileUrl = jsonObject.optString("profileUrl"),
                nickname = jsonObject.optString("nickname"),
                hasMembership = jsonObject.optBoolean("hasMembership"),
                hasMessage = jsonObject.optBoolean("hasMessage"),
                liveAccessible = jsonObject.optJSONArray("liveAccessible")
                    ?.let { array -> (0 until array.length()).map { array.getString(it) } }
                    ?: emptyList(),
                groupProfileArtiId = jsonObject.optString("groupProfileArtiId").ifEmpty { null }
            )
        )
    }

    /**
     * Opens the system notification settings screen for this app directly instead of going through
     * the view model.
     */
    @JavascriptInterface
    override fun openNotificationSetting() {
        val intent: Intent = Intent().apply {
            action = Settings.ACTION_APP_NOTIFICATION_SETTINGS // 알림 설정 페이지 액션
            putExtra(Settings.EXTRA_APP_PACKAGE, notificationHelper.context.packageName) // 현재 앱의 패키지 이름
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) // 새 작업으로 액티비티 시작
        }
        notificationHelper.context.startActivity(intent)
    }

    @JavascriptInterface
    override fun refreshHome() {
        return
    }

    /**
     * Reports the page's reason as a load error with code -1 and an empty failing url; the
     * description holds the reason after a fixed prefix.
     */
    @JavascriptInterface
    override fun showErrorView(reason: String) {
        with(viewModel) {
            // Shown as a main-frame load failure, so the page's error placeholder replaces it.
            handleIntent(ReceivedError(-1, "showErrorView interf $reason", "", isForMainFrame = true))
        }
    }

}
