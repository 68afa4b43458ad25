/*
 * MainSettingEvent carrying an isPreviewed flag. Instances with the same flag are equal and share
 * a hash, and toString prints either GoToAlarm(isPreviewed=true) or GoToAlarm(isPreviewed=false).
 */
package com.mimeza.fromm.feature.fan.settings.screen.main;

public final class GoToAlarm implements MainSettingEvent {

   public final boolean isPreviewed;

   public GoToAlarm(boolean isPreviewed) {
      this.isPreviewed = isPreviewed;
   }

   public final boolean equals(Object object) {
      if (this == object) {
         return true;
      } else if (!(object instanceof GoToAlarm)) {
         return false;
      } else {
         GoToAlarm goToAlarm = (GoToAlarm) object;
         return this.isPreviewed == goToAlarm.isPreviewed;
      }
   }

   public final int hashCode() {
      return Boolean.hashCode(this.isPreviewed);
   }

   public final String toString() {
      return "GoToAlarm(isPreviewed=" + this.isPreviewed + ")";
   }
}
