/*
 * Hosts teen mode's navigation with one controller per composition and a graph builder that keeps
 * the activity, the controller and the snackbar callback.
 */
package teenmode

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.mimeza.fromm.common.compose.components.dialog.DialogState
import com.mimeza.fromm.fan.ExternalLinkLauncher
import com.mimeza.fromm.feature.teenmode.TeenModeActivity
import com.mimeza.fromm.feature.teenmode.route.TeenModeNavGraphBuilder

/** Teen mode's pages, opening on its main page; the password pages' messages go to the snackbar. */
@Composable
fun renderTeenMode(
    activity: TeenModeActivity,
    appFeature: ExternalLinkLauncher,
    onDialogEffect: (DialogState) -> Unit,
    onSnackbarEffect: (String) -> Unit,
) {
    val navController = rememberNavController()
    // Keyed on the controller, so the builder is made once rather than on each recomposition.
    val graph = remember(navController) { TeenModeNavGraphBuilder(activity, navController, onSnackbarEffect) }
    // "main" must name a route the builder registers.
    NavHost(navController = navController, startDestination = "main", builder = graph)
}
