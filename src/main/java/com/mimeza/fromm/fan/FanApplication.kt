/*
 * Boots the fan app by building the app-wide dependency component and filling the injected fields
 * from it. In onCreate it then sets up analytics, push, crash reporting, the WeChat API and an
 * app-wide chat message collector. All coroutines run in applicationScope, which recreateScope
 * cancels and replaces. The process lifecycle observer's duration callback either reloads, by
 * swapping the scope, re-applying icons and clearing the reload flag, or retries push setup.
 * Fields must be injected before anything else in onCreate, and setup after the process check runs
 * only in the main process.
 */
package com.mimeza.fromm.fan

import analytics.AnalyticsTracker
import android.app.Application
import android.widget.Toast
import androidx.lifecycle.ProcessLifecycleOwner

import cn.jiguang.api.utils.JCollectionAuth
import cn.jpush.android.api.JPushInterface
import com.ixvotor.m_2
import com.mimeza.fromm.core.platform.lifecycle.DurationTrackingObserver
import com.mimeza.fromm.core.platform.lifecycle.IndexedActionFunction
import com.mimeza.fromm.data.datasource.datastore.FanPersistentPreferenceDataSource
import com.mimeza.fromm.data.datasource.network.utils.TokenStorage
import com.mimeza.fromm.data.repositories.chat.ChatFlowTransformer
import com.mimeza.fromm.data.repositories.fan.CommonRepositoryImpl
import com.mimeza.fromm.domain.fan.usecases.apptheme.ClearThemeUseCase
import com.mimeza.fromm.domain.fan.usecases.chatroom.CommonRepositoryHolder
import com.mimeza.fromm.domain.fan.usecases.subscription.GetSubscriptionUseCase
import com.mimeza.fromm.feature.fan.home.ChatHandlerImpl
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.mimeza.fromm.data.datasource.firebase.FirebaseModule
import repositories.SubscriptionRepository
import dagger.hilt.android.HiltAndroidApp
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManager
import repositories.CommonRepository
import app.errors.ErrorLogger
import fonts.FontRequestConfig
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import screen.ScreenManager
import com.mimeza.fromm.fan.handler.AppThemeHandlerImpl
import tracking.ActivityTracker
import app.util.AppHelpers
import app.ui.helpers.UiHelpers

@HiltAndroidApp
class FanApplication : Application(), GeneratedComponentManager<Any> {

    /** The app-wide component, built on first use; activities and view models reach it through this. */
    private val componentManager = ApplicationComponentManager {
        AppComponent(ApplicationContextModule(this), FirebaseModule())
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /** Fills the injected fields from the app-wide component. */
    private fun inject(component: AppComponent) {
        // Each provider result is cast to the concrete type its field declares, so a different
        // binding throws ClassCastException here, before super.onCreate.
        tokenStorage = component.tokenStorageProvider.get() as TokenStorage
        persistentPreferenceDataSource = component.persistentPreferenceDataSourceProvider.get() as FanPersistentPreferenceDataSource
        subscriptionUseCase = GetSubscriptionUseCase(component.subscriptionRepositoryProvider.get() as SubscriptionRepository)
        // Both holders wrap a CommonRepository, and shouldReloadApp and the reload callback reach
        // its session preferences through this one.
        getShouldReloadAppUseCase = CommonRepositoryHolder(component.commonRepositoryProvider.get() as CommonRepository)
        chatroomActionUseCase = CommonRepositoryHolder(component.commonRepositoryProvider.get() as CommonRepository)
        clearThemeUseCase = component.createApplyThemeUseCase()
        appThemeHandler = component.appThemeHandlerProvider.get() as AppThemeHandlerImpl
        chatHandler = component.chatHandlerProvider.get() as ChatHandlerImpl
        mixpanelAnalytics = component.createSessionStore()
        errorLogger = component.errorLoggerProvider.get() as ErrorLogger
    }

    /**
     * This is a var because recreateScope replaces it. SupervisorJob keeps one failed child from
     * cancelling the others, and children start on the main thread.
     */
    private var applicationScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)


    @Inject
    lateinit var tokenStorage: TokenStorage

    @Inject lateinit var persistentPreferenceDataSource: FanPersistentPreferenceDataSource

    @Inject lateinit var subscriptionUseCase: GetSubscriptionUseCase

    @Inject
    lateinit var getShouldReloadAppUseCase: CommonRepositoryHolder

    @Inject
    lateinit var chatroomActionUseCase: CommonRepositoryHolder

    @Inject
    lateinit var clearThemeUseCase: ClearThemeUseCase

    @Inject
    lateinit var appThemeHandler: AppThemeHandlerImpl

    @Inject
    lateinit var chatHandler: ChatHandlerImpl

    @Inject
    lateinit var mixpanelAnalytics: AnalyticsTracker

    @Inject lateinit var errorLogger: ErrorLogger

    var bootstrapper: ((Any?) -> Any?)? = null // an app.callbacks.LambdaAdapter

    // Deep link 暫存
    var deepLinkUri: android.net.Uri? = null

    /**
     * The observer is built and registered with the process lifecycle during construction, before
     * onCreate, but its onDuration callback is set later and only in the main process.
     */
    private val lifecycleObserver = DurationTrackingObserver().also {
        ProcessLifecycleOwner.get().lifecycle.addObserver(it)

    }

    /**
     * Cancels everything launched so far and starts the app-wide chat collector again in the new
     * scope.
     */
    fun recreateScope() {
        // Cancelling first stops the old chat collector, so the one started below is the only one
        // feeding the chat handler.
        applicationScope.cancel()
        applicationScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        collectChatMessages()
    }

