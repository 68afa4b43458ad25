/*
 * Immutable value holding one flag, isChinaOptimizationOn. Equals, hashCode and toString all
 * derive from that flag alone, so two instances with the same flag are interchangeable.
 */
package com.mimeza.fromm.feature.fan.settings.screen.global;

import com.mimeza.fromm.core.architecture.mvi.MviIntent;

public final class GlobalSettingState implements MviIntent {

   public final boolean isChinaOptimizationOn;

   public GlobalSettingState(boolean isChinaOptimizationOn) {
      this.isChinaOptimizationOn = isChinaOptimizationOn;
   }

   public final boolean equals(Object object) {
      if (this == object) {
         return true;
      } else if (!(object instanceof GlobalSettingState)) {
         return false;
      } else {
         GlobalSettingState globalSettingState = (GlobalSettingState) object;
         return this.isChinaOptimizationOn == globalSettingState.isChinaOptimizationOn;
      }
   }

   public final int hashCode() {
      // Boolean.hashCode gives 1231 for true and 1237 for false, so this class has only two
      // possible hash values.
      return Boolean.hashCode(this.isChinaOptimizationOn);
   }

   public final String toString() {
      return "GlobalSettingState(isChinaOptimizationOn=" + this.isChinaOptimizationOn + ")";
   }
}
