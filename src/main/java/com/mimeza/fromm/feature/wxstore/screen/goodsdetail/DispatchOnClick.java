/*
 * Zero-argument click callback that forwards one fixed action to the goods detail view model,
 * picked by the int given at construction, and returns Unit.
 */
package com.mimeza.fromm.feature.wxstore.screen.goodsdetail;

public final class DispatchOnClick implements kotlin.jvm.functions.Function0 {
  public final WxStoreGoodsDetailViewModel dispatcher;
  
  public final int which;
  
  public DispatchOnClick(WxStoreGoodsDetailViewModel paramWxStoreGoodsDetailViewModel, int paramInt) {
    this.which=paramInt;
  	this.dispatcher=paramWxStoreGoodsDetailViewModel;
  }
  
  public final Object invoke() {
  	// Only 0 sends OnRetry. Every other value, negatives included, falls to default and sends
  	// OnPurchase.
  	switch(this.which) {
  default:
    this.dispatcher.action(OnPurchase.INSTANCE);
  	break;
  case 0:
    this.dispatcher.action(OnRetry.INSTANCE);
  }
    return kotlin.Unit.INSTANCE;
  }
}
