/*
 * Keeps one ConnectingBroadcast reducer built from the LiveReducers transform with 8 and id 27,
 * both passed to ScreenStateReducer.
 */
package com.mimeza.fromm.feature.live.screen.broadcast;

public final class ConnectingBroadcast extends com.mimeza.fromm.fan.wxpay.screen.confirm.ScreenStateReducer {
   public static final ConnectingBroadcast instance = new ConnectingBroadcast(new com.mimeza.fromm.feature.live.screen.LiveReducers(8), 27);

   /**
    * Returns true for any ConnectingBroadcast, even one built with a different reducer or id, in
    * step with the fixed hashCode.
    */
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof ConnectingBroadcast)) {
         return false;
      } else {
         return true;
      }
   }

   public int hashCode() {
      return -744662496;
   }

   public String toString() {
      return "ConnectingBroadcast";
   }

   public ConnectingBroadcast(com.mimeza.fromm.core.architecture.mvi.MviTransform reducer, int id) {
      super(reducer, id);
   }
}
