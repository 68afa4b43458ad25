/*
 * Registers the ticket feature's four destinations: main, benefit, detail and success. Each
 * destination passes the shared navController, plus only the callbacks its screen needs, to its
 * route composable. Detail and success take their values as query-string arguments, so callers
 * build routes such as detail?ticketId=abc or success?name=X&price=1000.
 */
package com.mimeza.fromm.feature.ticket.route

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.EaseOut
import androidx.compose.animation.core.tween
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.mimeza.fromm.common.compose.components.dialog.DialogState
import com.mimeza.fromm.fan.ExternalLinkLauncher
import com.mimeza.fromm.feature.fan.profile.route.slideInHorizontalTransition
import com.mimeza.fromm.feature.fan.profile.route.slideOutHorizontalTransition
import home.HomeFeature

fun NavGraphBuilder.ticketNavGraph(
    navController: NavHostController,
    showDialog: (DialogState) -> Unit,
    externalLinkLauncher: ExternalLinkLauncher,
    paidServiceTermUrl: String,
    homeFeature: HomeFeature,
) {
    // No transitions are given here, so main and success use the NavHost defaults.
    composable("main") {
        TicketMainRoute(
            navController = navController,
            showDialog = showDialog
        )
    }

    // Benefit slides up into place with an EaseOut tween and leaves with no exit animation.
    composable(
        route = "benefit",
        enterTransition = {
            slideIntoContainer(
                AnimatedContentTransitionScope.SlideDirection.Up,
                animationSpec = tween(easing = EaseOut)
            )
        },
        exitTransition = { ExitTransition.None }
    ) {
        // Back pops this entry, returning to whichever screen pushed benefit.
        TicketBenefitRoute(
            onBack = { navController.popBackStack() }
        )
    }

    // Detail reuses the profile feature's horizontal slide transitions, and ticketId is declared
    // as a string argument.
    composable(
        route = "detail?ticketId={ticketId}",
        arguments = listOf(
            navArgument("ticketId") { type = NavType.StringType }
        ),
        enterTransition = ::slideInHorizontalTransition,
        exitTransition = ::slideOutHorizontalTransition
    ) {
        TicketDetailRoute(
            externalLinkLauncher = externalLinkLauncher,
            navController = navController,
            paidServiceTermUrl = paidServiceTermUrl,
            showDialog = showDialog
        )
    }

    // Price is declared as a string rather than a number, with the same names and types as the
    // fields of GoToSuccess.
    composable(
        route = "success?name={name}&price={price}",
        arguments = listOf(
            navArgument("name") { type = NavType.StringType },
            navArgument("price") { type = NavType.StringType }
        )
    ) {
        TicketSuccessRoute(
            homeFeature = homeFeature,
            navController = navController
        )
    }
}
