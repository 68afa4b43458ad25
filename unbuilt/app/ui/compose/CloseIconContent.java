/*
 * Compose lambda body that draws the close icon, tinted with the theme's icon colour. A check on
 * the changed flags can send it down another branch instead, and it returns Unit either way.
 */
package app.ui.compose;

import app.typography.ThemeLocals;

import app.ui.helpers.UiHelpers;

import androidx.compose.material3.x_2;
import androidx.compose.runtime.j;

import functions.Function2;

import lang.Unit;

import palette.AppColors;

public final class CloseIconContent implements Function2 {
   public static final CloseIconContent INSTANCE = new CloseIconContent();

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      j composer = (j)composerArg;
      androidx.compose.runtime.n_2 composerImpl;
      // If the low two bits of the changed flags equal 2 and B() on the composer returns true, R()
      // is called and nothing is drawn.
      if ((((Number)changedArg).intValue() & 3) == 2 && (composerImpl = (androidx.compose.runtime.n_2)composer).B()) {
         composerImpl.R();
      } else {
         // The tint is read from LocalColors while composing, so it follows whichever theme
         // colours are current.
         x_2.a(UiHelpers.painterResource(2131231154, 0, composer), "close", null, ((AppColors)((androidx.compose.runtime.n_2)composer).k(ThemeLocals.LocalColors)).iconTint(), composer, 48, 4);
      }

      return Unit.INSTANCE;
   }
}
