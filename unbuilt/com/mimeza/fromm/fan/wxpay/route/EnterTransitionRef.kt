package com.mimeza.fromm.fan.wxpay.route

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry
import com.google.crypto.tink.shaded.protobuf.slideInHorizontalTransition

/**
 * A function object that delegates to slideInHorizontalTransition, so the confirm route can take
 * it as its enterTransition.
 */
internal object EnterTransitionRef :
    (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition by AnimatedContentTransitionScope<NavBackStackEntry>::slideInHorizontalTransition
