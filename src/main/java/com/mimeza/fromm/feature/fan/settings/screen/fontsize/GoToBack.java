/*
 * Stateless singleton marker held in INSTANCE. Equality holds for any GoToBack instance, and
 * hashCode and toString return fixed values, so every instance behaves the same.
 */
package com.mimeza.fromm.feature.fan.settings.screen.fontsize;

import com.mimeza.fromm.core.architecture.mvi.MviMarker;

public final class GoToBack implements MviMarker {

   public static final GoToBack INSTANCE = new GoToBack();

   public final boolean equals(Object object) {
      if (this == object) {
         return true;
      } else {
         return !(object instanceof GoToBack) ? false : true;
      }
   }

   public final int hashCode() {
      return 1114617134;
   }

   public final String toString() {
      return "GoToBack";
   }
}
