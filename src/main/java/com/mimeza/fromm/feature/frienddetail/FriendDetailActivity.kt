package com.mimeza.fromm.feature.frienddetail

import android.content.Intent
import android.os.Bundle
import app.activity.inject.ActivityInjector
import com.mimeza.fromm.R
import com.mimeza.fromm.feature.frienddetail.route.FriendDetailRoute
import com.mimeza.fromm.feature.frienddetail.screen.main.ToBack
import com.mimeza.fromm.feature.frienddetail.screen.main.ToProfile
import com.mimeza.fromm.feature.frienddetail.screen.main.ToSearchArti
import com.mimeza.fromm.feature.frienddetail.screen.main.ToSubscription
import com.mimeza.fromm.feature.frienddetail.screen.main.ToGoodbye
import com.mimeza.fromm.feature.frienddetail.screen.goodbye.NavigateToHome
import com.mimeza.fromm.feature.frienddetail.screen.goodbye.SelectGoodbyeScreen
import com.mimeza.fromm.feature.frienddetail.screen.goodbye.showGoodbyeDialog
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.mimeza.fromm.feature.searcharti.SearchArtiActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider
import base.BaseActivity
import com.mimeza.fromm.common.compose.components.dialog.DialogController
import com.mimeza.fromm.common.compose.components.snackbar.FrommSnackBarHostState
import com.mimeza.fromm.fan.ExternalLinkLauncher
import navigation.ProfileLauncher
import app.searchnav.SearchArtiLauncher
import app.ui5.TicketLauncher

class FriendDetailActivity : BaseActivity(), GeneratedComponentManager<Any> {

    var extrasHolder: SavedStateHandleHolder? = null

    /**
     * Volatile so that the unlocked first check in componentManager sees a fully constructed
     * manager.
     */
    @Volatile
    var activityComponentManager: ActivityComponentManager? = null

    val componentManagerLock = Any()

    @JvmField var injected = false

    lateinit var appFeature: ExternalLinkLauncher

    lateinit var ticketFeature: TicketLauncher

    lateinit var searchArtiFeature: SearchArtiLauncher

    lateinit var fanProfileFeature: ProfileLauncher

    init {
        addOnContextAvailableListener(ActivityInjector(this, 2))
    }

    @Composable
    override fun ActivityContent(
        dialogController: DialogController,
        snackBarHostState: FrommSnackBarHostState
    ) {
        // All four lateinit features must be assigned before composition, or reading them throws.
        // The graph's "main" is the friend detail, its "goodbye" the goodbye selection.
        val navController = rememberNavController()
        NavHost(navController, "main") {
            composable("main") {
                FriendDetailRoute(
                    onNavigation = {
                        when (it) {
                            ToBack -> finish()
                            ToSearchArti -> {
                                startActivity(Intent(this@FriendDetailActivity, SearchArtiActivity::class.java))
                                overridePendingTransition(R.anim.slide_in_right, 0)
                            }
                            is ToProfile -> fanProfileFeature.openArtiProfileFromChat(this@FriendDetailActivity, it.id, false, null)
                            ToSubscription -> ticketFeature.openTicket(this@FriendDetailActivity)
                            ToGoodbye -> navController.navigate("goodbye")
                        }
                    },
                    // An ended session starts the app over.
                    onAuthorizationError = { appFeature.resetApplication() },
                    showDialog = { dialogController.show(it) },
                )
            }
            composable("goodbye") {
                SelectGoodbyeScreen(hiltViewModel(), { navController.popBackStack() }) { intent ->
                    // A failed load leaves the friend detail; the other outcomes go back to it.
                    showGoodbyeDialog(intent) { dialogController.show(it) }
                    if (intent == NavigateToHome) finish() else navController.popBackStack()
                }
            }
        }
    }

    // Created lazily with double-checked locking on componentManagerLock.
    fun componentManager(): ActivityComponentManager {
        if (activityComponentManager == null) {
            synchronized(componentManagerLock) {
                // Checked again under the lock so that threads racing past the first check create
                // only one manager.
                if (activityComponentManager == null) {
                    activityComponentManager = ActivityComponentManager(this)
                }
            }
        }
        return activityComponentManager!!
    }

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only when the application itself provides generated components.
        if (application is GeneratedComponentManager<*>) {
            val holder = componentManager().savedStateHandleHolder
            extrasHolder = holder
            if (holder.isInvalid()) {
                holder.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // extrasHolder stays null when the application check in onCreate failed. Otherwise,
        // clearing it stops the holder from keeping this activity's creation extras after destroy.
        val holder = extrasHolder
        if (holder != null) {
            holder.clear()
        }
    }
}
