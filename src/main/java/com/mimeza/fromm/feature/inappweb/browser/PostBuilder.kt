package com.mimeza.fromm.feature.inappweb.browser

import android.app.NotificationManager
import android.content.Context

/**
 * What the browser's page may ask about the app's notifications: the system notification manager
 * and the app's "channel" notification channel. The graph builds it on the application context
 * with kind 0.
 */
class PostBuilder(val context: Context, kind: Int) {
    val notificationManager: NotificationManager = context.getSystemService(NotificationManager::class.java)!!

    val channelId: String get() = context.packageName + "-channel"
}
