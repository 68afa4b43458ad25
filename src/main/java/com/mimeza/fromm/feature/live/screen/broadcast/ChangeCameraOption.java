/*
 * Supplies a singleton ScreenStateReducer backed by the LiveReducers transform made with 4 and id
 * 27, and the class alone decides equality.
 */
package com.mimeza.fromm.feature.live.screen.broadcast;

public final class ChangeCameraOption extends com.mimeza.fromm.fan.wxpay.screen.confirm.ScreenStateReducer {
   public static final ChangeCameraOption instance = new ChangeCameraOption(new com.mimeza.fromm.feature.live.screen.LiveReducers(4), 27);

   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof ChangeCameraOption)) {
         return false;
      } else {
         return true;
      }
   }

   public int hashCode() {
      return 530883507;
   }

   public String toString() {
      return "ChangeCameraOption";
   }

   /**
    * Arguments go straight to ScreenStateReducer, and none of equals, hashCode or toString reads
    * them, so they compare and print only the class.
    */
   public ChangeCameraOption(com.mimeza.fromm.core.architecture.mvi.MviTransform reducer, int id) {
      super(reducer, id);
   }
}
