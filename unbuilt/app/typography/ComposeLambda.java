/*
 * Picks one of four composable bodies by kind, and each body reads its own payload type. invoke
 * takes a composer and a changed-flags number. Every branch first tests whether the low two bits
 * of that number equal 2 and whether the composer's B() returns true. When both hold, it calls R()
 * and returns the unit value without drawing. Otherwise kind 0 runs a wrapped lambda, kind 1
 * passes a state's theme on, and kind 2 shows a friend as a checkable label. Every other kind
 * draws a text whose colour follows a FavoriteState.
 */
package app.typography;

import androidx.compose.foundation.layout.V_2;
import androidx.compose.material3.p0_2;
import androidx.compose.runtime.N0_2;
import androidx.compose.runtime.j;
import androidx.compose.ui.p_2;

import com.mimeza.fromm.fan.ui.splash.SplashState;
import com.mimeza.fromm.feature.favorite.screen.FavoriteState;
import com.mimeza.fromm.feature.favorite.screen.FavoriteScreenKt;

import ka.g_2;

import xa.n_2;

public final class ComposeLambda implements n_2 {

  /**
   * Its runtime type must match kind, because each branch casts it; a mismatched pair throws
   * ClassCastException when invoked.
   */
  public final Object payload;
  public final int kind;

  public ComposeLambda(final int kind, final Object payload) {
    this.kind = kind;
    this.payload = payload;
  }

  @Override
  public final Object invoke(final Object composerArg, final Object changedArg) {
    switch (kind) {
      case 0: {
        final j composer = (j) composerArg;
        // Only the low two bits count: a changed value of 6 gives 6 & 3 = 2 and may skip, while 1
        // gives 1 and always runs the payload.
        if ((((Number) changedArg).intValue() & 3) == 2) {
          final androidx.compose.runtime.n_2 composed = (androidx.compose.runtime.n_2) composer;
          if (composed.B()) {
            composed.R();
            return g_2.a;
          }
        }
        final androidx.compose.runtime.internal.a_2 payloadLambda = (androidx.compose.runtime.internal.a_2) payload;
        // The wrapped lambda always receives 0 as its changed value, not the incoming one.
        payloadLambda.invoke(composer, 0);
        return g_2.a;
      }
      case 1: {
        final j composer = (j) composerArg;
        final N0_2 flowState = (N0_2) payload;
        // This is the same test as kind 0, inverted: it draws unless the bits equal 2 and B() is
        // true.
        if ((((Number) changedArg).intValue() & 3) != 2 || !((androidx.compose.runtime.n_2) composer).B()) {
          coil3.network.g_2.k(((SplashState) flowState.getValue()).theme, composer, 0);
          return g_2.a;
        }
        ((androidx.compose.runtime.n_2) composer).R();
        return g_2.a;
      }
      case 2: {
        final j composer = (j) composerArg;
        if ((((Number) changedArg).intValue() & 3) != 2 || !((androidx.compose.runtime.n_2) composer).B()) {
          final friends.NotFriend friend = (friends.NotFriend) payload;
          final String displayName;
          // The nickname wins when it is non-empty; an empty nickname falls back to the plain
          // name.
          if (!friend.profile.nickname.isEmpty()) {
            displayName = friend.profile.nickname;
          } else {
            displayName = friend.profile.name;
          }
          final androidx.compose.ui.p_2 container =
              androidx.compose.ui.draw.e_2.b(
                  V_2.j(p_2.b, 96),
                  z.e_2.a);
          // The friend's isFavorite flag goes in as the last argument beside the chosen display
          // name.
          FavoriteScreenKt.CheckableLabel(0, composer, container, displayName,
              friend.isFavorite);
          return g_2.a;
        }
        ((androidx.compose.runtime.n_2) composer).R();
        return g_2.a;
      }
      // Every kind other than 0, 1 or 2, including negative values, lands here and expects a
      // FavoriteState payload.
      default: {
        final j composer = (j) composerArg;
        if ((((Number) changedArg).intValue() & 3) != 2 || !((androidx.compose.runtime.n_2) composer).B()) {
          final String label =
              coil3.network.g_2.L(
                  2131952221,
                  composer);
          final long color;
          // An edited state takes the primary text colour, otherwise the secondary one. Each
          // branch brackets its read between X with its own key and p(false), so keep those calls
          // paired when changing a branch.
          if (((FavoriteState) payload).isEdited) {
            ((androidx.compose.runtime.n_2) composer).X(165547544);
            color = ((colors.AppColors) ((androidx.compose.runtime.n_2) composer)
                .k(EditBirthdayAction.LocalAppColors))
                .textColorPrimary();
            ((androidx.compose.runtime.n_2) composer).p(false);
          } else {
            ((androidx.compose.runtime.n_2) composer).X(165549130);
            color = ((colors.AppColors) ((androidx.compose.runtime.n_2) composer)
                .k(EditBirthdayAction.LocalAppColors))
                .textColorSecondary();
            ((androidx.compose.runtime.n_2) composer).p(false);
          }
          // The text style comes from the same composer lookup k as the colour, using the
          // body3_Normal entry.
          final androidx.compose.ui.text.Q_2 properties = ((AppTypography) ((androidx.compose.runtime.n_2) composer)
              .k(EditBirthdayAction.LocalAppTypography))
              .body3_Normal;
          final androidx.compose.ui.p_2 modifier =
              V_2.p(p_2.b, null, 3);
          final long textColor = color;
          final androidx.compose.ui.text.Q_2 style = properties;
          final androidx.compose.ui.p_2 textModifier = modifier;
          // Only the label, modifier, colour, the j(3) value and the style are filled in; the
          // other slots are zero or null, with 48, 0 and 65016 passed as trailing integers.
          p0_2.b(
              label,
              textModifier,
              textColor,
              0L,
              null,
              null,
              null,
              0L,
              null,
              new androidx.compose.ui.text.style.j(3),
              0L,
              0, false, 0, 0,
              null,
              style,
              composer,
              48,
              0, 65016);
          return g_2.a;
        }
        ((androidx.compose.runtime.n_2) composer).R();
        return g_2.a;
      }
    }
  }
}
