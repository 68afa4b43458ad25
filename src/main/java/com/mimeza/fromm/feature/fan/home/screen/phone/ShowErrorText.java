/*
 * Wraps the show-error-text transform from PhoneStateUpdatesKt in a ScreenStateReducer whose
 * identity is its type alone. equals accepts any ShowErrorText, hashCode is constant and toString
 * returns the bare name.
 */
package com.mimeza.fromm.feature.fan.home.screen.phone;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;
import com.mimeza.fromm.fan.wxpay.screen.confirm.ScreenStateReducer;

public final class ShowErrorText extends ScreenStateReducer {
   /**
    * Shared instance built around showErrorTextTransform; the public constructor allows others, all
    * equal by type.
    */
   public static final ShowErrorText instance = new ShowErrorText(PhoneStateUpdatesKt.getShowErrorTextTransform(), 12);

   /**
    * The reducer and flags are ignored here, so two instances built with different transforms
    * still compare equal.
    */
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof ShowErrorText) ? false : true;
      }
   }

   @Override
   public final int hashCode() {
      return 204704995;
   }

   @Override
   public final String toString() {
      return "ShowErrorText";
   }

   public ShowErrorText(MviTransform reducer, int flags) {
      super(reducer, flags);
   }
}
