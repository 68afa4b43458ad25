/*
 * Keeps the shared ToBackground reducer, built from the LiveReducers transform with 14 and id 27.
 */
package com.mimeza.fromm.feature.live.screen.broadcast;

public final class ToBackground extends com.mimeza.fromm.fan.wxpay.screen.confirm.ScreenStateReducer {
   public static final ToBackground instance = new ToBackground(new com.mimeza.fromm.feature.live.screen.LiveReducers(14), 27);

   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof ToBackground)) {
         return false;
      } else {
         return true;
      }
   }

   public int hashCode() {
      return 1984217266;
   }

   public String toString() {
      return "ToBackground";
   }

   /**
    * The arguments feed only ScreenStateReducer, and equals, the constant hashCode and toString
    * look at the class alone.
    */
   public ToBackground(com.mimeza.fromm.core.architecture.mvi.MviTransform reducer, int id) {
      super(reducer, id);
   }
}
