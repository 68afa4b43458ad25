/*
 * Provides the shared UnExpectedEnded reducer, which pairs the LiveReducers transform built with
 * 15 with id 27.
 */
package com.mimeza.fromm.feature.live.screen.broadcast;

public final class UnExpectedEnded extends com.mimeza.fromm.fan.wxpay.screen.confirm.ScreenStateReducer {
   public static final UnExpectedEnded instance = new UnExpectedEnded(new com.mimeza.fromm.feature.live.screen.LiveReducers(15), 27);

   /**
    * Returns true for any UnExpectedEnded regardless of its reducer or id, matching the fixed
    * hashCode, and it never equals ExpectedlyEnded, which is a separate class.
    */
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof UnExpectedEnded)) {
         return false;
      } else {
         return true;
      }
   }

   public int hashCode() {
      return 598302080;
   }

   public String toString() {
      return "UnExpectedEnded";
   }

   public UnExpectedEnded(com.mimeza.fromm.core.architecture.mvi.MviTransform reducer, int id) {
      super(reducer, id);
   }
}
