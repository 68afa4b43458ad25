/*
 * Hosts the friend-detail flow in an activity that gets its dependencies from a Hilt activity
 * component. An injector is registered in init to run once a context is available, and the four
 * launcher fields must be set by then, because ActivityContent passes them to FanNavHost. The
 * component manager is built lazily and shared. onCreate attaches saved-state extras to its
 * holder, and onDestroy clears that holder.
 */
package com.mimeza.fromm.feature.frienddetail

import android.os.Bundle
import app.activity.inject.ActivityInjector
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
import app.ui4.FanNavHost

class FriendDetailActivity : BaseActivity(), GeneratedComponentManager<Any> {

    /**
     * Set only in onCreate, and only when the application is a GeneratedComponentManager.
     * Otherwise it stays null and onDestroy skips clearing.
     */
    var extrasHolder: SavedStateHandleHolder? = null

    /**
     * Volatile so that threads reading it outside the lock in componentManager see a fully
     * published instance.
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
        // ComponentActivity signals context availability inside its onCreate, so this listener
        // runs before any code that follows super.onCreate and before composition reads the
        // lateinit launchers.
        addOnContextAvailableListener(ActivityInjector(this, 2))
    }

    @Composable
    override fun ActivityContent(
        dialogController: DialogController,
        snackBarHostState: FrommSnackBarHostState
    ) {
        // Reading any launcher here before injection has set it throws
        // UninitializedPropertyAccessException. Dismissing the snackbar host finishes the
        // activity, and dialogs are routed through the shared controller.
        FanNavHost(
            externalLinkLauncher = appFeature,
            ticketLauncher = ticketFeature,
            searchArtiFeature = searchArtiFeature,
            fanProfileFeature = fanProfileFeature,
            onDismissSnackBarHost = { finish() },
            showDialog = { dialogController.show(it) }
        )
    }

    // Created lazily with double-checked locking on componentManagerLock.
    fun componentManager(): ActivityComponentManager {
        if (activityComponentManager == null) {
            synchronized(componentManagerLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = ActivityComponentManager(this)
                }
            }
        }
        // Cannot be null here, because the block above assigns it whenever it was null.
        return activityComponentManager!!
    }

    /**
     * The first call creates the manager, so this can run before onCreate.
     */
    override fun generatedComponent(): Any = componentManager().generatedComponent()

    /**
     * Wraps the superclass factory through Hilt, so ViewModels resolved by this activity can be
     * built from its component.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only when the application itself provides generated components.
        if (application is GeneratedComponentManager<*>) {
            // Keeping the holder lets onDestroy clear the same instance. Extras are set only while
            // the holder reports itself invalid, so they are not overwritten again.
            val holder = componentManager().savedStateHandleHolder
            extrasHolder = holder
            if (holder.isInvalid()) {
                holder.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Copied to a local because the mutable field cannot be smart-cast after the null check.
        val holder = extrasHolder
        if (holder != null) {
            holder.clear()
        }
    }
}
