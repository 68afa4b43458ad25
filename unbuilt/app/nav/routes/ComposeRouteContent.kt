/*
 * Draws one of eight route screens, or a fallback screen, chosen by kind; each branch builds a
 * navigation callback from navController and passes it to its screen. Branches 0 to 3, 6, 7 and
 * the fallback use NavigationCallback, taken as a one-argument function; branches 4 and 5 use
 * NavigationAction, taken as a zero-argument function. A callback is rebuilt only when the
 * navController check is true or the value from c.L() is i_2.a. Otherwise it is reused. Branches
 * 2, 3, 5 and 7 first read one argument from the entry.
 */
package app.nav.routes

import actions.NavigationAction
import app.util.AppHelpers
import androidx.compose.animation.f_2
import androidx.compose.runtime.i_2
import androidx.compose.runtime.j
import androidx.compose.runtime.n_2
import androidx.work.z_2
import app.bridge.BridgeUtils
import com.google.crypto.tink.shaded.protobuf.Utf8Processor
import app.navigation3.NavBackStackEntry
import app.navigation3.NavController
import app.ui.helpers.PhoneNumberSanitizer
import app.compose.util2.ComposeUtils
import app.holder.AudioEncoder
import topbar.TopBarContent

/**
 * Content of several composable routes; [kind] selects the route.
 */
class ComposeRouteContent(
    private val navController: NavController,
    private val kind: Int,
) : (f_2, NavBackStackEntry, j, Int) -> Unit {
  override fun invoke(scope: f_2, entry: NavBackStackEntry, composer: j, changed: Int) {
    // Each kind passes a fixed int to its callback. For NavigationCallback the mapping is 0→0,
    // 1→1, 2→2, 3→3, 6→11, 7→12 and the fallback→17. For NavigationAction it is 4→1, and 5 uses
    // both 2 and 3.
    when (kind) {
      0 -> {
        val c = composer as n_2
        c.X(506653121)
        val keysChanged = c.i(navController)
        var remembered = c.L()
        if (keysChanged || remembered === i_2.a) {
          remembered = NavigationCallback(navController, 0)
          c.i0(remembered)
        }
        val navigateBack = remembered as (Any?) -> Unit
        c.p(false)
        TopBarContent(null, navigateBack, c, 0)
      }

      1 -> {
        val c = composer as n_2
        c.X(506686820)
        val keysChanged = c.i(navController)
        var remembered = c.L()
        if (keysChanged || remembered === i_2.a) {
          remembered = NavigationCallback(navController, 1)
          c.i0(remembered)
        }
        val navigateBack = remembered as (Any?) -> Unit
        c.p(false)
        ComposeUtils.ScreenModeRoute(null, navigateBack, c, 0)
      }

      2 -> {
        // The font string is empty both when arguments is null and when getString gives null, so
        // ChatFontSizeScreen always receives a non-null String.
        val font = entry.state.arguments?.getString("font") ?: ""
        val c = composer as n_2
        c.X(506712326)
        val keysChanged = c.i(navController)
        var remembered = c.L()
        if (keysChanged || remembered === i_2.a) {
          remembered = NavigationCallback(navController, 2)
          c.i0(remembered)
        }
        val navigateBack = remembered as (Any?) -> Unit
        c.p(false)
        Utf8Processor.ChatFontSizeScreen(font, null, navigateBack, c, 0)
      }

      3 -> {
        // Only a null arguments object falls back to false here; otherwise the flag is whatever
        // getBoolean returns for "isPreviewed".
        val isPreviewed = entry.state.arguments?.getBoolean("isPreviewed") ?: false
        val c = composer as n_2
        c.X(506812979)
        val keysChanged = c.i(navController)
        var remembered = c.L()
        if (keysChanged || remembered === i_2.a) {
          remembered = NavigationCallback(navController, 3)
          c.i0(remembered)
        }
        val navBack = remembered as (Any?) -> Unit
        c.p(false)
        AppHelpers.AlarmSettingsRoute(isPreviewed, null, navBack, c, 0)
      }

      4 -> {
        val c = composer as n_2
        c.X(-220872130)
        val keysChanged = c.i(navController)
        var remembered = c.L()
        if (keysChanged || remembered === i_2.a) {
          remembered = NavigationAction(navController, 1)
          c.i0(remembered)
        }
        val navigateUp = remembered as () -> Unit
        c.p(false)
        PhoneNumberSanitizer.ValidationRoute(null, navigateUp, c, 0)
      }

      5 -> {
        // As in branch 2, a null arguments object or a null url leaves ConversationRoute with an
        // empty string.
        val url = entry.state.arguments?.getString("url") ?: ""
        val c = composer as n_2
        c.X(-1469244988)
        val leaveKeysChanged = c.i(navController)
        var rememberedLeave = c.L()
        // Two callbacks are cached here, each under its own check on navController: onLeave uses
        // NavigationAction with 2 and onFinish uses it with 3. i_2.a is read once and serves both
        // comparisons.
        val empty = i_2.a
        if (leaveKeysChanged || rememberedLeave === empty) {
          rememberedLeave = NavigationAction(navController, 2)
          c.i0(rememberedLeave)
        }
        val onLeave = rememberedLeave as () -> Unit
        c.p(false)
        c.X(-1469242975)
        val finishKeysChanged = c.i(navController)
        var rememberedFinish = c.L()
        if (finishKeysChanged || rememberedFinish === empty) {
          rememberedFinish = NavigationAction(navController, 3)
          c.i0(rememberedFinish)
        }
        val onFinish = rememberedFinish as () -> Unit
        c.p(false)
        PhoneNumberSanitizer.ConversationRoute(url, onLeave, onFinish, c, 0)
      }

      6 -> {
        val c = composer as n_2
        c.X(-1469445832)
        val keysChanged = c.i(navController)
        var remembered = c.L()
        if (keysChanged || remembered === i_2.a) {
          remembered = NavigationCallback(navController, 11)
          c.i0(remembered)
        }
        val navigateBack = remembered as (Any?) -> Unit
        c.p(false)
        BridgeUtils.ArtistScreen(null, navigateBack, c, 0)
      }

      7 -> {
        // spaceId becomes an empty string when arguments is null or getString gives null, and it
        // reaches SpaceRoute as the first argument.
        val spaceId = entry.state.arguments?.getString("spaceId") ?: ""
        val c = composer as n_2
        c.X(-1469410921)
        val keysChanged = c.i(navController)
        var remembered = c.L()
        if (keysChanged || remembered === i_2.a) {
          remembered = NavigationCallback(navController, 12)
          c.i0(remembered)
        }
        val navigateBack = remembered as (Any?) -> Unit
        c.p(false)
        AudioEncoder.SpaceRoute(spaceId, null, navigateBack, c, 0)
      }

      else -> {
        // Any kind outside 0 to 7, including negative values, ends here. For example, kind 9
        // builds NavigationCallback(navController, 17) and passes it to z_2.e.
        val c = composer as n_2
        c.X(1248717312)
        val keysChanged = c.i(navController)
        var remembered = c.L()
        if (keysChanged || remembered === i_2.a) {
          remembered = NavigationCallback(navController, 17)
          c.i0(remembered)
        }
        val navigateBack = remembered as (Any?) -> Unit
        c.p(false)
        z_2.e(navigateBack, null, c, 0)
      }
    }
  }
}
