/*
 * Screen state reducer whose every instance equals every other, with a fixed hash and a fixed
 * name, so instances behave like one value.
 */
package com.mimeza.fromm.feature.fan.home.screen.phone;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;
import com.mimeza.fromm.fan.wxpay.screen.confirm.ScreenStateReducer;
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.StateReducer;

public final class ClearEditedPhone extends ScreenStateReducer {
   /**
    * Shared instance built with a new StateReducer(23) and 12; because any other ClearEditedPhone
    * compares equal to it, callers can reuse it instead of building new ones.
    */
   public static final ClearEditedPhone instance = new ClearEditedPhone(new StateReducer(23), 12);

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof ClearEditedPhone) ? false : true;
      }
   }

   @Override
   public final int hashCode() {
      return -2031920563;
   }

   @Override
   public final String toString() {
      return "ClearEditedPhone";
   }

   public ClearEditedPhone(MviTransform reducer, int flags) {
      super(reducer, flags);
   }
}
