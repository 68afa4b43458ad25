/*
 * Compose content for the goods detail back button. It draws the back drawable with content
 * description "back", passing 24 to V_2.j and using the theme's icon tint from LocalColors.
 * Compose calls invoke with the Composer and a Number of changed flags, and the body either draws
 * the icon or skips the whole group.
 */
package com.mimeza.fromm.feature.wxstore.screen.goodsdetail;

import androidx.compose.foundation.layout.V_2;
import androidx.compose.material3.x_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import palette.AppColors;
import com.mimeza.fromm.R;
import helpers.UiHelpers;
import app.typography.ThemeLocals;

public final class BackButtonContent implements kotlin.jvm.functions.Function2 {
  /**
   * Shared stateless instance. GoodsDetailComposables wraps it in backButtonContent.
   */
  public static final BackButtonContent INSTANCE = new BackButtonContent();

  BackButtonContent() {
  }

  @Override
  public Object invoke(Object param1Object1, Object param1Object2) {
    Composer composer = (Composer) param1Object1;
    // Example: for flags 6, 6 & 3 is 2, so the icon is skipped only while the composer is
    // skipping. For flags 5, 5 & 3 is 1, so the icon is always drawn.
    Number number = (Number)param1Object2;
    // Skip only when nothing changed and the composer allows skipping.
    if ((number.intValue() & 0x3) != 2 || !((ComposerImpl) composer).getSkipping()) {
      // The tint is read through consume on every draw, so it follows the current LocalColors
      // value.
      x_2.a(UiHelpers.painterResource(R.drawable.ic_goods_detail_back, 0, composer), "back", V_2.j(Modifier.Companion, 24), ((AppColors)((ComposerImpl) composer).consume(ThemeLocals.LocalColors)).getIconTint(), composer, 432, 0);
    } else {
      ((ComposerImpl) composer).skipToGroupEnd();
    } 
    return kotlin.Unit.INSTANCE;
  }
}
