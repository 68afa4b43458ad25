/*
 * Compose content for the vip discount back button. It draws the same back drawable as the goods
 * detail screen with description "back", passes 24 to V_2.j, and uses the theme's icon tint.
 * invoke either draws and returns early or skips the group. VipDiscountComposables wraps the
 * shared INSTANCE.
 */
package com.mimeza.fromm.feature.wxstore.screen.vipdiscount;

import androidx.compose.foundation.layout.V_2;
import androidx.compose.material3.x_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import palette.AppColors;
import com.mimeza.fromm.R;
import helpers.UiHelpers;
import app.typography.ThemeLocals;

public final class VipBackButtonContent implements kotlin.jvm.functions.Function2 {
  public static final VipBackButtonContent INSTANCE = new VipBackButtonContent();

  VipBackButtonContent() {
  }

  @Override
public Object invoke(Object composer,Object param1Object2){
    Composer internalComposer=(Composer)composer;
    // Example: flags 2 with skipping on reach skipToGroupEnd. Flags 0, 1 or 3, or skipping off,
    // draw the icon and return right away.
    Number number=(Number)param1Object2;
    // Skip only when nothing changed and the composer allows skipping.
    if (((number.intValue() & 3) != 2 || !((ComposerImpl)internalComposer).getSkipping())) {
      x_2.a(UiHelpers.painterResource(R.drawable.ic_goods_detail_back, 0, internalComposer), "back", V_2.j(Modifier.Companion, 24), ((AppColors)((ComposerImpl)internalComposer).consume(ThemeLocals.LocalColors)).getIconTint(), internalComposer, 432, 0);
      return kotlin.Unit.INSTANCE;
    } 
    ((ComposerImpl)internalComposer).skipToGroupEnd();
    return kotlin.Unit.INSTANCE;
    }
}
