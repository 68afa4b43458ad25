package com.mimeza.fromm.feature.wxstore.screen.goodsdetail;

import androidx.compose.runtime.internal.a_2;

public abstract class GoodsDetailComposables {
  /**
   * Each wrapper pairs one shared singleton lambda with its own fixed integer key and false.
   */
  public static final a_2 backButtonContent = new a_2(BackButtonContent.INSTANCE, 1033498064, false);
  
  public static final a_2 subscribeEmptyContent;
  
  public static final a_2 subscribeButtonContent;
  
  static {
    // Reading GoodsDetailItemContent here initializes that class before these fields are assigned.
    GoodsDetailItemContent goodsDetailItemContent = GoodsDetailItemContent.emptyContent;
    subscribeEmptyContent = new a_2(goodsDetailItemContent, 1995760949, false);
    goodsDetailItemContent = GoodsDetailItemContent.buttonContent;
    subscribeButtonContent = new a_2(goodsDetailItemContent, -2067537836, false);
  }
}
