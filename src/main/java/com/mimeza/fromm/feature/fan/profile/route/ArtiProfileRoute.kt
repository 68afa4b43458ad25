/*
 * Hosts the artist profile's navigation graph in one NavHost. AppNavGraph builds the graph from
 * the view model, the artist id, the fromChat flag, the nav controller and the feature launchers
 * and callbacks. NavHost then opens it at startDestination.
 */
package com.mimeza.fromm.feature.fan.profile.route

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.chatroom.ChatNavigator
import app.nav2.SnackbarScreenHost
import app.ui5.TicketLauncher
import com.mimeza.fromm.common.compose.components.dialog.DialogState
import com.mimeza.fromm.fan.ExternalLinkLauncher
import com.mimeza.fromm.feature.fan.profile.screen.others.launch.ArtiProfileViewModel
import com.mimeza.fromm.feature.inappweb.InAppWebFeature
import navigation.AppNavGraph

/**
 * The artist profile screens, starting at [startDestination]: the profile, the best-friend goodbye,
 * the auto-renewal setting and the image detail.
 */
@Composable
fun ArtiProfileRoute(
    viewModel: ArtiProfileViewModel,
    appFeature: ExternalLinkLauncher,
    mediaDetailFeature: SnackbarScreenHost,
    inAppWebFeature: InAppWebFeature,
    chatFeature: ChatNavigator,
    ticketFeature: TicketLauncher,
    artiId: String,
    fromChat: Boolean,
    startDestination: String,
    showDialog: (DialogState) -> Unit,
    showSnackBar: (String) -> Unit,
) {
    val navController = rememberNavController()
    // Keyed only on viewModel and navController. The artist id, the flags and the callbacks used
    // at the first build are kept until one of those two keys changes.
    val graph = remember(viewModel, navController) {
        AppNavGraph(
            viewModel, artiId, fromChat, navController, appFeature, inAppWebFeature, chatFeature, ticketFeature,
            showDialog, showSnackBar, mediaDetailFeature,
        )
    }
    // startDestination is read only for the graph's initial route.
    NavHost(navController = navController, startDestination = startDestination, builder = graph)
}
