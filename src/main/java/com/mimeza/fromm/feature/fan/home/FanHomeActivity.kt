/*
 * Hosts the fan home screen and routes outside entry points into it. onCreate first runs the base
 * and Hilt setup through inject, handles the launch intent once on a fresh start, then either asks
 * for the notification permission on Android 13+ and stops, or runs the ixvotorService step and
 * starts the MQTT service. onRequestPermissionsResult finishes that second half once the user
 * answers. Deep links and notification bundles arrive through handleIntent from both onCreate and
 * onNewIntent. The Compose content passes the injected launchers to FanHomeContent and turns a
 * consent result into a snackbar. On destroy the saved-state holder is cleared, and the chat
 * connection is dropped unless the activity is only being recreated.
 */
package com.mimeza.fromm.feature.fan.home

import app.account.AccountRoute
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModelProvider
import base.BaseActivity
import app.activity.inject.ActivityInjector
import app.activity.inject.DialogLambda
import app.chatroom.ChatNavigator
import app.chat.ChatService
import com.mimeza.fromm.R
import com.mimeza.fromm.common.compose.components.dialog.DialogController
import com.mimeza.fromm.common.compose.components.snackbar.FrommSnackBarHostState
import com.mimeza.fromm.core.environment.RegionType
import com.mimeza.fromm.fan.ExternalLinkLauncher
import com.mimeza.fromm.fan.FanApplication
import com.mimeza.fromm.fan.handler.MqttServiceController
import com.mimeza.fromm.fan.push.service.FrommMqttMessagingService
import com.mimeza.fromm.feature.fan.home.screen.home.MarketingAgree
import com.mimeza.fromm.feature.inappweb.InAppWebFeature
import com.mimeza.fromm.feature.wxstore.route.WxStoreNavigator
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import homescreen.FanHomeContent
import app.callbacks.NavEffectHandler
import javax.inject.Inject
import app.fanroute.FanRoute
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import javax.inject.Provider
import navigation.ProfileLauncher
import push.FlarelaneService
import region.RegionConfigProvider
import app.settings.SettingsLauncher
import app.searchnav.SearchArtiLauncher
import app.ui5.TicketLauncher
import url.UrlManager

class FanHomeActivity : BaseActivity(), GeneratedComponentManager<Any> {

    @Inject
    lateinit var inAppWebFeature: InAppWebFeature
    @Inject
    lateinit var appFeature: ExternalLinkLauncher
    @Inject
    lateinit var chatFeature: ChatNavigator
    @Inject
    lateinit var accountFeature: AccountRoute
    @Inject
    lateinit var storeFeature: SearchArtiLauncher
    @Inject
    lateinit var notificationFeature: FanRoute
    @Inject
    lateinit var mediaFeature: TicketLauncher
    @Inject
    lateinit var fanProfileFeature: ProfileLauncher
    @Inject
    lateinit var fanSettingsFeature: SettingsLauncher
    @Inject
    lateinit var wxStoreFeature: WxStoreNavigator
    @Inject
    lateinit var urlManager: UrlManager
    @Inject
    lateinit var ixvotorService: FlarelaneService
    @Inject
    lateinit var regionConfigProvider: RegionConfigProvider
    @Inject
    lateinit var mqttHandler: MqttServiceController

    @Inject
    lateinit var disconnectChatUseCase: Provider<ChatService>

    @Composable
    override fun ActivityContent(
        dialogController: DialogController,
        snackBarHostState: FrommSnackBarHostState
    ) {

        val context = LocalContext.current

        // 마케팅 동의 화면 결과 처리
        // 스낵바 표시
        val marketingAgreeResult = rememberLauncherForActivityResult(
            contract = ActivityResultContracts.StartActivityForResult(),
            onResult = { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // Only RESULT_OK leads to a snackbar, and a cancelled result shows nothing. A
                    // missing extra counts as not agreeing. The key matches the one
                    // PhoneActivity.goHome writes.
                    val msg = if (result.data?.getBooleanExtra("marketing_agree", false) == true) {
                        context.getString(R.string.snack_bar_msg_marketing_agree)
                    } else {
                        context.getString(R.string.snack_bar_msg_marketing_non_agree)
                    }
                    snackBarHostState.showSnackBar(msg)
                }
            }
        )

