/*
 * Draws a close control as a Function2 over a composer and an integer: a 48 by 48 shaped
 * background, then a 24 by 24 icon loaded from the stored resource id, with one tint value used
 * for both. A bit test on the integer, combined with a composer check, can skip all drawing.
 */
package com.mimeza.fromm.feature.fan.profile.component;

import androidx.compose.foundation.layout.V_2;
import app.ui.helpers.UiHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import shapes.AppShapes;

public final class CloseButton implements Function2 {
   public final int iconRes;

   public CloseButton(int iconRes) {
      this.iconRes = iconRes;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      androidx.compose.runtime.j currentComposer = (androidx.compose.runtime.j)composer;
      androidx.compose.runtime.n_2 composerImpl;
      // Because of &&, the cast to n_2 and the call to B() happen only when the low two bits of
      // changed equal 2. For example, 6 (binary 110) passes the bit test and then depends on B(),
      // while 1 or 3 always draw.
      if ((((Number)changed).intValue() & 3) == 2 && (composerImpl = (androidx.compose.runtime.n_2)currentComposer).B()) {
         composerImpl.R();
      } else {
         // Translucent 48dp background behind the close icon
         float backgroundSize = 48;
         androidx.compose.ui.p_2 base = androidx.compose.ui.p_2.b;
         androidx.compose.ui.s_2 background = androidx.compose.ui.draw.e_2.b(V_2.k(base, backgroundSize, backgroundSize), AppShapes.iconBackgroundShape);
         long tint = androidx.compose.ui.graphics.q_2.d;
         androidx.compose.foundation.layout.l_2.a(
            androidx.compose.foundation.g_2.f(background, androidx.compose.ui.graphics.q_2.c(0.2F, tint), androidx.compose.ui.graphics.w_2.a),
            currentComposer,
            0
         );
         // The icon modifier starts again from base rather than from background, so the icon's
         // size is set independently of the 48 background.
         float iconSize = 24;
         androidx.compose.ui.s_2 iconModifier = V_2.k(base, iconSize, iconSize);
         androidx.compose.material3.x_2.a(
            UiHelpers.painterResource(this.iconRes, 0, currentComposer),
            "Close",
            iconModifier,
            tint,
            currentComposer,
            3504,
            0
         );
      }

      return Unit.INSTANCE;
   }
}
