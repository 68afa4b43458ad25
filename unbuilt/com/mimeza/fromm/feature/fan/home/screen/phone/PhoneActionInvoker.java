/*
 * No-argument callback that sends one fixed action to a HomePhoneViewModel on each invoke and then
 * returns Unit. The action is chosen by the kind given at construction.
 */
package com.mimeza.fromm.feature.fan.home.screen.phone;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PhoneActionInvoker implements Function0 {
   public final int kind;
   public final HomePhoneViewModel handler;

   public PhoneActionInvoker(HomePhoneViewModel handler, int kind) {
      this.kind = kind;
      this.handler = handler;
   }

   @Override
   public final Object invoke() {
      // Kinds 0 to 3 each pick their own action; any other value, such as -1 or 7, falls through
      // to ActivateAutoRenewalParam.
      switch (this.kind) {
         case 0:
            this.handler.dispatchAction(EditBirthdayAction.instance);
            break;
         case 1:
            this.handler.dispatchAction(AppComponent.instance);
            break;
         case 2:
            this.handler.dispatchAction(OnLaunch.instance);
            break;
         case 3:
            this.handler.dispatchAction(CallbackHolder.instance);
            break;
         default:
            this.handler.dispatchAction(ActivateAutoRenewalParam.instance);
      }

      return Unit.INSTANCE;
   }
}
