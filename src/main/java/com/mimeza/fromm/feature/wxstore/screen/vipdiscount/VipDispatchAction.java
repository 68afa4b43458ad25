package com.mimeza.fromm.feature.wxstore.screen.vipdiscount;

/**
 * One handler class serves several buttons, and variant picks the action sent to the view model.
 */
public final class VipDispatchAction implements kotlin.jvm.functions.Function0 {
  public final WxStoreVipDiscountViewModel dispatcher;
  
  public final int variant;
  
  public VipDispatchAction(WxStoreVipDiscountViewModel paramWxStoreVipDiscountViewModel, int paramInt) {
    this.variant = paramInt;
    this.dispatcher = paramWxStoreVipDiscountViewModel;
  }
  
  public final Object invoke() {
    // Variants 0 and 1 both send OnDismiss and 2, the agreement checkbox, sends OnToggleAgreement
    // (named OnRetry here, which this package holds under that name). Any other value, including
    // negatives, sends OnPurchase.
    switch (this.variant) {
      case 0:
        this.dispatcher.processAction(OnDismiss.INSTANCE);
        break;
      case 1:
        this.dispatcher.processAction(OnDismiss.INSTANCE);
        break;
      case 2:
        this.dispatcher.processAction(OnToggleAgreement.INSTANCE);
        break;
      default:
        this.dispatcher.processAction(OnPurchase.INSTANCE);
        break;
    }
    return kotlin.Unit.INSTANCE;
  }
}
