package com.mimeza.fromm.feature.wxstore.screen.vipdiscount;

import androidx.compose.runtime.internal.a_2;

public abstract class VipDiscountComposables {
  /**
   * Wraps the VIP back content singleton with its own fixed key, which differs from the goods
   * detail one.
   */
  public static final a_2 backButtonContent = new a_2(VipBackButtonContent.INSTANCE, 593217031, false);
}
