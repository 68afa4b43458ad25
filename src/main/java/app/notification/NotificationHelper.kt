/*
 * Builds and posts three kinds of notification: promotions, channel notices and chat messages.
 * Tapping any of them opens SchemeProcessActivity with a "notification" bundle whose "action" key
 * names the kind. Promotions go through notifyPromotion, which checks the permission, trims older
 * notifications and recreates the promotion channel. It may also load an image asynchronously
 * before showPromotionNotification posts. Each kind posts under its own tag, so equal hash ids
 * across kinds stay separate, while a repeated key within one kind replaces the earlier
 * notification.
 */
package app.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.mimeza.fromm.data.repositories.fan.CommonRepositoryImpl
import com.mimeza.fromm.domain.fan.usecases.chatroom.CommonRepositoryHolder
import com.mimeza.fromm.fan.handler.AppThemeHandlerImpl
import com.mimeza.fromm.fan.ui.scheme.SchemeProcessActivity
import com.mimeza.fromm.feature.chat.FanChatActivity
import app.format.localizedText
import coil3.ImageLoader
import coil3.request.ImageRequest
import coil3.request.transformations
import coil3.toBitmap
import coil3.transform.CircleCropTransformation
import handler.AppThemeHandler
import tracking.ActivityTracker
import org.json.JSONObject
import java.util.Locale
import javax.inject.Inject
import kotlin.math.max

/**
 * Needs an AppThemeHandlerImpl at runtime: every show method casts themeHandler to it and would
 * throw ClassCastException for any other implementation.
 */
