/*
 * Shows a privacy-policy consent dialog until a stored flag says the user agreed, then composes
 * the splash route that decides where to go next. Injection runs from a context-available listener
 * registered at construction, so the injected fields are set before onCreate's body uses them.
 * onCreate installs the system splash screen first and only then calls setUpComponent, which runs
 * the base onCreate and attaches the saved-state holder that the overridden view-model factory
 * relies on. goToHome reads the launching intent's notification bundle, resolves a chat room id
 * for chat notifications, and hands the bundle and any deep link to the home feature.
 */
package com.mimeza.fromm.fan.ui.splash

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import com.mimeza.fromm.common.compose.components.dialog.DialogController
import com.mimeza.fromm.common.compose.components.snackbar.FrommSnackBarHostState
import com.mimeza.fromm.core.platform.lifecycle.IndexedActionFunction
import com.mimeza.fromm.fan.ExternalLinkLauncher
import com.mimeza.fromm.fan.R
import com.mimeza.fromm.feature.fan.home.ChatHandlerImpl
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import home.HomeFeature
import app.activity.inject.ActivityInjector
import app.activity.inject.DialogLambda
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.settings.SettingsLauncher
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseActivity(), GeneratedComponentManager<Any> {
    @JvmField
    var activityComponent: SavedStateHandleHolder? = null

    @Volatile
    @JvmField
    var componentManagerCache: ActivityComponentManager? = null

    @JvmField
    val lock = Any()

    @JvmField
    var injected = false

    @Inject
    lateinit var fanAppComponent: ExternalLinkLauncher

    @Inject
    lateinit var settings: SettingsLauncher

    @Inject
    lateinit var fanHomeFeature: HomeFeature

    @Inject
    lateinit var chatHandler: ChatHandlerImpl

    init {
        // Registered in init so injection happens as soon as a context exists, which is before any
        // lifecycle callback reads the lateinit fields.
        addOnContextAvailableListener(ActivityInjector(this, 13))
    }

    /**
     * Double-checked locking: the volatile cache makes a published instance visible to every
     * thread, and the lock ensures only one ActivityComponentManager is ever built per activity.
     */
    fun componentManager(): ActivityComponentManager {
        if (componentManagerCache == null) {
            synchronized(lock) {
                if (componentManagerCache == null) {
                    componentManagerCache = ActivityComponentManager(this)
                }
            }
        }
        return componentManagerCache!!
    }

    fun setUpComponent(savedInstanceState: Bundle?) {
        // This is the only place the base class's onCreate runs, so the override below must keep
        // calling this method.
        super.onCreate(savedInstanceState)
        // The holder is only wired when the application itself exposes a generated component.
        if (application is GeneratedComponentManager<*>) {
            activityComponent = componentManager().savedStateHandleHolder
            // An invalid holder has no creation extras yet, so it gets the activity's defaults
            // before any view model asks for a SavedStateHandle.
            if (activityComponent!!.isInvalid()) {
                activityComponent!!.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    override fun finish() {
        super.finish()
        // An enter animation of 0 means none, so only the fade-out plays as the activity closes.
        overridePendingTransition(DEFAULT_FLAGS, R.anim.fade_out)
    }

    override fun generatedComponent(): Any {
        return componentManager().generatedComponent()
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {

        // Installs the system splash screen (androidx core-splashscreen picks the API level's way).
        installSplashScreen()

        // installSplashScreen has to come before super.onCreate, which is why the base call lives
        // inside setUpComponent and not at the top of this method.
        setUpComponent(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the holder's state together with the activity; the safe call covers the case
        // where the application had no generated component and the holder was never set.
        activityComponent?.clear()
    }

    @Composable
    override fun ActivityContent(
        dialogController: DialogController,
        snackBarHostState: FrommSnackBarHostState,
    ) {
        // The preference (mode 0, private) is read once and held in Compose state, so later reads
        // come from agreedState rather than from disk.
        val agreedState = remember {
            mutableStateOf(
                getSharedPreferences("fromm_privacy_prefs", 0).getBoolean("privacy_policy_agreed", false)
            )
        }
        val hasAgreed by agreedState

        // The privacy policy has to be accepted before the splash flow starts.
        if (!hasAgreed) {
            // Stores the consent, starts push and crash reporting, then flips the state.
            val agreedAction = remember(this) { SplashAgreeAction(0, this, agreedState) }
            // Declining closes this activity and every activity below it in the task that shares
            // its affinity.
            val declinedAction = remember(this) { { finishAffinity() } }

            PrivacyPolicyDialog(agreedAction, declinedAction)
            // Returning early keeps the splash route and its navigation from composing until
            // consent is given.
            return
        }

        val className = componentName.className
        // Keyed on the dialog controller so a new controller yields a new handler instead of a
        // stale one.
        val eventHandler = remember(this, dialogController) { SplashNavigationHandler(this, dialogController) }
        val lifecycleAction = remember { IndexedActionFunction(14) }
        val dialogAction = remember(dialogController) { DialogLambda(dialogController, 10) }
        SplashRoute(null, className, eventHandler, lifecycleAction, dialogAction)
    }

    fun goToHome() {
        // Runs in lifecycleScope, so the lookup and navigation are cancelled if the activity is
        // destroyed first.
        lifecycleScope.launch {
            val bundle = intent.getBundleExtra("notification")

            // Chat notifications carry the host's room id, which is resolved to the chat room to open.
            if (bundle?.getString("action") == "chat") {
                val hostChatRoomId = bundle.getString("hostChatRoomId")
                // A missing or empty host room id leaves the bundle without a chatRoomId and it is
                // passed on as is.
                if (!hostChatRoomId.isNullOrEmpty()) {
                    bundle.putString("chatRoomId", chatHandler.getChatRoomId(hostChatRoomId))
                }
            }
            val deepLink = intent.getStringExtra("deeplink")
            // Both the deep link and the bundle may be null when the activity was not started from
            // a link or notification.
            fanHomeFeature.navigateToHomeComing(this@SplashActivity, deeplinkData = deepLink, bundle = bundle)
        }
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
