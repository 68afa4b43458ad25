package com.mimeza.fromm.feature.fan.profile

import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import base.BaseActivity
import app.chatroom.ChatNavigator
import com.mimeza.fromm.common.compose.components.dialog.DialogController
import com.mimeza.fromm.common.compose.components.snackbar.FrommSnackBarHostState
import com.mimeza.fromm.fan.ExternalLinkLauncher
import com.mimeza.fromm.feature.fan.profile.screen.others.launch.ArtiProfileViewModel
import com.mimeza.fromm.feature.inappweb.InAppWebFeature
import dagger.hilt.android.AndroidEntryPoint
import app.fanroute.FanRoute
import javax.inject.Inject
import lifecycle.LifecycleEventHandler
import app.nav2.SnackbarScreenHost
import app.ui5.TicketLauncher

@AndroidEntryPoint
class ArtiProfileActivity : BaseActivity() {
    private val viewModels: ArtiProfileViewModel by viewModels()

    @Inject lateinit var appFeature : ExternalLinkLauncher
    @Inject lateinit var mediaDetailFeature: SnackbarScreenHost
    @Inject lateinit var inAppWebFeature: InAppWebFeature
    @Inject lateinit var chatFeature: ChatNavigator
    @Inject lateinit var ticketFeature : TicketLauncher
    @Inject lateinit var friendDetailFeature : FanRoute

    @Composable
    override fun ActivityContent( dialogController: DialogController,
                                  snackBarHostState: FrommSnackBarHostState) {
        // A missing "artiId" extra becomes an empty string, so the navigation call and the
        // onResume handler always get a non-null id.
        val artiId = intent.getStringExtra("artiId") ?: ""
        val fromChat = intent.getBooleanExtra("fromChat", false)
        // Defaults to false. Only a true value changes the start route below.
        val isBffExpiredSubsctribed = intent.getBooleanExtra("fromBffExpireNotification", false)
        // Activity Lifecycle 등록
        androidx.compose.runtime.i { finish() }
        // This runs on every resume, not just the first, and each time passes the same artiId and
        // fromChat read from the intent.
        LifecycleEventHandler(
            onResume = { viewModels.handlerEvent(artiId, fromChat) })
        // Route pattern the profile navigation graph starts from
        val destination =
            if (isBffExpiredSubsctribed) "auto-renewal-setting/{id}" else "launch/{id}?fromChat={fromChat}"
        kotlin.reflect.jvm.internal.impl.descriptors.annotations.b(
            viewModels,
            appFeature,
            mediaDetailFeature,
            inAppWebFeature,
            chatFeature,
            ticketFeature,
            friendDetailFeature,
            artiId,
            fromChat,
            destination,
            {dialogController(it)},
            {snackBarHostState(it)},)
    }
}
