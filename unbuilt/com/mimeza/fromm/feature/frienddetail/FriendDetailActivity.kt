package com.mimeza.fromm.feature.frienddetail

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider
import base.BaseActivity
import com.mimeza.fromm.common.compose.components.dialog.DialogController
import com.mimeza.fromm.common.compose.components.snackbar.FrommSnackBarHostState
import com.mimeza.fromm.fan.ExternalLinkLauncher
import navigation.ProfileLauncher
import app.searchnav.SearchArtiLauncher
import app.ui5.TicketLauncher
import app.ui4.UiUtils

class FriendDetailActivity : BaseActivity(), D9.b_2 {

    var extrasHolder: B9.h_2? = null

    /**
     * Volatile so that the unlocked first check in componentManager sees a fully constructed
     * manager.
     */
    @Volatile
    var activityComponentManager: B9.b_2? = null

    val componentManagerLock = Any()

    var injected = false

    lateinit var appFeature: ExternalLinkLauncher

    lateinit var ticketFeature: TicketLauncher

    lateinit var searchArtiFeature: SearchArtiLauncher

    lateinit var fanProfileFeature: ProfileLauncher

    init {
        addOnContextAvailableListener {
            // Only the first context-available callback flips the flag; later callbacks change
            // nothing.
            if (!injected) {
                injected = true
            }
        }
    }

    @Composable
    override fun ActivityContent(
        dialogController: DialogController,
        snackBarHostState: FrommSnackBarHostState
    ) {
        // All four lateinit features must be assigned before composition, or reading them throws.
        // Dismissing the snackbar host finishes the activity.
        UiUtils.FanNavHost(
            externalLinkLauncher = appFeature,
            ticketLauncher = ticketFeature,
            searchArtiFeature = searchArtiFeature,
            fanProfileFeature = fanProfileFeature,
            onDismissSnackBarHost = { finish() },
            showDialog = { dialogController.showDialog(it) }
        )
    }

    // Created lazily with double-checked locking on componentManagerLock.
    fun componentManager(): B9.b_2 {
        if (activityComponentManager == null) {
            synchronized(componentManagerLock) {
                // Checked again under the lock so that threads racing past the first check create
                // only one manager.
                if (activityComponentManager == null) {
                    activityComponentManager = B9.b_2(this)
                }
            }
        }
        return activityComponentManager!!
    }

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = a5.m_2.n(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only when the application itself provides generated components.
        if (application is D9.b_2) {
            val holder = componentManager().b()
            extrasHolder = holder
            if (holder.a()) {
                holder.a = defaultViewModelCreationExtras
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // extrasHolder stays null when the application check in onCreate failed. Otherwise,
        // clearing it stops the holder from keeping this activity's creation extras after destroy.
        val holder = extrasHolder
        if (holder != null) {
            holder.a = null
        }
    }
}
