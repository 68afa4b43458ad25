/*
 * Registers the profile destinations on a navigation graph: the "myprofile" screen, six edit
 * screens and an image viewer. The constructor gathers the view model, media picker, navigation
 * controller and callbacks, and invoke builds one content object per route from them before
 * handing each to graphBuilder.composable. Every content object is called with the composable's
 * animated scope and its back stack entry, so route arguments reach it through that entry. Because
 * the class is a (NavGraphBuilder) -> Unit, an instance can be passed where a graph builder lambda
 * is expected, and the routes exist only once it has been invoked.
 */
package com.mimeza.fromm.feature.fan.profile.route

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.nav2.SnackbarScreenHost
import com.mimeza.fromm.core.platform.media.MediaPicker
import com.mimeza.fromm.fan.ExternalLinkLauncher
import com.mimeza.fromm.feature.fan.profile.screen.mine.launch.MyProfileViewModel
import androidx.navigation.NavHostController
import com.mimeza.fromm.common.compose.components.dialog.DialogState
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import navigation.EditRouteContent
import navigation.ImageRouteContent
import navigation.MyProfileScreenContent

/**
 * Holds the dependencies shared by the routes; editable and fanContext reach only the profile
 * screen content, ownerStore and onImageClick reach only the image route, and onDone reaches every
 * route except the image one.
 */
class MyProfileNavGraph(
    val launchParams: MyProfileViewModel,
    val mediaPicker: MediaPicker,
    val editable: Boolean,
    val fanContext: ExternalLinkLauncher,
    val navController: NavHostController,
    val onDone: (DialogState) -> Unit,
    val ownerStore: SnackbarScreenHost,
    val onImageClick: (String) -> Unit
): (NavGraphBuilder) -> Unit {

    /**
     * Each content object is built once per call, outside its composable lambda, so the
     * destination reuses that same instance on every recomposition instead of constructing a new
     * one.
     */
    override fun invoke(graphBuilder: NavGraphBuilder) {

        val content = MyProfileScreenContent(
            launchParams,
            mediaPicker,
            editable,
            fanContext,
            navController,
            onDone
        )

        // No arguments or transitions are given here, so this destination falls back to the
        // graph's defaults.
        graphBuilder.composable("myprofile") {
            content(this, it)
        }

        // The last argument selects which edit screen is shown.
        val editNickNameContent = EditRouteContent(launchParams, navController, onDone, 4)
        // Each edit route carries its current value as a query placeholder with no typed arguments
        // list, and uses the shared slide transition functions for both enter and exit.
        graphBuilder.composable(
            "editnick?nick={nick}",
            enterTransition = ::slideInHorizontalTransition,
            exitTransition = ::slideOutHorizontalTransition,
        ) {
            editNickNameContent(this, it)
        }

        val editStatusContent = EditRouteContent(launchParams, navController, onDone, 5)
        graphBuilder.composable(
            "editstatus?status={status}",
            enterTransition = ::slideInHorizontalTransition,
            exitTransition = ::slideOutHorizontalTransition,
        ) {
            editStatusContent(this, it)
        }

        val editPhoneContent = EditRouteContent(launchParams, navController, onDone, 0)
        // This is the only edit route with three placeholders, and all three reach the same
        // content through the back stack entry.
        graphBuilder.composable(
            "editphone?phone={phone}&phoneCountryCode={phoneCountryCode}&phoneCountryCodeNumber={phoneCountryCodeNumber}",
            enterTransition = ::slideInHorizontalTransition,
            exitTransition = ::slideOutHorizontalTransition,
        ) {
            editPhoneContent(this, it)
        }

        val editCountryContent = EditRouteContent(launchParams, navController, onDone, 1)
        graphBuilder.composable(
            "editcountry?country={country}",
            enterTransition = ::slideInHorizontalTransition,
            exitTransition = ::slideOutHorizontalTransition,
        ) {
            editCountryContent(this, it)
        }

        val editGenderContent = EditRouteContent(launchParams, navController, onDone, 2)
        graphBuilder.composable(
            "editgender?gender={gender}",
            enterTransition = ::slideInHorizontalTransition,
            exitTransition = ::slideOutHorizontalTransition,
        ) {
            editGenderContent(this, it)
        }

        val editBirthdayContent = EditRouteContent(launchParams, navController, onDone, 3)
        graphBuilder.composable(
            "editbirthday?birthday={birthday}",
            enterTransition = ::slideInHorizontalTransition,
            exitTransition = ::slideOutHorizontalTransition,
        ) {
            editBirthdayContent(this, it)
        }

        val imageContent = ImageRouteContent(ownerStore, navController, onImageClick, 1)
        // Unlike the edit routes, arguments are typed here: downloadable is parsed as a Boolean,
        // so "downloadable=true" arrives as true rather than text, while url and background stay
        // strings; this route fades instead of sliding.
        graphBuilder.composable(
            URLDecoder.decode(
                "image?url={url}&downloadable={downloadable}&background={background}",
                StandardCharsets.UTF_8.toString()
            ),
            arguments = listOf(
                navArgument("url") { type = NavType.StringType },
                navArgument("downloadable") { type = NavType.BoolType },
                navArgument("background") { type = NavType.StringType }
            ),
            enterTransition = { fadeIn() },
            exitTransition = { fadeOut() },
        ) {
            imageContent(this, it)
        }
    }

}
