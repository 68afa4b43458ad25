/*
 * Action with one enabled flag that it compares, hashes and prints by alone. OnLaunch(true) equals
 * any other OnLaunch(true) but never an OnClickToggle, because of the instanceof check.
 */
package com.mimeza.fromm.feature.fan.settings.screen.global;

public final class OnLaunch implements GlobalSettingAction {

   public final boolean enabled;

   public OnLaunch(boolean enabled) {
      this.enabled = enabled;
   }

   public final boolean equals(Object object) {
      if (this == object) {
         return true;
      } else if (!(object instanceof OnLaunch)) {
         return false;
      } else {
         OnLaunch onLaunch = (OnLaunch) object;
         return this.enabled == onLaunch.enabled;
      }
   }

   public final int hashCode() {
      return Boolean.hashCode(this.enabled);
   }

   public final String toString() {
      return "OnLaunch(enabled=" + this.enabled + ")";
   }
}