class NotificationHelper(
    val context: Context,
    val themeHandler: AppThemeHandler
) {
    /**
     * This is field injection, so the field must be set before showChatNotification runs. Reading
     * a lateinit property before assignment throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var commonRepositoryHolder: CommonRepositoryHolder

    fun createNotificationChannel2(id: String, name: String, desc: String) {
        // The channel is created with high importance and vibration. Calling this again for an
        // existing id is allowed by the platform: it updates the name and description but keeps
        // the importance the user may have changed.
        val channel = NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH).apply {
            enableVibration(true)
            description = desc
        }
        val manager = context.getSystemService(NotificationManager::class.java)!!
        manager.createNotificationChannel(channel)
    }

    fun getChatChannelId(): String {
        val manufacturer = Build.MANUFACTURER
        // Devices whose manufacturer string contains any of three names, in any letter case, get
        // one fixed channel id. All other devices get a per-package "-chat" channel.
        return if (manufacturer.contains("OPPO", ignoreCase = true) ||
            manufacturer.contains("OnePlus", ignoreCase = true) ||
            manufacturer.contains("Realme", ignoreCase = true)
        ) {
            "push_oplus_category_content"
        } else {
            context.packageName + "-chat"
        }
    }

    // Once 20 or more notifications are shown, cancels non-chat ones to make room
    fun trimNotifications() {
        val mgr = context.getSystemService(NotificationManager::class.java)!!
        val total = mgr.activeNotifications.size
        // Worked example: 23 active gives excess 3, so the three oldest non-chat notifications are
        // cancelled. At exactly 20, excess is 0 and max raises it to 1, so the single oldest is
        // cancelled.
        if (total < 20) return
        val excess = total - 20
        val keep = max(1, excess)
        // Notifications tagged "chat" are never cancelled here. If fewer non-chat notifications
        // exist than the count, take returns all of them.
        val nonChat = mgr.activeNotifications.filter { it.tag != "chat" }
        // Sorting by the notification timestamp ascending puts the oldest first, so take removes
        // the oldest.
        val sorted = nonChat.sortedWith { a, b -> a.notification.`when`.compareTo(b.notification.`when`) }
        sorted.take(keep).forEach { n ->
            mgr.cancel(n.tag, n.id)
        }
    }

    fun notifyPromotion(
        promotionId: String,
        title: String,
        body: String,
        url: String,
        imageUri: Uri?
    ) {
        // True only on API 33 and above when POST_NOTIFICATIONS is denied. In that case nothing is
        // trimmed, created or posted.
        if (needsNotificationPermission()) {
            return
        }
        trimNotifications()
        val channelId = context.packageName + "-promotion"
        val description = context.getString(2131952581)
        // Runs on every promotion, so the channel exists before showPromotionNotification posts to
        // the same "-promotion" id.
        createNotificationChannel2(channelId, "promotion", description)
        if (imageUri != null) {
            // The notification is posted once the image has loaded, or without it if loading fails
            val request = ImageRequest.Builder(context).apply {
                data(imageUri)
                transformations(CircleCropTransformation())
                target(
                    onError = { showPromotionNotification(promotionId, title, body, url, null) },
                    onSuccess = { image ->
                        showPromotionNotification(promotionId, title, body, url, image.toBitmap())
                    }
                )
            }.build()
            // A fresh ImageLoader is built for each call. enqueue returns at once, and the target
            // callbacks post later.
            ImageLoader.Builder(context).build().enqueue(request)
            // Returning here keeps the promotion from being posted twice, once without the image
            // and again from a callback.
            return
        }
        showPromotionNotification(promotionId, title, body, url, null)
    }

    fun showPromotionNotification(
        promotionId: String,
        title: String,
        body: String,
        url: String,
        icon: Bitmap?
    ) {
        val extras = Bundle().apply {
            putString("action", "promotion")
            putString("url", url)
        }
        val intent = Intent(context, SchemeProcessActivity::class.java).apply {
            // Request code 0 is shared by all promotions, but the action carries promotionId.
            // Intents with different actions are not equal to the system, so each promotion keeps
            // its own PendingIntent. FLAG_UPDATE_CURRENT refreshes the extras when the same
            // promotion repeats.
            action = "com.mimeza.fromm.notification.promotion.$promotionId"
            putExtra("notification", extras)
        }
        val pendingIntent = PendingIntent.getActivity(
            context,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
            extras
        )
        val channelId = context.packageName + "-promotion"
        val builder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(2131230868)
            .setColor((themeHandler as AppThemeHandlerImpl).getCurrentIconIndex())
        if (icon != null) {
            builder.setLargeIcon(icon)
            val style = NotificationCompat.BigPictureStyle()
                .bigPicture(icon)
                .bigLargeIcon(null as Bitmap?)
            builder.setStyle(style)
        }
        // An empty title is left unset, so the notification then shows only body text.
        if (title.isNotEmpty()) builder.setContentTitle(title)
        builder.setContentText(body)
        // Priority 1 is NotificationCompat.PRIORITY_HIGH. It applies on versions without channels,
        // where the channel importance does not.
        builder.setPriority(1)
        builder.setAutoCancel(true)
        builder.setContentIntent(pendingIntent)

        val notification = builder.build()
        val notificationId = try { promotionId.hashCode() } catch (e: Throwable) { 2000 }
        // The tag "promotion" plus the promotionId hash identifies the notification, so a repeated
        // promotionId replaces its earlier notification.
        NotificationManagerCompat.from(context).notify("promotion", notificationId, notification)
    }

    fun showChannelNotification(
        channelNoticeKey: String,
        channelName: String,
        channelNotice: String,
        channelNameKo: String,
        channelNoticeKo: String,
        channelUrl: String,
        message: String,
        bitmap: Bitmap?
    ) {
        // Unlike notifyPromotion, this method does no permission check, trimming or channel
        // creation before posting to the "-channel" id.
        val extras = Bundle().apply {
            putString("action", "channel")
            putString("url", channelUrl)
        }
        val intent = Intent(context, SchemeProcessActivity::class.java).apply {
            action = "com.mimeza.fromm.notification.channel.$channelNoticeKey"
            putExtra("notification", extras)
        }
        // The request code and the action both derive from channelNoticeKey, so each notice key
        // gets its own PendingIntent.
        val pendingIntent = PendingIntent.getActivity(
            context,
            channelNoticeKey.hashCode(),
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
            extras
        )
        // Title and text come from localizedText, called with the plain and the Ko-suffixed
        // variants of each string.
        val displayName = localizedText(channelName, channelNameKo)
        val displayNotice = localizedText(channelNotice, channelNoticeKo)
        val channelId = context.packageName + "-channel"
        val builder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(2131230868)
            .setColor((themeHandler as AppThemeHandlerImpl).getCurrentIconIndex())
            .setContentTitle(displayName)
            .setContentText(displayNotice)
            .setPriority(1)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)

        // With a bitmap, the expanded view shows the picture and, if message is non-empty, a
        // summary such as "Live : now" for notice "Live" and message "now". Without a bitmap, a
        // non-empty message uses the same text in a big-text style. With neither, only the
        // collapsed title and text remain.
        if (bitmap != null) {
            builder.setLargeIcon(bitmap)
            val style = NotificationCompat.BigPictureStyle()
                .bigPicture(bitmap)
                .setBigContentTitle(displayName)
            if (message.isNotEmpty()) {
                style.setSummaryText("$displayNotice : $message")
            }
            builder.setStyle(style)
        } else if (message.isNotEmpty()) {
            val style = NotificationCompat.BigTextStyle().bigText("$displayNotice : $message")
                .setBigContentTitle(displayName)
            builder.setStyle(style)
        }

        val notification = builder.build()
        val notificationId = try { channelNoticeKey.hashCode() } catch (e: Throwable) { 3000 }
        NotificationManagerCompat.from(context).notify("channel", notificationId, notification)
    }

    fun showChatNotification(
        messageId: String,
        picUrl: Bitmap?,
        nickName: String,
        timestamp: Long,
        messageText: String,
        messageType: String,
        isGroup: Boolean,
        isGroupOwner: Boolean,
        showLanguage: Boolean,
        nicknameDict: String,
        chatRoomId: String,
        senderId: String
    ) {
        // Nothing to show while the same chat room is open
        val currentActivity = ActivityTracker.currentActivity()
        // Reading chatRoomIdLazy.value initialises the lazy value if it has not been read yet. The
        // tracker is only consulted here, at post time.
        if (currentActivity is FanChatActivity &&
            currentActivity.chatRoomIdLazy.value == chatRoomId
        ) {
            return
        }

        val extras = Bundle().apply {
            putString("action", "chat")
            putString("hostChatRoomId", chatRoomId)
        }
        val intent = Intent(context, SchemeProcessActivity::class.java).apply {
            action = "com.mimeza.fromm.notification.chat.$messageId"
            putExtra("notification", extras)
        }
        // The request code is per chat room, but the action carries messageId. Each message
        // therefore gets a distinct intent, while its extras only name the room.
        val pendingIntent = PendingIntent.getActivity(
            context,
            chatRoomId.hashCode(),
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
            extras
        )
        val builder = NotificationCompat.Builder(context, getChatChannelId()).apply {
            setSmallIcon(2131230868)
            setColor((themeHandler as AppThemeHandlerImpl).getCurrentIconIndex())
            if (picUrl != null) {
                setLargeIcon(picUrl)
            }
        }

        val prefs = (commonRepositoryHolder.commonRepository as CommonRepositoryImpl).sessionPreferences
        // When previews are off, every message type shows the same generic string. Unknown types
        // get that string too.
        val content = if (prefs.isPreviewed()) {
            when (messageType) {
                "image" -> context.getString(2131952575)
                "sound" -> context.getString(2131952574)
                "video" -> context.getString(2131952576)
                "text" -> {
                    // A text whose senderId matches the stored user id shows a fixed string
                    // instead of the message. An empty senderId skips this check.
                    if (senderId.isNotEmpty() && prefs.getUserId() == senderId) {
                        context.getString(2131952579)
                    } else {
                        val dict = prefs.getChatRoomNickname(chatRoomId)
                        // Every "@@@" in the text becomes the stored room nickname. For example,
                        // dict "[R]" and text "hi" in a group, from a non-owner, give "[R]hi".
                        val replaced = messageText.replace("@@@", dict)
                        val nickNameInfo = context.getString(2131952577)
                        when {
                            // Branch order matters: an owner's empty text is checked first. Owners
                            // in groups get the info prefix followed by the nickname, owners
                            // outside groups get only the prefix, and other group messages get
                            // only the nickname.
                            isGroupOwner && messageText.isEmpty() -> context.getString(2131952578)
                            isGroupOwner && isGroup -> "$nickNameInfo $dict$replaced"
                            isGroupOwner -> "$nickNameInfo $replaced"
                            isGroup -> "$dict$replaced"
                            else -> replaced
                        }
                    }
                }
                else -> context.getString(2131952573)
            }
        } else {
            context.getString(2131952573)
        }

        val titleWithLanguage = if (showLanguage) {
            try {
                val json = JSONObject(nicknameDict)
                val locale = Locale.getDefault().language
                // Looks up the device language code first and falls back to "en". For example,
                // {"en":"X"} on a French device gives "nick [X]". When neither key exists,
                // optString yields an empty string, giving "nick []", the same result as a JSON
                // parse failure.
                val name = json.optString(locale).ifEmpty { json.optString("en") }
                "$nickName [$name]"
            } catch (e: Throwable) {
                "$nickName []"
            }
        } else {
            nickName
        }

        builder.setContentTitle(titleWithLanguage)
            .setContentText(content)
            .setPriority(1)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .setWhen(timestamp)
            .setShowWhen(true)
            .setGroup(chatRoomId)

        // The stored unread count grows by one for every message that passes the open-room check,
        // and becomes the badge number.
        val unread = prefs.getUnreadChatCount(chatRoomId) + 1
        prefs.saveUnreadChatCount(chatRoomId, unread)
        builder.setNumber(unread)

        val notification = builder.build()
        val notificationId = try { chatRoomId.hashCode() } catch (e: Throwable) { 1000 }
        // The tag "chat" with the room hash means each new message replaces the room's previous
        // notification. trimNotifications never cancels this tag.
        NotificationManagerCompat.from(context).notify("chat", notificationId, notification)
    }

    fun needsNotificationPermission(): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") ==
            PackageManager.PERMISSION_DENIED
}
