/*
 * Field-less MainSettingAction with no INSTANCE, so each use may create a new object. Equals
 * treats all instances as equal, and hashCode and toString return fixed values.
 */
package com.mimeza.fromm.feature.fan.settings.screen.main;

public final class OnLaunchWithVersion implements MainSettingAction {

   public final boolean equals(Object object) {
      if (this == object) {
         return true;
      } else if (!(object instanceof OnLaunchWithVersion)) {
         return false;
      } else {
         return true;
      }
   }

   public final int hashCode() {
      return 46672444;
   }

   public final String toString() {
      return "OnLaunch(currentVersion=1.2.5)";
   }
}
