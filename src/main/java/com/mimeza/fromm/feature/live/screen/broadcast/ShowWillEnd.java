/*
 * Exposes one ShowWillEnd reducer that combines the LiveReducers transform built with 13 and id
 * 27.
 */
package com.mimeza.fromm.feature.live.screen.broadcast;

public final class ShowWillEnd extends com.mimeza.fromm.fan.wxpay.screen.confirm.ScreenStateReducer {
   public static final ShowWillEnd instance = new ShowWillEnd(new com.mimeza.fromm.feature.live.screen.LiveReducers(13), 27);

   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof ShowWillEnd)) {
         return false;
      } else {
         return true;
      }
   }

   public int hashCode() {
      return 1772369443;
   }

   public String toString() {
      return "ShowWillEnd";
   }

   /**
    * Both arguments pass straight to ScreenStateReducer, and nothing in this class reads them, so
    * equality and hash stay fixed per class.
    */
   public ShowWillEnd(com.mimeza.fromm.core.architecture.mvi.MviTransform reducer, int id) {
      super(reducer, id);
   }
}
