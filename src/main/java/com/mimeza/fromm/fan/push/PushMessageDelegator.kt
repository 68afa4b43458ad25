/*
 * Turns a parsed push payload into a typed message and acts on it, but only while the user is
 * logged in. Channel and chat messages load a circle-cropped 256×256 image with the session cookie
 * header; the image request's callbacks post the notification later, with a null bitmap if loading
 * fails. Expiry messages post a notification that opens SchemeProcessActivity, and promotion and
 * default messages go to notifyPromotion. Chat messages also trigger a message sync and, for the
 * welcome type, a best-friend reload check. Logout messages show a blocking duplicate-login dialog
 * on the current activity.
 */
package com.mimeza.fromm.fan.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import coil3.ImageLoader
import coil3.network.NetworkHeaders
import coil3.network.httpHeaders
import coil3.request.ImageRequest
import coil3.request.transformations
import coil3.toBitmap
import coil3.transform.CircleCropTransformation
import com.mimeza.fromm.core.analytics.mixpanel.EventAction
import com.mimeza.fromm.data.repositories.fan.CommonRepositoryImpl
import com.mimeza.fromm.domain.chat.usecases.CheckBestFriendReloadParam
import com.mimeza.fromm.domain.chat.usecases.CheckBestFriendReloadUseCase
import com.mimeza.fromm.domain.chat.usecases.FetchMessagesForSyncUseCase
import com.mimeza.fromm.domain.chat.usecases.HostChatRoomParam
import com.mimeza.fromm.domain.fan.usecases.auth.CheckLoginUseCase
import com.mimeza.fromm.fan.ExternalLinkLauncher
import com.mimeza.fromm.fan.R
import com.mimeza.fromm.fan.handler.AppThemeHandlerImpl
import com.mimeza.fromm.fan.ui.scheme.SchemeProcessActivity
import ui.dialog.InfoDialogFragment
import app.format.localizedText
import app.holder.FanSettingsHolder
import app.notification.NotificationHelper
import app.cdn.CloudManager
import app.push.parse.PushMessageConvertible
import tracking.ActivityTracker

/**
 * Processes push messages after parsing. Handles notification display, auth checks,
 * best-friend reload checks, and chat message sync.
 */
