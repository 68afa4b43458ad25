/*
 * Wraps the hide-select-country transform from PhoneStateUpdatesKt in a ScreenStateReducer.
 * Equality, hash and text depend only on the type, never on the wrapped transform or the flags.
 */
package com.mimeza.fromm.feature.fan.home.screen.phone;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;
import com.mimeza.fromm.fan.wxpay.screen.confirm.ScreenStateReducer;

public final class HideSelectCountry extends ScreenStateReducer {
   /**
    * Shared instance built around hideSelectCountryTransform; any other instance still compares equal
    * to it.
    */
   public static final HideSelectCountry instance = new HideSelectCountry(PhoneStateUpdatesKt.getHideSelectCountryTransform(), 12);

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof HideSelectCountry) ? false : true;
      }
   }

   /**
    * The hash is constant because every instance is equal, and equal objects must share one hash.
    */
   @Override
   public final int hashCode() {
      return -39072925;
   }

   @Override
   public final String toString() {
      return "HideSelectCountry";
   }

   public HideSelectCountry(MviTransform reducer, int flags) {
      super(reducer, flags);
   }
}
