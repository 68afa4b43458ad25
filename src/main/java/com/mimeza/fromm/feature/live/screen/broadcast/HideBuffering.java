/*
 * Holds the shared HideBuffering reducer, built from the LiveReducers transform with 10 and id 27.
 */
package com.mimeza.fromm.feature.live.screen.broadcast;

public final class HideBuffering extends com.mimeza.fromm.fan.wxpay.screen.confirm.ScreenStateReducer {
   public static final HideBuffering instance = new HideBuffering(new com.mimeza.fromm.feature.live.screen.LiveReducers(10), 27);

   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof HideBuffering)) {
         return false;
      } else {
         return true;
      }
   }

   public int hashCode() {
      return 898981623;
   }

   public String toString() {
      return "HideBuffering";
   }

   /**
    * The reducer and id reach only ScreenStateReducer, and equals, hashCode and toString depend on
    * the class alone, so every instance compares as the same value.
    */
   public HideBuffering(com.mimeza.fromm.core.architecture.mvi.MviTransform reducer, int id) {
      super(reducer, id);
   }
}
