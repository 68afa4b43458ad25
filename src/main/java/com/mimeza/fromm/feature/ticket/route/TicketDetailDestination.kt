package com.mimeza.fromm.feature.ticket.route

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.mimeza.fromm.common.compose.components.dialog.DialogState
import com.mimeza.fromm.fan.ExternalLinkLauncher

/**
 * The ticket detail destination of ticketNavGraph.
 */
fun NavGraphBuilder.ticketDetailDestination(
    navController: NavHostController,
    showDialog: (DialogState) -> Unit,
    externalLinkLauncher: ExternalLinkLauncher,
    paidServiceTermUrl: String,
) {
    // ticketId is declared as a string query argument; TicketDetailRoute is not handed it
    // directly.
    composable(
        route = "detail?ticketId={ticketId}",
        arguments = listOf(
            navArgument("ticketId") { type = NavType.StringType }
        ),
        enterTransition = { slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Start) },
        exitTransition = { slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Start) }
    ) {
        TicketDetailRoute(
            externalLinkLauncher = externalLinkLauncher,
            navController = navController,
            paidServiceTermUrl = paidServiceTermUrl,
            showDialog = showDialog
        )
    }
}
