/*
 * Provides one shared reducer that hands the LiveReducers transform built with 2, together with id
 * 27, to ScreenStateReducer.
 */
package com.mimeza.fromm.feature.live.screen.broadcast;

public final class ChangeAudioOption extends com.mimeza.fromm.fan.wxpay.screen.confirm.ScreenStateReducer {
   public static final ChangeAudioOption instance = new ChangeAudioOption(new com.mimeza.fromm.feature.live.screen.LiveReducers(2), 27);

   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof ChangeAudioOption)) {
         return false;
      } else {
         return true;
      }
   }

   public int hashCode() {
      return -1564450542;
   }

   public String toString() {
      return "ChangeAudioOption";
   }

   /**
    * Equality and the constant hashCode ignore both arguments, so an instance built here with
    * another reducer still equals instance.
    */
   public ChangeAudioOption(com.mimeza.fromm.core.architecture.mvi.MviTransform reducer, int id) {
      super(reducer, id);
   }
}
