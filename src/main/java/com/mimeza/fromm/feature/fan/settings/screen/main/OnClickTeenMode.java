/*
 * Stateless singleton action held in INSTANCE. Any OnClickTeenMode equals any other, and hashCode
 * and toString return fixed values.
 */
package com.mimeza.fromm.feature.fan.settings.screen.main;

public final class OnClickTeenMode implements MainSettingAction {

   public static final OnClickTeenMode INSTANCE = new OnClickTeenMode();

   public final boolean equals(Object object) {
      if (this == object) {
         return true;
      } else {
         return !(object instanceof OnClickTeenMode) ? false : true;
      }
   }

   public final int hashCode() {
      return 661807808;
   }

   public final String toString() {
      return "OnClickTeenMode";
   }
}
