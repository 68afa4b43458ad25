package com.mimeza.fromm.feature.teenmode.route

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.google.crypto.tink.shaded.protobuf.slideInHorizontalTransition
import com.google.crypto.tink.shaded.protobuf.slideOutHorizontalTransition
import com.mimeza.fromm.feature.teenmode.TeenModeActivity

/**
 * This builder implements (NavGraphBuilder) -> Unit, so it can be passed anywhere a graph-building
 * lambda is expected.
 */
class TeenModeNavGraphBuilder(
    private val activity: TeenModeActivity,
    private val navController: NavHostController,
    private val onEvent: (TeenModeRoutes) -> Unit
) : (NavGraphBuilder) -> Unit {

    /**
     * Each route string here must match the one used when navigating. The NavHost's start
     * destination, not this order, decides the first screen.
     */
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

    /**
     * Only the two password routes slide horizontally. The main and lock routes keep the NavHost's
     * default transitions.
     */
    private fun NavGraphBuilder.setPasswordRoute() {
        composable(
            "set-password",
            enterTransition = AnimatedContentTransitionScope<NavBackStackEntry>::slideInHorizontalTransition,
            exitTransition = AnimatedContentTransitionScope<NavBackStackEntry>::slideOutHorizontalTransition
        ) {
            TeenModeSetPasswordRouteContent(navController, onEvent)
        }
    }

    private fun NavGraphBuilder.verifyPasswordRoute() {
        composable(
            "verify-password",
            enterTransition = AnimatedContentTransitionScope<NavBackStackEntry>::slideInHorizontalTransition,
            exitTransition = AnimatedContentTransitionScope<NavBackStackEntry>::slideOutHorizontalTransition
        ) {
            TeenModeVerifyPasswordRouteContent(navController, onEvent)
        }
    }

    /**
     * The lock screen gets neither the navController nor onEvent from this builder.
     */
    private fun NavGraphBuilder.lockRoute() {
        composable("lock") {
            TeenModeLockRouteContent()
        }
    }
}
