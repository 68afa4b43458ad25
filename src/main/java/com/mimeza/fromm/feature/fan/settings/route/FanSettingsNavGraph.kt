/*
 * Hosts the fan settings screens in one Compose NavHost that opens on "main" and maps each string
 * route to its screen composable, handing each only the dependencies and dialog or snackbar
 * callbacks it uses. Every destination except "main" slides in toward the start edge and out
 * toward the end edge. Four routes carry one optional query argument each, read back from the
 * entry's arguments bundle as a string, int or boolean with a fallback when the bundle is null.
 * Callers navigate by these exact route strings, so renaming a route here breaks every navigate
 * call that builds it.
 */
package com.mimeza.fromm.feature.fan.settings.route

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.mimeza.fromm.fan.ExternalLinkLauncher
import com.mimeza.fromm.feature.fan.settings.SettingsActivity
import navigation.ProfileLauncher
import app.routes.ChatContext
import url.UrlManager

/**
 * Navigation graph of the fan settings screens.
 */
@Composable
internal fun FanSettingsRoute(
    navController: NavHostController,
    preferences: UrlManager,
    fanRepository: ExternalLinkLauncher,
    activity: SettingsActivity,
    settingsStore: ProfileLauncher,
    userSession: ChatContext,
    showDialog: (Any) -> Unit,
    showSnackBar: (Any) -> Unit,
) {
    // startDestination must equal a route registered below; "main" sets no transitions of its own,
    // so it uses the NavHost defaults.
    NavHost(
        navController = navController,
        startDestination = "main",
    ) {
        composable("main") {
            // The main screen is the only destination given every dependency and both hosts.
            SettingsMainRoute(navController, preferences, fanRepository, activity, settingsStore, userSession, showDialog, showSnackBar)
        }
        // The "?name={name}" form makes latestVersion an optional query argument, so navigating to
        // "version?latestVersion=abc" gives the screen "abc".
        composable(
            route = "version?latestVersion={latestVersion}",
            arguments = listOf(navArgument("latestVersion") { type = NavType.StringType }),
            enterTransition = { slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Start) },
            exitTransition = { slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.End) },
        ) {
            // The elvis fallback covers a null arguments bundle, giving the screen an empty string
            // rather than null.
            VersionRoute(fanRepository = fanRepository, activity = activity, navController = navController, showDialog = showDialog, latestVersion = it.arguments?.getString("latestVersion") ?: "")
        }
        // Each sliding destination repeats the same enter and exit pair, so changing the animation
        // means editing every composable block.
        composable(
            route = "my-emoticon",
            enterTransition = { slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Start) },
            exitTransition = { slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.End) },
        ) {
            // Apart from main, this is the only destination handed both showDialog and
            // showSnackBar.
            MyEmoticonRoute(fanRepository, navController, activity, preferences, showDialog, showSnackBar)
        }
        composable(
            route = "display-options",
            enterTransition = { slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Start) },
            exitTransition = { slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.End) },
        ) {
            DisplayOptionsRoute(navController)
        }
        composable(
            route = "screen-mode",
            enterTransition = { slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Start) },
            exitTransition = { slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.End) },
        ) {
            ScreenModeRoute(navController)
        }
        // The font value is parsed as an Int, so "chat-font-size?font=16" yields 16; getInt itself
        // returns 0 for a missing key, and the elvis only supplies 0 when the bundle is null.
        composable(
            route = "chat-font-size?font={font}",
            arguments = listOf(navArgument("font") { type = NavType.IntType }),
            enterTransition = { slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Start) },
            exitTransition = { slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.End) },
        ) {
            // These screens receive only navController and show no dialogs.
            ChatFontSizeRoute(navController, it.arguments?.getInt("font") ?: 0)
        }
        composable(
            route = "arti-theme",
            enterTransition = { slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Start) },
            exitTransition = { slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.End) },
        ) {
            ArtiThemeRoute(fanRepository = fanRepository, activity = activity, navController = navController, showDialog = showDialog)
        }
        composable(
            route = "service-terms",
            enterTransition = { slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Start) },
            exitTransition = { slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.End) },
        ) {
            ServiceTermsRoute(fanRepository, activity, preferences, navController)
        }
        // isPreviewed arrives as a boolean, so "alarm?isPreviewed=true" gives true, and false when
        // the bundle is null.
        composable(
            route = "alarm?isPreviewed={isPreviewed}",
            arguments = listOf(navArgument("isPreviewed") { type = NavType.BoolType }),
            enterTransition = { slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Start) },
            exitTransition = { slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.End) },
        ) {
            AlarmRoute(navController = navController, isPreviewed = it.arguments?.getBoolean("isPreviewed") ?: false)
        }
        composable(
            route = "global-setting?isChinaEnabled={isChinaEnabled}",
            arguments = listOf(navArgument("isChinaEnabled") { type = NavType.BoolType }),
            enterTransition = { slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Start) },
            exitTransition = { slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.End) },
        ) {
            // The query argument isChinaEnabled reaches GlobalSettingRoute under the parameter
            // name enabled, defaulting to false.
            GlobalSettingRoute(activity = activity, showDialog = showDialog, navController = navController, fanRepository = fanRepository, enabled = it.arguments?.getBoolean("isChinaEnabled") ?: false)
        }
        composable(
            route = "withdrawal",
            enterTransition = { slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Start) },
            exitTransition = { slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.End) },
        ) {
            // Withdrawal shows its confirm and done dialogs through the activity's host.
            WithdrawalRoute(activity, fanRepository, navController, showDialog)
        }
    }
}
