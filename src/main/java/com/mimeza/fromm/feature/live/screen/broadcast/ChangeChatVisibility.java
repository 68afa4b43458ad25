/*
 * Exposes one ChangeChatVisibility reducer that wraps the LiveReducers transform built with 5 and
 * the shared id 27.
 */
package com.mimeza.fromm.feature.live.screen.broadcast;

public final class ChangeChatVisibility extends com.mimeza.fromm.fan.wxpay.screen.confirm.ScreenStateReducer {
   /**
    * Any instance compares equal to this singleton and hashes to the same constant, whatever
    * reducer or id it was given.
    */
   public static final ChangeChatVisibility instance = new ChangeChatVisibility(new com.mimeza.fromm.feature.live.screen.LiveReducers(5), 27);

   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof ChangeChatVisibility)) {
         return false;
      } else {
         return true;
      }
   }

   public int hashCode() {
      return -1603037693;
   }

   public String toString() {
      return "ChangeChatVisibility";
   }

   public ChangeChatVisibility(com.mimeza.fromm.core.architecture.mvi.MviTransform reducer, int id) {
      super(reducer, id);
   }
}
