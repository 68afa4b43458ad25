/*
 * Renders the art theme settings route when kind is 0 and the version route for any other kind.
 * Each branch caches a SettingsNavHandler keyed on all four constructor dependencies and passes it
 * to its screen as the effect callback. The handler's kind mirrors the branch, so effects are read
 * as ArtThemeEffect in the first branch and as VersionEvent in the second.
 */
package app.nav.routes

import androidx.compose.animation.f_2
import androidx.compose.runtime.i_2
import androidx.compose.runtime.j
import androidx.compose.runtime.n_2
import com.mimeza.fromm.fan.ExternalLinkLauncher
import com.mimeza.fromm.feature.fan.settings.SettingsActivity
import app.navigation3.NavBackStackEntry
import app.navigation3.NavController
import app.chat.ui3.ChatComposables
import app.compose.util.ComposeScreens

/**
 * Content of the art theme route ([kind] 0) or the version route.
 */
class VersionRouteContent(
  private val kind: Int,
  private val externalLinkLauncher: ExternalLinkLauncher,
  private val settingsActivity: SettingsActivity,
  private val navController: NavController,
  private val onBack : (Any?) -> Unit
) : (f_2, NavBackStackEntry, j, Int) -> Unit {

  override fun invoke(scope: f_2, entry: NavBackStackEntry, composer: j, changed: Int) {
    when (kind) {
      0 -> {
        val c = composer as n_2
        c.X(506729284)
        // onBack is checked with c.g, while the three object dependencies use c.i; because or
        // evaluates both operands, all four checks run on every call.
        val keysChanged = c.i(externalLinkLauncher) or c.i(settingsActivity) or
            c.g(onBack) or c.i(navController)
        var remembered = c.L()
        if (keysChanged || remembered === i_2.a) {
          val handler = SettingsNavHandler(0, externalLinkLauncher, settingsActivity, navController, onBack)
          c.i0(handler)
          remembered = handler
        }
        val onNavEffect = remembered as (Any?) -> Unit
        c.p(false)
        // onBack reaches this screen twice: once directly as the third argument, and once inside
        // the handler, where the cancel effect wraps it in ChatRoomEventLambda.
        ChatComposables.renderSettingsScreen3(null, onNavEffect, onBack, c, 0)
      }

      else -> {
        // Get current version from navigation arguments
        val currentVersion = entry.state.arguments?.getString("latestVersion") ?: ""

        val c = composer as n_2
        c.X(506593114)
        val keysChanged = c.i(externalLinkLauncher) or c.i(settingsActivity) or
            c.g(onBack) or c.i(navController)
        var remembered = c.L()
        if (keysChanged || remembered === i_2.a) {
          val handler = SettingsNavHandler(1, externalLinkLauncher, settingsActivity, navController, onBack)
          c.i0(handler)
          remembered = handler
        }
        val onNavEffect = remembered as (Any?) -> Unit
        c.p(false)
        // currentVersion is read from the "latestVersion" argument. It is empty when arguments is
        // null or getString gives null.
        ComposeScreens.VersionScreen(currentVersion, null, onNavEffect, c, 0)
      }
    }
  }
}
