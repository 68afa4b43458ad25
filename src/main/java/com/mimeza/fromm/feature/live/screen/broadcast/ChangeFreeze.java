/*
 * Wraps the LiveReducers transform made with 6 and id 27 in a ScreenStateReducer exposed as one
 * shared instance.
 */
package com.mimeza.fromm.feature.live.screen.broadcast;

public final class ChangeFreeze extends com.mimeza.fromm.fan.wxpay.screen.confirm.ScreenStateReducer {
   public static final ChangeFreeze instance = new ChangeFreeze(new com.mimeza.fromm.feature.live.screen.LiveReducers(6), 27);

   /**
    * Only the type decides equality, which matches the constant hashCode, and the reducer and id
    * take no part.
    */
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof ChangeFreeze)) {
         return false;
      } else {
         return true;
      }
   }

   public int hashCode() {
      return 660657424;
   }

   public String toString() {
      return "ChangeFreeze";
   }

   public ChangeFreeze(com.mimeza.fromm.core.architecture.mvi.MviTransform reducer, int id) {
      super(reducer, id);
   }
}
