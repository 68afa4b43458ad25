/*
 * Defers one of eleven calls that each take only a modifier, chosen by kind, until Compose invokes
 * it. The general constructor stores a caller-chosen kind and drops changed; the two-argument
 * constructor fixes kind 3 and first reads LockReason.$VALUES. invoke reads the fields into locals
 * once, and every branch returns the shared Unit result directly.
 */
package app.ui.lambdas;

import androidx.compose.ui.s_2;
import androidx.work.z_2;

import com.mimeza.fromm.feature.teenmode.screen.lock.LockReason;

/**
 * Composable lambda for screen actions.
 *
 * <p>Passes the captured modifier to the composable chosen by {@code kind}.
 */
public final class ScreenActionLambda implements functions.Function2 {
  /**
   * 0 to 9 pick a branch; 10 or any other value runs the default call.
   */
  public final int kind;
  public final s_2 modifier;

  /**
   * The changed argument is not stored.
   */
  public ScreenActionLambda(int changed, int kind, s_2 modifier) {
    this.kind = kind;
    this.modifier = modifier;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    // Fields are read into locals once; each branch returns result itself, so nothing runs after
    // the switch.
    int kindInt = kind;
    lang.Unit result = lang.Unit.INSTANCE;
    s_2 modifierValue = modifier;

    switch (kindInt) {
      case 0:
        {
          androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) p1;
          ((Integer) p2).intValue();
          // Kinds 0 and 3 pass 7 to b_2.E, the other branches pass 1.
          topbar.TopBarContent.topBarIcon(modifierValue, $composer, androidx.compose.runtime.b_2.E(7));
          return result;
        }

      case 1:
        {
          androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) p1;
          ((Integer) p2).intValue();
          app.compose.util2.ComposeUtils.EmptyStateIcon(modifierValue, $composer, androidx.compose.runtime.b_2.E(1));
          return result;
        }

      case 2:
        {
          androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) p1;
          ((Integer) p2).intValue();
          app.ui3.SideSheetOffsets.NoResultsPlaceholder(modifierValue, $composer, androidx.compose.runtime.b_2.E(1));
          return result;
        }

      case 3:
        {
          // Makes sure the LockReason enum is initialized.
          LockReason[] reasons = LockReason.$VALUES;
          androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) p1;
          ((Integer) p2).intValue();
          composeui.ComposeUiHelpers.TeenLockMessage(modifierValue, $composer, androidx.compose.runtime.b_2.E(7));
          return result;
        }

      case 4:
        {
          androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) p1;
          ((Integer) p2).intValue();
          com.mimeza.fromm.feature.fan.profile.component.ProfileComponents.profileEmptyState(modifierValue, $composer, androidx.compose.runtime.b_2.E(1));
          return result;
        }

      case 5:
        {
          androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) p1;
          ((Integer) p2).intValue();
          com.mimeza.fromm.feature.inappweb.component.InAppWebComposables.ToolbarIconBox(modifierValue, $composer, androidx.compose.runtime.b_2.E(1));
          return result;
        }

      case 6:
        {
          androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) p1;
          ((Integer) p2).intValue();
          com.mimeza.fromm.feature.live.component.ChatComponentsKt.drawIcon(modifierValue, $composer, androidx.compose.runtime.b_2.E(1));
          return result;
        }

      case 7:
        {
          androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) p1;
          ((Integer) p2).intValue();
          app.ui4.UiUtils.EmptyStateHeader(modifierValue, $composer, androidx.compose.runtime.b_2.E(1));
          return result;
        }

      case 8:
        {
          androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) p1;
          ((Integer) p2).intValue();
          z_2.f(modifierValue, $composer, androidx.compose.runtime.b_2.E(1));
          return result;
        }

      case 9:
        {
          androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) p1;
          ((Integer) p2).intValue();
          com.mimeza.fromm.feature.wxstore.screen.subscribe.SubscriptionScreenKt.SubscribeEmptyState(modifierValue, $composer, androidx.compose.runtime.b_2.E(1));
          return result;
        }

      default:
        {
          androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) p1;
          ((Integer) p2).intValue();
          // Covers kind 10 and every value outside 0 to 9.
          kotlin.collections.s_2.d(modifierValue, $composer, androidx.compose.runtime.b_2.E(1));
          return result;
        }
    }
  }

  /**
   * Fixes kind 3 without taking a kind argument, and ignores changed.
   */
  public ScreenActionLambda(s_2 modifier, int changed) {
    kind = 3;
    // Reading this static field triggers LockReason's class initialization, if not done yet, at
    // construction time, ahead of invoke's own read in kind 3.
    LockReason[] reasons = LockReason.$VALUES;
    this.modifier = modifier;
  }

}
