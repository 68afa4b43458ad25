/*
 * MainSettingEvent carrying a China-optimization flag as a plain boolean. Equality, hash and text
 * form depend only on that flag.
 */
package com.mimeza.fromm.feature.fan.settings.screen.main;

public final class GoToGlobalSetting implements MainSettingEvent {

   /**
    * Same boolean type as GlobalSettingState.isChinaOptimizationOn; nothing in this class converts
    * one into the other.
    */
   public final boolean isChinaOptimizationEnabled;

   public GoToGlobalSetting(boolean isChinaOptimizationEnabled) {
      this.isChinaOptimizationEnabled = isChinaOptimizationEnabled;
   }

   public final boolean equals(Object object) {
      if (this == object) {
         return true;
      } else if (!(object instanceof GoToGlobalSetting)) {
         return false;
      } else {
         GoToGlobalSetting goToGlobalSetting = (GoToGlobalSetting) object;
         return this.isChinaOptimizationEnabled == goToGlobalSetting.isChinaOptimizationEnabled;
      }
   }

   public final int hashCode() {
      return Boolean.hashCode(this.isChinaOptimizationEnabled);
   }

   public final String toString() {
      return "GoToGlobalSetting(isChinaOptimizationEnabled=" + this.isChinaOptimizationEnabled + ")";
   }
}