    /**
     * Push starts only when China optimization is on and privacy agreement is stored. Both are
     * read fresh on every call, so a change made after launch takes effect on the next call.
     */
    fun initJPushIfNeeded() {
        // runBlocking waits for the stored flag on the calling thread, so the branch is decided
        // synchronously.
        val isChinaOptimized = runBlocking { persistentPreferenceDataSource.isChinaOptimizationEnabled() }
        if (isChinaOptimized) {
            // A missing key counts as not agreed.
            val agreed = getSharedPreferences("fromm_privacy_prefs", MODE_PRIVATE)
                .getBoolean("privacy_policy_agreed", false)
            if (agreed) {
                // Setup failures are logged and swallowed so startup continues.
                try {
                    JPushInterface.setDebugMode(false)
                    JCollectionAuth.setAuth(this, true)
                    JPushInterface.init(this)
                } catch (e: Exception) {
                    android.util.Log.e("FanApplication", "Failed to init JPush", e)
                }
            }
        }
    }

    override fun onCreate() {
        // This must come first, because the lateinit fields read below throw if used before this
        // fills them.
        inject(generatedComponent() as AppComponent)
        super.onCreate()

        ScreenManager.configs.add(FontRequestConfig(2))
        registerActivityLifecycleCallbacks(ActivityTracker)

        val jsonObject = JSONObject()
        jsonObject.put("service_name", "message")

        // Registered only when the tracker's client is non-null; otherwise the call is skipped.
        mixpanelAnalytics.client?.registerSuperProperties(jsonObject)

        // This block runs in every process of the app, since the main-process check comes after
        // it.
        val isChinaOptimized =
            runBlocking { persistentPreferenceDataSource.isChinaOptimizationEnabled() }
        if (isChinaOptimized) {
            val agreed = getSharedPreferences("fromm_privacy_prefs", MODE_PRIVATE)
                .getBoolean("privacy_policy_agreed", false)
            if (agreed) {
                try {
                    JPushInterface.setDebugMode(false)
                    JCollectionAuth.setAuth(this, true)
                    JPushInterface.init(this)
                } catch (e: Exception) {
                    android.util.Log.e("FanApplication", "Failed to init JPush", e)
                }
            }
        } else {
            try {
                // Called only when China optimization is off, and any exception it throws is
                // ignored.
                m_2.b(this)
            } catch (_: Exception) {
            }
        }

        // 仅主进程继续初始化
        val pid = android.os.Process.myPid()
        val am = getSystemService(ACTIVITY_SERVICE) as android.app.ActivityManager
        // Returns when the list is null, when the current pid is missing from it, or when its
        // process name differs from the package name, so other processes stop here.
        if (am.runningAppProcesses?.firstOrNull { it.pid == pid }?.let { packageName == it.processName } != true) return

        val agreed = getSharedPreferences("fromm_privacy_prefs", MODE_PRIVATE)
            .getBoolean("privacy_policy_agreed", false)
        // Crash reporting and the two lifecycle owners are set only after privacy agreement, while
        // the WeChat API below is registered either way.
        if (agreed) {
            CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false)
            AppHelpers.lifecycleOwner = IndexedActionFunction(11)
            AppHelpers.backgroundLifecycleOwner = IndexedActionFunction(12)
        }

        UiHelpers.wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
        UiHelpers.wxApi!!.registerApp("YOUR_WECHAT_APP_ID")

        // Set only in the main process, after the early return above.
        lifecycleObserver.onDuration = { _: Any? ->
            if (shouldReloadApp())
            {
                // The scope is replaced before startSplash, since its failure path launches
                // clearThemeUseCase in applicationScope and a launch into a cancelled scope would
                // not run.
                recreateScope()
                startSplash()
                // Reloaded once: later returns to the foreground start no splash.
                (getShouldReloadAppUseCase.commonRepository as CommonRepositoryImpl).sessionPreferences.saveShouldReloadApp(false)
            }
            else
            {
                // Without a pending reload, push setup is retried in case agreement or the China
                // flag changed.
                initJPushIfNeeded()
            }
        }

        // This is the first collector; later ones come only from recreateScope.
        collectChatMessages()
    }

    /** Collects chat messages into the chat handler until applicationScope is cancelled. */
    private fun collectChatMessages() {
        // collect suspends while the message flow stays open, so this coroutine also ends if the
        // flow completes.
        applicationScope.launch {
            val chatService = chatHandler.chatService
            ChatFlowTransformer(chatService.chatCoreRepository.observeMessages(), chatService, 2)
                .collect { result ->
                    chatHandler.handleChatResult(result)
                }
        }
    }

    fun shouldReloadApp(): Boolean {
            // Reads the reload flag straight from the concrete repository's session preferences;
            // it stays true until the reload branch of the duration callback writes false.
            return (getShouldReloadAppUseCase.commonRepository as CommonRepositoryImpl).sessionPreferences.shouldReloadApp
    }

    fun startSplash() {
        // runCatching catches anything thrown while fetching or applying icon components, and
        // success needs no further action.
        runCatching {
            ActivityTracker.applyIconComponents(appThemeHandler.getIconComponents())
        }.getOrElse {
            // On failure the user sees a restore message and the stored theme is cleared
            // asynchronously.
            Toast.makeText(
                this@FanApplication.applicationContext,
                resources.getString(R.string.app_color_restored),
                Toast.LENGTH_SHORT
            ).show()
            applicationScope.launch { clearThemeUseCase() }
        }
    }
}
