/*
 * Routes a chat deep link, as an extension of SchemeProcessActivity, to a screen chosen from what
 * ActivityTracker reports. With no room id it only goes home. With a resumed FanHomeActivity it
 * opens the chat directly. Otherwise it replaces a different open chat, reloads the app, hands the
 * resolved room id to home, or closes the current screen and restarts home.
 */
package com.mimeza.fromm.fan.ui.scheme

import android.os.Bundle
import com.mimeza.fromm.data.repositories.fan.CommonRepositoryImpl
import com.mimeza.fromm.fan.FanApplication
import com.mimeza.fromm.feature.chat.FanChatActivity
import com.mimeza.fromm.feature.fan.auth.AuthActivity
import com.mimeza.fromm.feature.fan.home.FanHomeActivity
import tracking.ActivityTracker

internal suspend fun SchemeProcessActivity.redirectChatActivity(
    hostChatRoomId: String?,
    bundle: Bundle,
    application: FanApplication,
) {
    // Null and empty ids both take this branch; while the tracker is initializing the result is
    // always navigateToHome(null, null).
    if (hostChatRoomId.isNullOrEmpty()) {
        val isInitializing = ActivityTracker.isInitializing()
        val isHomeActivityState = if (isInitializing) {
            false
        } else {
            // Home is launched directly only when no last activity is recorded or its reference
            // has been cleared.
            ActivityTracker.lastActivityRef?.get() == null
        }

        if (isHomeActivityState) {
            homeFeature.launchActivity(this)
            return
        } else {
            navigateToHome(null, null)
            return
        }
    }

    val currentActivity = ActivityTracker.currentActivity()

    if (ActivityTracker.isResumed()) {
        val fanHomeActivityRef = ActivityTracker.activities
            .firstOrNull { it.get() is FanHomeActivity }
            ?.get() as? FanHomeActivity

        val fanChatActivityRef = ActivityTracker.activities
            .firstOrNull { it.get() is FanChatActivity }
            ?.get() as? FanChatActivity

        // 홈이 살아 있으면 열려 있는 채팅 화면은 닫고 바로 채팅방으로 이동
        if (fanHomeActivityRef != null) {
            fanChatActivityRef?.finish()
            val chatRoomId = chatHandler.getChatRoomId(hostChatRoomId)
            chatNavigator.openChat(this, hostChatRoomId, chatRoomId)
            return
        }
    }


    if (!ActivityTracker.isInitializing() && currentActivity !is AuthActivity) {
        if (currentActivity is FanChatActivity) {
            // When the open chat already shows this room, nothing happens and the chat is not
            // reopened.
            val currentChatRoomId = currentActivity.chatRoomIdLazy.value
            if (currentChatRoomId != hostChatRoomId) {
                currentActivity.finish()
                val chatRoomId = chatHandler.getChatRoomId(hostChatRoomId)
                chatNavigator.openChat(this, hostChatRoomId, chatRoomId)
            }
        } else {
            // While a reload is pending, the chat id is not used and the app restarts from splash
            // instead.
            if (application.shouldReloadApp()) {
                application.recreateScope()
                application.startSplash()
                // The flag is read again after startSplash and cleared only if it is still set.
                if (application.shouldReloadApp()) {
                    (application.getShouldReloadAppUseCase.commonRepository as CommonRepositoryImpl).sessionPreferences.saveShouldReloadApp(false)
                }
            } else {
                val chatRoomId = chatHandler.getChatRoomId(hostChatRoomId)
                bundle.putString("chatRoomId", chatRoomId)
                homeFeature.navigateToHomeComing(this, null, bundle)
            }
        }
    } else {
        // Reached while initializing or on the auth screen: the current activity is closed and
        // home receives the original bundle.
        currentActivity?.finish()
        navigateToHome(bundle, null)
    }
}
