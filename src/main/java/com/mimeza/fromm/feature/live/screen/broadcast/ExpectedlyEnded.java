/*
 * Publishes a shared ExpectedlyEnded reducer made of the LiveReducers transform built with 9 and
 * id 27.
 */
package com.mimeza.fromm.feature.live.screen.broadcast;

public final class ExpectedlyEnded extends com.mimeza.fromm.fan.wxpay.screen.confirm.ScreenStateReducer {
   public static final ExpectedlyEnded instance = new ExpectedlyEnded(new com.mimeza.fromm.feature.live.screen.LiveReducers(9), 27);

   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof ExpectedlyEnded)) {
         return false;
      } else {
         return true;
      }
   }

   /**
    * The hash is a constant, so all instances hash alike, and this agrees with equals, which
    * treats every ExpectedlyEnded as equal.
    */
   public int hashCode() {
      return -675845076;
   }

   public String toString() {
      return "ExpectedlyEnded";
   }

   public ExpectedlyEnded(com.mimeza.fromm.core.architecture.mvi.MviTransform reducer, int id) {
      super(reducer, id);
   }
}