        // Each read of a lateinit field here throws UninitializedPropertyAccessException if
        // injection has not yet filled it.
        val inAppWebFeature = inAppWebFeature
        val settingsFeature = fanSettingsFeature
        val wxStoreNavigator = wxStoreFeature

        // The remember keys keep one DialogLambda and one NavEffectHandler across recompositions
        // and rebuild them only when a key changes. The MarketingAgree callback ignores its
        // argument and always shows the non-agree message.
        FanHomeContent(
            this@FanHomeActivity,
            appFeature,
            inAppWebFeature,
            settingsFeature,
            wxStoreNavigator,
            urlManager,
            null,
            null,
            remember(dialogController) { DialogLambda(dialogController, 12) },
            { _: MarketingAgree ->
                snackBarHostState.showSnackBar(context.getString(R.string.snack_bar_msg_marketing_non_agree))
            },
            remember(this@FanHomeActivity, marketingAgreeResult, dialogController) {
                NavEffectHandler(this@FanHomeActivity, marketingAgreeResult, dialogController, 9)
            },
        )
    }

    /**
     * Runs BaseActivity.onCreate through super, so onCreate calls this in place of super.onCreate.
     * When the application is a Hilt GeneratedComponentManager, the activity's
     * SavedStateHandleHolder is kept in activityComponent. If the holder is not yet valid, it is
     * given the default ViewModel creation extras.
     */
    private fun inject(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (application is GeneratedComponentManager<*>) {
            val holder = componentManager().savedStateHandleHolder
            activityComponent = holder
            if (holder.isInvalid()) {
                holder.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    /**
     * Stays null when the application is not a GeneratedComponentManager, and the safe call in
     * releaseComponent then clears nothing.
     */
    @JvmField
    var activityComponent: SavedStateHandleHolder? = null

    /**
     * After every finish call the application's tokenStorage is cleared, but only when the
     * application is a FanApplication.
     */
    override fun finish() {
        super.finish()
        val context = application
        if (context is FanApplication) {
            context.tokenStorage.clear()
        }
    }

    @Volatile
    private var componentManager: ActivityComponentManager? = null

    fun componentManager(): ActivityComponentManager {
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!
    }

    private val lock = Any()
    @JvmField
    var injected = false

    /**
     * Registers the injector as a context-available listener in the constructor, so it is in place
     * before onCreate runs.
     */
    init {
        addOnContextAvailableListener(ActivityInjector(this, 15))
    }

    /**
     * Calls BaseActivity.onDestroy before clearing the holder; onDestroy reaches super only
     * through here.
     */
    private fun releaseComponent() {
        super.onDestroy()
        activityComponent?.clear()
    }

    override fun generatedComponent(): Any {
        return componentManager().generatedComponent()
    }

    /**
     * Wraps the default factory with Hilt's activity factory, so ViewModels requested through this
     * activity come from Hilt.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
            return DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
        }

    /**
     * Handles two separate extras and acts on both when both are present. A deeplink string is
     * routed by its URI host: an unknown host is ignored, and a missing url or starId parameter is
     * passed on as an empty string. For example, host inappweb with ?url=x opens x in the in-app
     * web. A notification bundle is routed by its action. channel opens the in-app web even with
     * an empty url, promotion opens only a non-empty url, chat needs both room ids, and bff_expire
     * needs a non-empty starId; otherwise nothing happens.
     */
    private fun handleIntent(intent: Intent?) {
        intent?.getStringExtra("deeplink")?.let { deeplinkUri ->
            Uri.parse(deeplinkUri)?.let { uri ->
                when (uri.host) {
                    "outlink" -> {
                        val url = uri.getQueryParameter("url") ?: ""
                        appFeature.openUrl(this, url)
                    }

                    "inappweb" -> {
                        val url = uri.getQueryParameter("url") ?: ""
                        inAppWebFeature.open(this, url)
                    }

                    "profile" -> {
                        val starId = uri.getQueryParameter("starId") ?: ""
                        fanProfileFeature.openArtiProfileFromChat(this, starId, false, null)
                    }
                }
            }
        }

        intent?.getBundleExtra("notification")?.let { bundle ->
            bundle.getString("action")?.let { action ->
                when (action) {
                    "channel" -> {
                        val url = bundle.getString("url") ?: ""
                        inAppWebFeature.open(this, url)
                    }

                    "promotion" -> {
                        bundle.getString("url")?.let { url ->
                            if (url.isNotEmpty())
                                appFeature.openUrl(this, url)
                        }
                    }

                    "chat" -> {
                        val hostChatRoomId = bundle.getString("hostChatRoomId")
                        val roomId = bundle.getString("chatRoomId")

                        if (!hostChatRoomId.isNullOrEmpty() && !roomId.isNullOrEmpty()) {
                            chatFeature.openChat(this, hostChatRoomId, roomId)
                        }
                    }

                    "bff_expire" -> {
                        val starId = bundle.getString("starId")
                        if (!starId.isNullOrEmpty()) {
                            fanProfileFeature.launchArtiProfile(this, starId)
                        }
                    }
                }
            }
        }
    }

    /**
     * Starts FrommMqttMessagingService as a foreground service only when the region is CHINA; in
     * any other region this does nothing.
     */
    private fun startMqttService() {
        if (regionConfigProvider.region == RegionType.CHINA) {
            mqttHandler.context.startForegroundService(
                Intent(
                    mqttHandler.context,
                    FrommMqttMessagingService::class.java
                )
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        inject(savedInstanceState)

        // The intent is handled only on a fresh start. After recreation savedInstanceState is
        // non-null, so the launch intent is not acted on a second time.
        if (savedInstanceState == null) {
            handleIntent(intent)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_DENIED
            ) {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                    REQUEST_CODE_POST_NOTIFICATION
                )
                // Returning here skips the ixvotor step and the MQTT start;
                // onRequestPermissionsResult runs them once the user answers.
                return
            }
        }
        // Outside CHINA, com.ixvotor.m_2.b runs only when com.ixvotor.m_2.c returns false for the
        // ixvotorService context.
        if (ixvotorService.regionConfigProvider.region != RegionType.CHINA) {
            if (!com.ixvotor.m_2.c(ixvotorService.context)) {
                com.ixvotor.m_2.b(ixvotorService.context)
            }
        }

        startMqttService()
    }

    override fun onDestroy() {
        releaseComponent()
        // isChangingConfigurations is true during recreation such as rotation. The chat connection
        // therefore survives that and is dropped only on a real destroy. The Provider supplies the
        // ChatService at this point.
        if (!isChangingConfigurations) {
            disconnectChatUseCase.get().disconnect()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        handleIntent(intent)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == REQUEST_CODE_POST_NOTIFICATION) {
            // Outside CHINA, m_2.b runs here whatever the user chose, unlike in onCreate, where it
            // depended on m_2.c.
            if (ixvotorService.regionConfigProvider.region != RegionType.CHINA) {
                com.ixvotor.m_2.b(ixvotorService.context)
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // indexOf gives -1 when the permission is absent from the result. getOrNull(-1) is
                // then null, so that case does not start MQTT.
                val notiIndex = permissions.indexOf(Manifest.permission.POST_NOTIFICATIONS)
                if (grantResults.getOrNull(notiIndex) == PackageManager.PERMISSION_GRANTED) {
                    startMqttService()
                }
            } else {
                startMqttService()
            }
        }
    }

    companion object {
        /**
         * Matched in onRequestPermissionsResult to tell this activity's notification request apart
         * from other requests.
         */
        private val REQUEST_CODE_POST_NOTIFICATION = 0x3E9
    }
}
