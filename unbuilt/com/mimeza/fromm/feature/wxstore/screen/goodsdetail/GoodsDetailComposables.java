/*
 * Holds the goods detail screen's shared composable lambdas. One is the back button built from
 * BackButtonContent, and two are subscribe contents built from GoodsDetailItemContent's
 * emptyContent and buttonContent. Each is created once when the class loads, with tracked set to
 * false, so every caller shares the same instance.
 */
package com.mimeza.fromm.feature.wxstore.screen.goodsdetail;


public abstract class GoodsDetailComposables {
  public static final androidx.compose.runtime.internal.ComposableLambda backButtonContent = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1033498064, false, BackButtonContent.INSTANCE);
  
  public static final androidx.compose.runtime.internal.ComposableLambda subscribeEmptyContent;
  
  public static final androidx.compose.runtime.internal.ComposableLambda subscribeButtonContent;
  
  static {
    // The static block runs after backButtonContent's initializer, in source order, and assigns
    // each final field exactly once. The local variable is reused for both values.
    GoodsDetailItemContent goodsDetailItemContent = GoodsDetailItemContent.emptyContent;
    subscribeEmptyContent = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1995760949, false, goodsDetailItemContent);
    goodsDetailItemContent = GoodsDetailItemContent.buttonContent;
    subscribeButtonContent = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-2067537836, false, goodsDetailItemContent);
  }
}
