package com.mimeza.fromm.feature.live.route

import access.AccessChecker

import android.app.Activity

import androidx.compose.animation.AnimatedContentTransitionScope

import androidx.navigation.NavBackStackEntry

import androidx.navigation.NavGraphBuilder

import androidx.navigation.compose.composable

import com.mimeza.fromm.feature.live.utils.BroadcastController

import com.mimeza.fromm.feature.live.utils.PlaybackController

import app.navigation3.z_2

import playback.PlaybackConfig

import session.LiveSession

/** Registers the live feature destinations inside the NavHost. */
class LiveRouteNavGraph(
  val session: LiveSession,
  val accessChecker: AccessChecker,
  val activity: Activity,
  val navController: z_2,
  val onNavigate: (String) -> Unit,
  val broadcastController: BroadcastController,
  val onMessage: (String) -> Unit,
  val playbackController: PlaybackController,
  val playbackConfig: PlaybackConfig,
) : (NavGraphBuilder) -> Unit {

  /**
   * Being a (NavGraphBuilder) -> Unit, an instance can be passed straight as the NavHost builder
   * block.
   */
  override fun invoke(builder: NavGraphBuilder) {
    builder.composable("access") {
      LiveAccessRoute(session, accessChecker, activity, navController, onNavigate)
    }
    // Only setup slides horizontally; the other destinations keep the NavHost's default
    // transitions.
    builder.composable(
      route = "setup",
      enterTransition = AnimatedContentTransitionScope<NavBackStackEntry>::slideInHorizontalTransition,
      exitTransition = AnimatedContentTransitionScope<NavBackStackEntry>::slideOutHorizontalTransition,
    ) {
      LiveSetupRoute(session, activity, navController, onNavigate)
    }
    // Callers must build the URI in this exact form. The placeholders are query parameters, and
    // this block passes neither value to LiveBroadcastRoute.
    builder.composable("broadcast?channelId={channelId}&liveRoomId={liveRoomId}") {
      LiveBroadcastRoute(broadcastController, activity, onNavigate, onMessage)
    }
    // Same query form as the broadcast route, so both destinations take the same pair of values.
    builder.composable("playback?channelId={channelId}&liveRoomId={liveRoomId}") {
      LivePlaybackRoute(playbackController, playbackConfig, activity, onMessage, onNavigate)
    }
  }
}
