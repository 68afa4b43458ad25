/*
 * A member-free MVI marker that is not a BroadcastIntent and is kept as one shared value, and
 * every Finish equals any other and hashes to one constant.
 */
package com.mimeza.fromm.feature.live.screen.broadcast;

public final class Finish implements com.mimeza.fromm.core.architecture.mvi.MviMarker {
   public static final Finish instance = new Finish();

   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof Finish)) {
         return false;
      } else {
         return true;
      }
   }

   public int hashCode() {
      return -420532553;
   }

   public String toString() {
      return "Finish";
   }
}
