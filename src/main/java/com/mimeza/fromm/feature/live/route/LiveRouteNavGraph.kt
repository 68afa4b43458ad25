/*
 * Builds the live feature's navigation graph: the class is itself a function taking a
 * NavGraphBuilder, so calling it adds four composable destinations to that builder. Each
 * destination forwards a subset of the constructor-held dependencies to its route composable, and
 * all four share those same instances.
 */
package com.mimeza.fromm.feature.live.route

import com.mimeza.fromm.common.compose.components.dialog.DialogController

import android.app.Activity

import androidx.compose.animation.AnimatedContentTransitionScope

import androidx.navigation.NavBackStackEntry

import androidx.navigation.NavGraphBuilder

import androidx.navigation.compose.composable

import com.mimeza.fromm.feature.live.utils.BroadcastHandler

import pip.PipListenerList

import androidx.navigation.NavHostController

import compat.LazyViewModelStore

import live.LiveParam

import com.mimeza.fromm.feature.fan.profile.route.slideInHorizontalTransition

import com.mimeza.fromm.feature.fan.profile.route.slideOutHorizontalTransition

/** Registers the live feature destinations inside the NavHost. */
class LiveRouteNavGraph(
  val session: LiveParam,
  val accessChecker: DialogController,
  val activity: Activity,
  val navController: NavHostController,
  val onNavigate: (String) -> Unit,
  val broadcastController: BroadcastHandler,
  val onMessage: (String) -> Unit,
  val playbackController: PipListenerList,
  val playbackConfig: LazyViewModelStore,
) : (NavGraphBuilder) -> Unit {

  override fun invoke(builder: NavGraphBuilder) {
    // No transitions are passed here, so this destination uses the NavHost's defaults.
    builder.composable("access") {
      LiveAccessRoute(session, accessChecker, activity, navController, onNavigate)
    }
    // Only setup gets the horizontal slide; the function references must match the transition
    // lambda type on AnimatedContentTransitionScope<NavBackStackEntry>.
    builder.composable(
      route = "setup",
      enterTransition = ::slideInHorizontalTransition,
      exitTransition = ::slideOutHorizontalTransition,
    ) {
      LiveSetupRoute(session, activity, navController, onNavigate)
    }
    // The query placeholders define channelId and liveRoomId arguments, but the back stack entry
    // isn't passed on, so this block never reads them.
    builder.composable("broadcast?channelId={channelId}&liveRoomId={liveRoomId}") {
      LiveBroadcastRoute(broadcastController, activity, onNavigate, onMessage)
    }
    // Matches the same argument pattern as broadcast, for example
    // "playback?channelId=5&liveRoomId=9".
    builder.composable("playback?channelId={channelId}&liveRoomId={liveRoomId}") {
      LivePlaybackRoute(playbackController, playbackConfig, activity, onMessage, onNavigate)
    }
  }
}
