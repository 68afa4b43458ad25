/*
 * Builds the teen-mode navigation graph as a (NavGraphBuilder) -> Unit, and invoking it registers
 * four string routes: main, set-password, verify-password and lock. The main route receives the
 * activity and navController. The two password routes receive navController plus the onEvent
 * callback for string events, and lock receives nothing. Only the password routes declare
 * transitions, sliding in from the start edge and out toward the end edge.
 */
package com.mimeza.fromm.feature.teenmode.route

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.mimeza.fromm.feature.teenmode.TeenModeActivity

class TeenModeNavGraphBuilder(
    private val activity: TeenModeActivity,
    private val navController: NavHostController,
    private val onEvent: (String) -> Unit
) : (NavGraphBuilder) -> Unit {

    override fun invoke(builder: NavGraphBuilder) {
        with(builder) {
            mainRoute()
            setPasswordRoute()
            verifyPasswordRoute()
            lockRoute()
        }
    }

    private fun NavGraphBuilder.mainRoute() {
        composable("main") {
            TeenModeMainRouteContent(activity, navController)
        }
    }

    private fun NavGraphBuilder.setPasswordRoute() {
        composable(
            "set-password",
            enterTransition = { slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Start) },
            exitTransition = { slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.End) }
        ) {
            // Any navigate call must use this exact route string, because Navigation throws for a
            // route that is not in the graph.
            TeenModeSetPasswordRouteContent(navController, onEvent)
        }
    }

    private fun NavGraphBuilder.verifyPasswordRoute() {
        composable(
            "verify-password",
            enterTransition = { slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Start) },
            exitTransition = { slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.End) }
        ) {
            TeenModeVerifyPasswordRouteContent(navController, onEvent)
        }
    }

    private fun NavGraphBuilder.lockRoute() {
        composable("lock") {
            TeenModeLockRouteContent()
        }
    }
}
