package com.mimeza.fromm.fan.wxpay.route

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import com.google.crypto.tink.shaded.protobuf.slideOutHorizontalTransition

/**
 * A function object that delegates to slideOutHorizontalTransition, so the confirm route can take
 * it as its exitTransition.
 */
internal object ExitTransitionRef :
    (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition by AnimatedContentTransitionScope<NavBackStackEntry>::slideOutHorizontalTransition
