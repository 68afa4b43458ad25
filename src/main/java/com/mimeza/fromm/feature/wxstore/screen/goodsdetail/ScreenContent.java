/*
 * Two-argument Compose lambda that renders GoodsDetailRoute with a goods id, the view model and
 * two callbacks, all captured at construction. Compose calls invoke with the Composer and an
 * Integer of changed flags. The captured values go through unchanged on each call.
 */
package com.mimeza.fromm.feature.wxstore.screen.goodsdetail;

import androidx.compose.runtime.Composer;
import androidx.work.GoodsDetailComposables;

public final class ScreenContent implements kotlin.jvm.functions.Function2 {
  public final String goodsId;
  
  public final WxStoreGoodsDetailViewModel dispatcher;
  
  public final kotlin.jvm.functions.Function1 onBack;
  
  public final kotlin.jvm.functions.Function1 onRetry;
  
  public ScreenContent(String paramString, WxStoreGoodsDetailViewModel paramWxStoreGoodsDetailViewModel, kotlin.jvm.functions.Function1 paramFunction1, kotlin.jvm.functions.Function1 paramFunction11, int paramInt) {
    this.goodsId = paramString;
    this.dispatcher = paramWxStoreGoodsDetailViewModel;
    this.onBack = paramFunction1;
    this.onRetry = paramFunction11;
  }
  
  public final Object invoke(Object param1Object1, Object param1Object2) {
    // The cast and the unboxing need the second argument to be a non-null Integer, or they throw
    // before the route is rendered.
    int i = ((Integer)param1Object2).intValue();
    // Forces recomposition of the wrapped composable.
    i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
    GoodsDetailComposables.GoodsDetailRoute(this.goodsId, this.dispatcher, this.onBack, this.onRetry, (Composer)param1Object1, i);
    return kotlin.Unit.INSTANCE;
  }
}
