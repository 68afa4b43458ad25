/*
 * Offers a single ClearInputMessage reducer that passes the LiveReducers transform built with 7
 * and id 27 up to ScreenStateReducer.
 */
package com.mimeza.fromm.feature.live.screen.broadcast;

public final class ClearInputMessage extends com.mimeza.fromm.fan.wxpay.screen.confirm.ScreenStateReducer {
   public static final ClearInputMessage instance = new ClearInputMessage(new com.mimeza.fromm.feature.live.screen.LiveReducers(7), 27);

   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof ClearInputMessage)) {
         return false;
      } else {
         return true;
      }
   }

   public int hashCode() {
      return 1434610369;
   }

   public String toString() {
      return "ClearInputMessage";
   }

   /**
    * The values passed here go only to the superclass, so two instances built with different
    * values still compare and hash equal.
    */
   public ClearInputMessage(com.mimeza.fromm.core.architecture.mvi.MviTransform reducer, int id) {
      super(reducer, id);
   }
}
