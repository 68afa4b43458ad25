/*
 * Turns screen effects into calls on the link launcher or the nav controller, with kind choosing
 * how the incoming value is read. With kind 0 the value is cast to ArtThemeEffect, and with any
 * other kind it is cast to VersionEvent. A value of the other type makes the cast throw
 * ClassCastException.
 */
package app.nav.routes

import com.mimeza.fromm.fan.ExternalLinkLauncher
import com.mimeza.fromm.feature.fan.settings.SettingsActivity
import com.mimeza.fromm.feature.fan.settings.screen.artitheme.ArtThemeBack
import com.mimeza.fromm.feature.fan.settings.screen.artitheme.ArtThemeCancel
import com.mimeza.fromm.feature.fan.settings.screen.artitheme.ArtThemeEffect
import com.mimeza.fromm.feature.fan.settings.screen.artitheme.GoToWeb
import com.mimeza.fromm.feature.fan.settings.screen.version.CheckUpdateAction
import com.mimeza.fromm.feature.fan.settings.screen.version.NavigateBackEffect
import com.mimeza.fromm.feature.fan.settings.screen.version.VersionEvent
import app.navigation3.NavController

/**
 * Handles navigation effects of the art theme screen ([kind] 0) or the version screen.
 */
class SettingsNavHandler(
  private val kind: Int,
  private val fanActions: ExternalLinkLauncher,
  private val activity: SettingsActivity,
  private val navController: NavController,
  private val onBack: (Any?) -> Unit,
) : (Any?) -> Unit {
  override operator fun invoke(value: Any?) {
    when (kind) {
      0 -> {
        when (val effect = value as ArtThemeEffect) {
          is GoToWeb -> fanActions.openUrl(activity, effect.url)
          // Both store-link cases wrap onBack in ChatRoomEventLambda, with 0 here and 1 for
          // CheckUpdateAction, and pass activity as the first argument.
          ArtThemeCancel -> fanActions.openStoreLink(activity, ChatRoomEventLambda(onBack, 0))
          ArtThemeBack -> navController.navigateUp()
        }
      }
      else -> {
        when (value as VersionEvent) {
          CheckUpdateAction -> fanActions.openStoreLink(activity, ChatRoomEventLambda(onBack, 1))
          NavigateBackEffect -> navController.navigateUp()
        }
      }
    }
  }
}
