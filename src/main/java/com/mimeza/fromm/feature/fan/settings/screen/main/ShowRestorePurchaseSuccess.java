/*
 * Stateless singleton marker held in INSTANCE. It implements MviMarker directly rather than
 * MainSettingEvent or MainSettingEffect, so code typed to those interfaces cannot accept it.
 * Equality holds for any instance of the class.
 */
package com.mimeza.fromm.feature.fan.settings.screen.main;

import com.mimeza.fromm.core.architecture.mvi.MviMarker;

public final class ShowRestorePurchaseSuccess implements MviMarker {

   public static final ShowRestorePurchaseSuccess INSTANCE = new ShowRestorePurchaseSuccess();

   public final boolean equals(Object object) {
      if (this == object) {
         return true;
      } else {
         return !(object instanceof ShowRestorePurchaseSuccess) ? false : true;
      }
   }

   public final int hashCode() {
      return 1090853743;
   }

   public final String toString() {
      return "ShowRestorePurchaseSuccess";
   }
}
