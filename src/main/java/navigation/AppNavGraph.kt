/*
 * Registers four composable destinations on a NavGraphBuilder: a profile launch screen, a
 * best-friend goodbye screen, an auto-renewal setting screen and an image viewer. The class is
 * itself a function of NavGraphBuilder, so the whole graph is added in one invoke call. Values
 * captured in the constructor are shared by every destination, and a destination uses them
 * wherever its route does not supply an argument. The launch destination also builds a
 * NavEffectHandler from the current Activity and hands it to the profile screen as its effect
 * callback.
 */
package navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import android.app.Activity
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.chatroom.ChatNavigator
import app.image.ImageParams
import app.nav2.SnackbarScreenHost
import app.ui5.TicketLauncher
import com.mimeza.fromm.common.compose.components.dialog.DialogState
import app.profile.AutoRenewalSettingScreen
import app.profile.BestFriendGoodbyeScreen
import app.ui.helpers.UiHelpers
import app.ui.helpers.ProfileScreen
import com.mimeza.fromm.fan.ExternalLinkLauncher
import com.mimeza.fromm.feature.fan.profile.screen.others.launch.ArtiProfileViewModel
import com.mimeza.fromm.feature.inappweb.InAppWebFeature

/**
 * Being a (NavGraphBuilder) -> Unit, an instance can be passed wherever a graph-builder lambda is
 * expected. fanNicknameState is the NavHostController that the image destination pops.
 */
class AppNavGraph(
    private val profileState: ArtiProfileViewModel,
    private val artiId: String,
    private val fromChat: Boolean,
    private val fanNicknameState: NavHostController,
    private val createChatRoomState: ExternalLinkLauncher,
    private val menuManageState: InAppWebFeature,
    private val profileEditNavigator: ChatNavigator,
    private val chatState: TicketLauncher,
    private val openArtiProfile: (DialogState) -> Unit,
    private val onExitApp: (String) -> Unit,
    private val innerNavController: SnackbarScreenHost

) : (NavGraphBuilder) -> Unit {
    /**
     * Each composable call adds one destination keyed by its route pattern; three patterns carry
     * an {id} path segment.
     */
    override fun invoke(graph: NavGraphBuilder) {
        graph.composable(
            route = "launch/{id}?fromChat={fromChat}",
            arguments = listOf(
                navArgument("fromChat") {
                    // Declared Boolean so a query value such as fromChat=true arrives through
                    // getBoolean.
                    type = NavType.BoolType
                    // The default is the constructor's flag, so "launch/abc" with no query
                    // resolves fromChat to the value this graph was built with.
                    defaultValue = fromChat
                },
            ),
        ) { nav ->
            // Route arguments fall back to the values this graph was opened with
            val id = nav.arguments?.getString("id") ?: artiId
            // A route without fromChat, such as the start destination's pattern, gets this
            // graph's fromChat as the argument's default.
            val isFromChat = nav.arguments?.getBoolean("fromChat") ?: fromChat

            // Keyed on every value passed in, so the handler is rebuilt only when one of them
            // changes, not on each recomposition.
            val activity = LocalContext.current as Activity
            val onEffect = remember(
                activity,
                fanNicknameState,
                createChatRoomState,
                menuManageState,
                profileEditNavigator,
                chatState,
            ) {
                // Four of the captured values plus the Activity go to the handler, and the result
                // becomes the onEffect given to ProfileScreen.
                NavEffectHandler(
                    activity,
                    fanNicknameState,
                    menuManageState,
                    profileEditNavigator,
                    chatState,
                )
            }

            // id is the route's path value, or artiId when the arguments bundle is null.
            UiHelpers.ProfileScreen(
                profileState, id, isFromChat,
                onEffect,
                openArtiProfile,
                onExitApp
            )
        }


        // The {id} segment must be present for the route to match, but this destination never
        // reads it.
        graph.composable(
            route = "best-friend-goodbye/{id}",
            enterTransition = { fadeIn() },
            exitTransition = { fadeOut() },
        ) {
            // The screen gets the shared profile state rather than anything taken from the route.
            BestFriendGoodbyeScreen(
                profileState,
                fanNicknameState,
                openArtiProfile
            )
        }


        // Slides in from the start edge and out toward the end edge, unlike the fades used by the
        // other two screens.
        graph.composable(
            route = "auto-renewal-setting/{id}",
            enterTransition = { slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Start) },
            exitTransition = { slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.End) },
        ) {
            // Uses the constructor's artiId, not the route's {id}.
            AutoRenewalSettingScreen(
                artiId,
                profileState,
                fanNicknameState,
                createChatRoomState,
                openArtiProfile
            )
        }


        // Every query argument has a default, so a bare "image" route opens with an empty url,
        // downloadable true and background false.
        graph.composable(
            route = "image?url={url}&downloadable={downloadable}&background={background}",
            arguments = listOf(
                navArgument("url") {
                    type = NavType.StringType
                    defaultValue = ""
                },
                navArgument("downloadable") {
                    type = NavType.BoolType
                    defaultValue = true
                },
                navArgument("background") {
                    type = NavType.BoolType
                    defaultValue = false
                },
            ),
            enterTransition = { fadeIn() },
            exitTransition = { fadeOut() },
        ) {
            // The fallbacks repeat the declared defaults, so a null arguments bundle gives the
            // same values as an absent query.
            val args = ImageParams(
                url = it.arguments?.getString("url") ?: "",
                downloadable = it.arguments?.getBoolean("downloadable") ?: true,
                background = it.arguments?.getBoolean("background") ?: false,
            )
            // The first callback pops fanNicknameState's back stack; the second forwards its
            // string to onExitApp.
            innerNavController.show(
                args,
                { fanNicknameState.popBackStack() },
                { onExitApp(it) }
            )
        }
    }
}
