package com.mimeza.fromm.feature.fan.profile.route

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry

/** An edit screen slides in from the end edge. */
fun slideInHorizontalTransition(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition =
    scope.slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Start)

/** And slides out toward the end edge. */
fun slideOutHorizontalTransition(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition =
    scope.slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.End)
