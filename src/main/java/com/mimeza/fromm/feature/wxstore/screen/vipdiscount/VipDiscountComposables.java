/*
 * Holds the vip discount back button as a composable lambda, created once when the class loads
 * from VipBackButtonContent.INSTANCE.
 */
package com.mimeza.fromm.feature.wxstore.screen.vipdiscount;


public abstract class VipDiscountComposables {
  public static final androidx.compose.runtime.internal.ComposableLambda backButtonContent = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(593217031, false, VipBackButtonContent.INSTANCE);
}
