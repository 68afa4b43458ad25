/*
 * Exposes the subscribe screen's empty content and button content as static Compose wrappers,
 * built once when this class initializes.
 */
package com.mimeza.fromm.feature.wxstore.screen.subscribe;


public abstract class SubscribeComposables {
  /**
   * Wraps the two SubscribeLambda singletons, each with its own fixed integer key.
   */
  public static final androidx.compose.runtime.internal.ComposableLambda buttonContent = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1053339727, false, SubscribeLambda.buttonContent);
  
  public static final androidx.compose.runtime.internal.ComposableLambda emptyContent;
  
  static {
    // Reading SubscribeLambda.emptyContent initializes that class first, so the singleton already
    // exists before it is wrapped.
    SubscribeLambda subscribeLambda = SubscribeLambda.emptyContent;
    emptyContent = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(819873810, false, subscribeLambda);
  }
}