class PushMessageDelegator(
    private val notificationManager: NotificationHelper,
    private val chatUseCase: CheckBestFriendReloadUseCase,
    private val authUseCase: CheckLoginUseCase,
    private val appFeature: ExternalLinkLauncher,
    private val navigator: FanSettingsHolder,
    private val syncMessagesUseCase: FetchMessagesForSyncUseCase,
) {
    /**
     * A blank room id returns before the use case is called. Otherwise the application is reset
     * only when the use case reports needRefresh.
     */
    suspend fun handleBestFriendWelcomeMessage(hostChatRoomId: String) {
        if (hostChatRoomId.isBlank()) {
            return
        }

        val result = chatUseCase(CheckBestFriendReloadParam(hostChatRoomId))

        if (result.needRefresh) {
            appFeature.resetApplication()
        }
    }

    /**
     * Any Throwable from the sync is logged and swallowed. Because of this, the best-friend check
     * that follows it in the chat branch still runs when sync fails.
     */
    suspend fun syncChatMessages(hostChatRoomId: String) {
        if (hostChatRoomId.isBlank()) {
            return
        }

        try {
            syncMessagesUseCase.invoke(HostChatRoomParam(hostChatRoomId))
        } catch (e: Throwable) {
            Log.w(TAG, "Failed to sync messages for push", e)
        }
    }

    suspend fun handlePushMessage(vendor: String, message: PushMessageConvertible) {
        // Skip processing if user is not logged in
        if (!authUseCase()) {
            return
        }

        // The local val shadows the parameter, so every branch below sees the converted message
        // type. LogoutPushMessage is matched as a single object rather than with an is check.
        when (val message = message.toPushMessage()) {
            is ChannelPushMessage -> {
                with(notificationManager) {
                    // `with` is inline, so this return exits handlePushMessage itself and nothing
                    // is posted for this message.
                    if (needsNotificationPermission()) {
                        return
                    }

                    trimNotifications()
                    // The channel id is the package name plus "-channel", for example
                    // "com.example.app-channel".
                    createNotificationChannel2(
                        "${context.packageName}-channel",
                        "channel",
                        context.getString(2131952571),
                    )

                    // Load the image with the session cookie; the target shows the notification
                    val request = ImageRequest.Builder(context)
                        .data(message.imageUrl)
                        .httpHeaders(NetworkHeaders.Builder().set("Cookie", CloudManager.cookie).build())
                        .transformations(CircleCropTransformation())
                        .size(256, 256)
                        .target(
                            onError = {
                                showChannelNotification(message.messageId, message.channelName, message.message,
                                    message.defaultTitle, message.defaultMessage, message.url, message.content, null)
                            },
                            onSuccess = { image ->
                                showChannelNotification(message.messageId, message.channelName, message.message,
                                    message.defaultTitle, message.defaultMessage, message.url, message.content, image.toBitmap())
                            },
                        )
                        .build()
                    // A fresh ImageLoader is built for each message. enqueue returns at once, so
                    // the notification appears after handlePushMessage has already returned.
                    // onError passes a null bitmap, so a failed image load still shows the
                    // notification without a picture.
                    ImageLoader.Builder(context).build().enqueue(request)
                }
            }

            is PromotionPushMessage -> {
                // No permission check or trimming happens in this branch; it is handed straight to
                // notifyPromotion.
                notificationManager.notifyPromotion(
                    message.messageId,
                    message.title,
                    message.body,
                    message.url,
                    message.imageUrl,
                )
            }

            is DefaultPushMessage -> {
                // A default message carries no link, so an empty string is passed where promotions
                // pass their url.
                notificationManager.notifyPromotion(
                    message.messageId,
                    message.title,
                    message.body,
                    "",
                    message.imageUrl,
                )
            }

            is BffExpireMessage -> {
                with(notificationManager) {
                    // Check notification permission
                    if (needsNotificationPermission()) {
                        // As in the channel branch, this is a non-local return out of
                        // handlePushMessage.
                        return
                    }

                    trimNotifications()

                    // Notification channel
                    val chatChannelId = "${context.packageName}-bff_expire"
                    createNotificationChannel2(
                        chatChannelId,
                        "bff_expire",
                        context.getString(R.string.notification_channel_bff_expire),
                    )

                    // Intent to launch
                    val extras = Bundle().apply {
                        // The same Bundle is attached to the intent under "notification" and is
                        // also passed as the PendingIntent options.
                        putString("action", "bff_expire")
                        putString("starId", message.starId)
                    }
                    val scheme = Intent(context, SchemeProcessActivity::class.java).apply {
                        // Intent equality compares the action, so a per-message action keeps
                        // PendingIntents for different messages apart. With FLAG_UPDATE_CURRENT, a
                        // repeat of the same messageId reuses its intent and replaces the extras.
                        action = "com.mimeza.fromm.notification.chat." + message.messageId

                        putExtra("notification", extras)
                    }

                    // Pending Intent
                    val pendingIntent = PendingIntent.getActivity(
                        context,
                        message.messageId.hashCode(),
                        scheme,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                        extras,
                    )

                    // Title and Message
                    val title = localizedText(message.title, message.defaultTitle)
                    val body = localizedText(message.message, message.defaultMessage)

                    // Builder
                    val builder =
                        NotificationCompat.Builder(
                            context,
                            "${context.packageName}-bff_expire",
                        ).apply {
                            setSmallIcon(com.mimeza.fromm.app.R.drawable.ic_notification_small_icon)
                            // themeHandler must be an AppThemeHandlerImpl or this cast throws
                            // ClassCastException. The value it returns is used as the notification
                            // accent color.
                            setColor((themeHandler as AppThemeHandlerImpl).getCurrentIconIndex())
                            setContentTitle(title)
                            setContentText(body)
                            // Priority only takes effect on devices without notification channels.
                            // On newer devices the importance of the bff_expire channel decides
                            // instead.
                            priority = NotificationCompat.PRIORITY_HIGH
                            setAutoCancel(true)
                            setContentIntent(pendingIntent)
                        }

                    // Notify
                    NotificationManagerCompat.from(context).notify(
                        "bff_expire",
                        runCatching { message.messageId.hashCode() }.getOrElse {
                            4000
                        },
                        builder.build(),
                    )
                }
            }

            is ChatPushMessage -> {
                // The room id is read up front because sync and the welcome check use it after the
                // notification block, whether or not a notification is shown.
                val hostRoomId = message.hostChatRoomId
                with(notificationManager) {
                    // The repository must be a CommonRepositoryImpl or the cast throws. A
                    // notification is posted only when sentTime is at or after the room's last
                    // read time and permission is granted. For example, sentTime 1000 against a
                    // last read of 1200 is skipped. Unlike the other branches, missing permission
                    // does not return here.
                    val repository = commonRepositoryHolder.commonRepository as CommonRepositoryImpl
                    // Only notify for messages not older than the room's last read time
                    if (message.sentTime >= repository.localDataSource.getChatRoomLastReadTime(hostRoomId) &&
                        !needsNotificationPermission()
                    ) {
                        trimNotifications()
                        // The chat channel uses high importance, vibration and a badge. Calling
                        // createNotificationChannel for an id that already exists does not
                        // recreate the channel; it can only update values such as name and
                        // description.
                        val channel = NotificationChannel(
                            getChatChannelId(),
                            "chat",
                            NotificationManager.IMPORTANCE_HIGH,
                        ).apply {
                            enableVibration(true)
                            description = context.getString(2131952572)
                            setShowBadge(true)
                        }
                        // The !! throws if the system returns no NotificationManager.
                        val systemService = context.getSystemService(NotificationManager::class.java)!!
                        systemService.getNotificationChannel(getChatChannelId())
                        systemService.createNotificationChannel(channel)

                        // Load the image with the session cookie; the target shows the notification
                        val request = ImageRequest.Builder(context)
                            .data(message.profileUrl)
                            .httpHeaders(NetworkHeaders.Builder().set("Cookie", CloudManager.cookie).build())
                            .transformations(CircleCropTransformation())
                            .size(256, 256)
                            .target(
                                onError = { showChat(message, null) },
                                onSuccess = { image -> showChat(message, image.toBitmap()) },
                            )
                            .build()
                        // Same asynchronous pattern as the channel branch: showChat runs from the
                        // image callback, with or without a bitmap.
                        ImageLoader.Builder(context).build().enqueue(request)
                    }
                }
                // Sync runs for every chat push, including ones filtered out above by read time or
                // permission.
                syncChatMessages(hostRoomId)

                if (message.pushType == "best_friend_welcome") {
                    handleBestFriendWelcomeMessage(hostRoomId)
                }
            }

            LogoutPushMessage -> {
                // Without a current AppCompatActivity, or while it is finishing, the logout push
                // is dropped and no dialog is shown.
                val activity = ActivityTracker.currentActivity() as? AppCompatActivity
                if (activity != null && !activity.isFinishing) {
                    // The fields get placeholder values first, and title, message and the confirm
                    // label are then filled from string resources. The cancel label stays empty.
                    val dialog = InfoDialogFragment()
                    dialog.dialogTag = "DuplicateLogInPopup"
                    dialog.title = ""
                    dialog.message = ""
                    dialog.cancelButton = Pair("", 2131100406)
                    dialog.confirmButton = Pair("", 2131099796)
                    dialog.onConfirm = {}
                    dialog.onCancel = {}

                    val args = emptyList<Any>()
                    dialog.title =
                        activity.getString(R.string.label_fanclub_otherlogin_title, *args.toTypedArray()) ?: ""
                    dialog.message =
                        activity.getString(R.string.label_fanclub_otherlogin_desc, *args.toTypedArray()) ?: ""
                    dialog.confirmButton = Pair(
                        activity.getString(R.string.label_fanclub_otherlogin_button_1, *args.toTypedArray()) ?: "",
                        2131099796,
                    )
                    dialog.onConfirm = { navigator.onDuplicateLoginConfirmed() }
                    // Non-cancelable, so back press and outside taps cannot dismiss the dialog.
                    // Confirming calls onDuplicateLoginConfirmed on the navigator.
                    dialog.isCancelable = false

                    val fragmentManager = activity.supportFragmentManager
                    // The dialog is shown only while the fragment manager is alive and has not
                    // saved its state. The view event is tracked only in that case, just before
                    // showing.
                    if (!fragmentManager.isDestroyed && !fragmentManager.isStateSaved) {
                        navigator.analyticsTracker.track(EventAction.VIEW_PAGE.eventName("duplicate_login"), null)
                        val supportFragmentManager = activity.supportFragmentManager
                        // If the normal show throws, the dialog is added again through a
                        // transaction committed with commitAllowingStateLoss, so it can still
                        // appear.
                        try {
                            dialog.show(supportFragmentManager, dialog.dialogTag)
                        } catch (e: Exception) {
                            // Fall back to a state-loss tolerant commit
                            supportFragmentManager.beginTransaction()
                                .add(dialog, dialog.dialogTag)
                                .commitAllowingStateLoss()
                        }
                    }
                }
            }
        }
    }

    /**
     * Adapts a ChatPushMessage to showChatNotification so both image callbacks share one call.
     * bitmap is null when the profile image failed to load.
     */
    private fun NotificationHelper.showChat(message: ChatPushMessage, bitmap: android.graphics.Bitmap?) =
        showChatNotification(message.messageId, bitmap, message.starNick, message.sentTime, message.content,
            message.contentType, message.isBot, message.hasEmoticon, message.hasNick, message.starNameOverseas,
            message.hostChatRoomId, message.mentionedFanId)

    /**
     * TAG is the log tag for the warning written when message sync fails.
     */
    private companion object {
        const val TAG = "PushMessageDelegator"
    }
}
