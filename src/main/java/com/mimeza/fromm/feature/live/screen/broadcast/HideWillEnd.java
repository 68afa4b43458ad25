/*
 * Defines the shared HideWillEnd reducer over the LiveReducers transform made with 11, using id
 * 27.
 */
package com.mimeza.fromm.feature.live.screen.broadcast;

public final class HideWillEnd extends com.mimeza.fromm.fan.wxpay.screen.confirm.ScreenStateReducer {
   public static final HideWillEnd instance = new HideWillEnd(new com.mimeza.fromm.feature.live.screen.LiveReducers(11), 27);

   /**
    * Any HideWillEnd matches whatever it was built with, which keeps equals in line with the fixed
    * hashCode and the plain class-name toString.
    */
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof HideWillEnd)) {
         return false;
      } else {
         return true;
      }
   }

   public int hashCode() {
      return 1263799358;
   }

   public String toString() {
      return "HideWillEnd";
   }

   public HideWillEnd(com.mimeza.fromm.core.architecture.mvi.MviTransform reducer, int id) {
      super(reducer, id);
   }
}
