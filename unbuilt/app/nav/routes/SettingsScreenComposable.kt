/*
 * Supplies the destination content for two settings screens, and which one it shows depends only
 * on which constructor built it. On each call, the global settings variant reads isChinaEnabled
 * from the back stack entry and obtains a GlobalSettingViewModel. It then gets a
 * NavigationCallback with index 0 and passes everything to GlobalSettingRoute. The withdrawal
 * variant gets a callback with index 1 and passes it to SettingsRoute. In both variants, the
 * callback is rebuilt only when navController or fanNavigator change, and onAction is forwarded
 * unchanged.
 */
package app.nav.routes

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.n_2
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import com.mimeza.fromm.feature.fan.settings.screen.global.GlobalSettingViewModel
import com.mimeza.fromm.fan.ExternalLinkLauncher
import globalsetting.GlobalSettingRoute
import app.navigation3.j
import app.navigation3.z_2
import withdrawal.SettingsRoute

/**
 * Destination content of the global settings screen ([variant] 0) or the withdrawal screen ([variant] 1).
 */
class SettingsScreenComposable : Function4<AnimatedContentScope, j, Composer, Int, Unit> {
  val variant: Int
  val fanNavigator: ExternalLinkLauncher
  val navController: z_2
  val onAction: Function1<Any?, Unit>

  /**
   * Arguments in the order fanNavigator, navController, onAction select variant 1; the reverse
   * order below selects variant 0, so swapping the argument order changes the screen shown.
   */
  constructor(
    fanNavigator: ExternalLinkLauncher,
    navController: z_2,
    onAction: Function1<Any?, Unit>,
  ) {
    variant = 1
    this.fanNavigator = fanNavigator
    this.navController = navController
    this.onAction = onAction
  }

  constructor(
    onAction: Function1<Any?, Unit>,
    navController: z_2,
    fanNavigator: ExternalLinkLauncher,
  ) {
    variant = 0
    this.onAction = onAction
    this.navController = navController
    this.fanNavigator = fanNavigator
  }

  @Suppress("UNCHECKED_CAST")
  override fun invoke(
    scope: AnimatedContentScope,
    backStackEntry: j,
    __composer: Composer,
    __changed: Int,
  ) {
    when (variant) {
      0 -> {
        val arguments = backStackEntry.h.a()
        // A null result from a() gives false.
        val isChinaEnabled = arguments?.getBoolean("isChinaEnabled") ?: false
        val composer = __composer as n_2
        composer.Y(1890788296)
        // Without an owner there is no ViewModel to create, so this throws instead of continuing.
        val owner = V0.a_2.a(composer)
          ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val factory = Lb.a_2.w(owner, composer)
        composer.Y(1729797275)
        // The owner's own creation extras are used when it offers them; otherwise U0.a_2.b is
        // used.
        val extras = if (owner is HasDefaultViewModelProviderFactory) {
          owner.defaultViewModelCreationExtras
        } else {
          U0.a_2.b
        }
        val viewModel = Y0.a_2.O(GlobalSettingViewModel::class.java, owner, factory, extras, composer)
        composer.p(false)
        composer.p(false)
        val settingViewModel = viewModel as GlobalSettingViewModel
        composer.X(506845547)
        // or does not short-circuit, so both i() calls always run, even when the first one already
        // returns true.
        val invalid = composer.i(navController) or composer.i(fanNavigator)
        var value = composer.L()
        // A new callback is made only when a key changed or L() returns the i_2.a marker;
        // otherwise the earlier instance is reused and its identity stays stable.
        if (invalid || value === androidx.compose.runtime.i_2.a) {
          value = NavigationCallback(navController, fanNavigator, 0)
          composer.i0(value)
        }
        val lambda_ = value as Function1<Any?, Unit>
        composer.p(false)
        GlobalSettingRoute(settingViewModel, isChinaEnabled, onAction, lambda_, composer, 0)
      }

      else -> {
        val composer = __composer as n_2
        composer.X(506866804)
        val invalid = composer.i(fanNavigator) or composer.i(navController)
        var value = composer.L()
        if (invalid || value === androidx.compose.runtime.i_2.a) {
          value = NavigationCallback(fanNavigator, navController, 1)
          composer.i0(value)
        }
        val lambda_ = value as Function1<Any?, Unit>
        composer.p(false)
        // SettingsRoute takes the callback before onAction, the reverse of GlobalSettingRoute.
        SettingsRoute(null, lambda_, onAction, composer, 0)
      }
    }
  }
}
