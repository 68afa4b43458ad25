/*
 * Action carrying a new enabled value; equality, hash and text form depend on that single boolean.
 */
package com.mimeza.fromm.feature.fan.settings.screen.global;

public final class OnClickToggle implements GlobalSettingAction {

   public final boolean enabled;

   public OnClickToggle(boolean enabled) {
      this.enabled = enabled;
   }

   public final boolean equals(Object object) {
      if (this == object) {
         return true;
      } else if (!(object instanceof OnClickToggle)) {
         return false;
      } else {
         OnClickToggle onClickToggle = (OnClickToggle) object;
         // OnClickToggle(true) equals any other OnClickToggle(true), so two toggles to the same
         // value cannot be told apart.
         return this.enabled == onClickToggle.enabled;
      }
   }

   public final int hashCode() {
      return Boolean.hashCode(this.enabled);
   }

   public final String toString() {
      return "OnClickToggle(enabled=" + this.enabled + ")";
   }
}
