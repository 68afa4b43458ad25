package com.mimeza.fromm.fan.ui.scheme

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import app.chatroom.ChatNavigator
import handler.AppThemeHandler
import home.HomeFeature
import com.mimeza.fromm.domain.fan.usecases.apptheme.ClearThemeUseCase
import com.mimeza.fromm.fan.FanApplication
import com.mimeza.fromm.fan.handler.AppThemeHandlerImpl
import com.mimeza.fromm.feature.fan.home.ChatHandlerImpl
import com.mimeza.fromm.feature.inappweb.InAppWebFeature
import javax.inject.Inject
import kotlinx.coroutines.launch
import navigation.ProfileLauncher

/**
 * Trampoline for notification and deep-link intents: a chat notification goes through
 * [redirectChatActivity]; any other notification bundle or link is handed to the splash screen.
 */
class SchemeProcessActivity : SchemeProcessActivityBase() {
    @Inject
    lateinit var appThemeHandler: AppThemeHandler

    @Inject
    lateinit var inAppWebFeature: InAppWebFeature

    @Inject
    lateinit var homeFeature: HomeFeature

    @Inject
    lateinit var chatNavigator: ChatNavigator

    @Inject
    lateinit var profileLauncher: ProfileLauncher

    @Inject
    lateinit var clearThemeUseCase: ClearThemeUseCase

    @Inject
    lateinit var chatHandler: ChatHandlerImpl

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val uri = intent.data
        if (uri != null) {
            handleUri(uri)
            finish()
            return
        }
        val bundle = intent.getBundleExtra("notification") ?: Bundle()
        lifecycleScope.launch {
            if (bundle.getString("action") == "chat") {
                redirectChatActivity(bundle.getString("hostChatRoomId"), bundle, application as FanApplication)
            } else {
                navigateToHome(bundle, null)
            }
            finish()
        }
    }

    /** Hands [uri] to the splash screen as its deeplink. */
    fun handleUri(uri: Uri) {
        navigateToHome(null, uri.toString())
    }

    /** Starts the splash screen through the launcher alias that is enabled for the applied theme. */
    fun navigateToHome(bundle: Bundle?, deeplink: String?) {
        launchSplashWithDeeplink(this, bundle, deeplink, (appThemeHandler as AppThemeHandlerImpl).getIconComponents())
    }

    companion object {
        /** Starts this activity on [url] with the given intent [flags]. */
        @JvmStatic
        fun launchWithUrl(activity: Activity, url: String, flags: Int) {
            activity.startActivity(Intent(activity, SchemeProcessActivity::class.java).setData(url.toUri()).addFlags(flags))
        }
    }
}
