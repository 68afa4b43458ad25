/*
 * Holds one shared ScreenStateReducer that delegates to the LiveReducers transform built with 3
 * and carries id 27, the same id every sibling reducer here uses.
 */
package com.mimeza.fromm.feature.live.screen.broadcast;

public final class ChangeCameraFacing extends com.mimeza.fromm.fan.wxpay.screen.confirm.ScreenStateReducer {
   public static final ChangeCameraFacing instance = new ChangeCameraFacing(new com.mimeza.fromm.feature.live.screen.LiveReducers(3), 27);

   /**
    * Any ChangeCameraFacing equals any other whatever its reducer or id, which keeps equals
    * consistent with the fixed hashCode.
    */
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof ChangeCameraFacing)) {
         return false;
      } else {
         return true;
      }
   }

   public int hashCode() {
      return 258861848;
   }

   public String toString() {
      return "ChangeCameraFacing";
   }

   public ChangeCameraFacing(com.mimeza.fromm.core.architecture.mvi.MviTransform reducer, int id) {
      super(reducer, id);
   }
}
