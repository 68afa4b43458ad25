/*
 * Holds the shared ShowBuffering reducer over the LiveReducers transform made with 12 and id 27.
 */
package com.mimeza.fromm.feature.live.screen.broadcast;

public final class ShowBuffering extends com.mimeza.fromm.fan.wxpay.screen.confirm.ScreenStateReducer {
   public static final ShowBuffering instance = new ShowBuffering(new com.mimeza.fromm.feature.live.screen.LiveReducers(12), 27);

   /**
    * Accepts any ShowBuffering whatever its reducer or id, which keeps it consistent with the
    * constant hashCode.
    */
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof ShowBuffering)) {
         return false;
      } else {
         return true;
      }
   }

   public int hashCode() {
      return 8561564;
   }

   public String toString() {
      return "ShowBuffering";
   }

   public ShowBuffering(com.mimeza.fromm.core.architecture.mvi.MviTransform reducer, int id) {
      super(reducer, id);
   }
}
