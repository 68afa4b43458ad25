package com.mimeza.fromm.feature.wxstore.screen.subscribe;

import androidx.compose.runtime.internal.a_2;

public abstract class SubscribeComposables {
  /**
   * Wraps the two SubscribeLambda singletons, each with its own fixed integer key.
   */
  public static final a_2 buttonContent = new a_2(SubscribeLambda.buttonContent, -1053339727, false);
  
  public static final a_2 emptyContent;
  
  static {
    SubscribeLambda subscribeLambda = SubscribeLambda.emptyContent;
    emptyContent = new a_2(subscribeLambda, 819873810, false);
  }
}
