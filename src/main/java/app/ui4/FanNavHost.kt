/*
 * Hosts the friend-detail navigation with two destinations, "main" and "goodbye", under a
 * remembered NavHostController. FanNavHost builds one FanNavGraphBuilder from its launchers and
 * callbacks and passes it to NavHost as the graph lambda. When NavHost invokes it, it registers
 * both routes. The main route turns each FriendDetailRoute navigation event into an activity
 * start, a launcher call, onDismiss, or a push of "goodbye". The goodbye route shows its dialog,
 * then either dismisses or pops back to main.
 */
package app.ui4

import android.app.Activity
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.nav.routes.NavEffectHandler2
import app.searchnav.SearchArtiLauncher
import app.ui5.TicketLauncher
import com.mimeza.fromm.R
import com.mimeza.fromm.common.compose.components.dialog.DialogState
import com.mimeza.fromm.fan.ExternalLinkLauncher
import com.mimeza.fromm.feature.frienddetail.route.FriendDetailRoute
import com.mimeza.fromm.feature.frienddetail.screen.goodbye.GoodbyeGoToBack
import com.mimeza.fromm.feature.frienddetail.screen.goodbye.GoodbyeRoute
import com.mimeza.fromm.feature.frienddetail.screen.goodbye.NavigateToHome
import com.mimeza.fromm.feature.frienddetail.screen.goodbye.showGoodbyeDialog
import com.mimeza.fromm.feature.frienddetail.screen.main.ToBack
import com.mimeza.fromm.feature.frienddetail.screen.main.ToGoodbye
import com.mimeza.fromm.feature.frienddetail.screen.main.ToProfile
import com.mimeza.fromm.feature.frienddetail.screen.main.ToSearchArti
import com.mimeza.fromm.feature.frienddetail.screen.main.ToSubscription
import com.mimeza.fromm.feature.searcharti.SearchArtiActivity
import navigation.ProfileLauncher

/**
 * The friend-detail graph, the first commit's `UiUtils.FanNavHost` (unbuilt/app/ui4/UiUtils.kt):
 * the graph builder is recreated when any captured dependency changes, so NavHost never keeps
 * callbacks from an earlier composition.
 */
@Composable
fun FanNavHost(
    externalLinkLauncher: ExternalLinkLauncher,
    ticketLauncher: TicketLauncher,
    searchArtiFeature: SearchArtiLauncher,
    fanProfileFeature: ProfileLauncher,
    onDismissSnackBarHost: () -> Unit,
    showDialog: (DialogState) -> Unit,
) {
    // One controller serves both the host and the builder, so navigate and popBackStack inside the
    // graph act on this host's stack.
    val navController = rememberNavController()
    // Keys are compared by equality, so a lambda the caller creates anew on each recomposition
    // counts as a changed key and yields a new builder every time.
    val graphBuilder = remember(onDismissSnackBarHost, externalLinkLauncher, navController, fanProfileFeature, searchArtiFeature, ticketLauncher, showDialog) {
        FanNavGraphBuilder(externalLinkLauncher, navController, onDismissSnackBarHost, fanProfileFeature, searchArtiFeature, ticketLauncher, showDialog, 0)
    }
    // "main" must match a route registered in FanNavGraphBuilder.invoke, or the host has no start
    // destination.
    NavHost(navController = navController, startDestination = "main", builder = graphBuilder)
}

/**
 * The graph `FanNavHost` builds (held nowhere in the first commit, written from its caller): kind 0
 * is the friend detail, "main" and "goodbye", whose back goes through `NavEffectHandler2` kind 4.
 */
class FanNavGraphBuilder(
    private val externalLinkLauncher: ExternalLinkLauncher,
    private val navController: NavHostController,
    private val onDismiss: () -> Unit,
    private val fanProfileFeature: ProfileLauncher,
    private val searchArtiFeature: SearchArtiLauncher,
    private val ticketLauncher: TicketLauncher,
    private val showDialog: (DialogState) -> Unit,
    private val kind: Int,
) : (NavGraphBuilder) -> Unit {
    /**
     * Registers the destinations on the graph NavHost builds; each composable block captures this
     * builder's fields.
     */
    override fun invoke(graph: NavGraphBuilder) {
        graph.composable("main") {
            // The destination must be hosted in an Activity context, or this cast throws.
            val activity = LocalContext.current as Activity
            FriendDetailRoute(
                onNavigation = {
                    when (it) {
                        // Back from the friend detail does not pop this stack; it hands control to
                        // onDismiss, which FanNavHost fills with onDismissSnackBarHost.
                        ToBack -> onDismiss()
                        ToSearchArti -> {
                            activity.startActivity(Intent(activity, SearchArtiActivity::class.java))
                            // Called right after startActivity so the search screen slides in from
                            // the right; 0 gives the current screen no exit animation.
                            activity.overridePendingTransition(R.anim.slide_in_right, 0)
                        }
                        is ToProfile -> fanProfileFeature.openArtiProfileFromChat(activity, it.id, false, null)
                        // Tickets open through the launcher rather than a route of this graph.
                        ToSubscription -> ticketLauncher.openTicket(activity)
                        // Goodbye is pushed on top of main, so popBackStack from goodbye returns
                        // to the friend detail.
                        ToGoodbye -> navController.navigate("goodbye")
                    }
                },
                // An ended session starts the app over.
                onAuthorizationError = { externalLinkLauncher.resetApplication() },
                showDialog = showDialog,
            )
        }
        graph.composable("goodbye") {
            // The back handler is remembered per controller, so recompositions of this destination
            // reuse one instance.
            GoodbyeRoute(
                navigateBack = remember(navController) { NavEffectHandler2(navController, 4) },
                navigation = { intent ->
                    // A failed load leaves the friend detail; the other outcomes go back to it.
                    showGoodbyeDialog(intent, showDialog)
                    if (intent == NavigateToHome) onDismiss() else navController.popBackStack()
                },
            )
        }
    }
}
