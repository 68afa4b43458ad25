/*
 * A fieldless ReconnectAction in which every Reconnect is equal, and its hash is
 * Long.hashCode(10000), which is 10000.
 */
package com.mimeza.fromm.feature.live.screen.broadcast;

public final class Reconnect implements ReconnectAction {
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof Reconnect)) {
         return false;
      } else {
         return true;
      }
   }

   public int hashCode() {
      return Long.hashCode(10000L);
   }

   /**
    * The delay shown is a fixed literal that no field stores.
    */
   public String toString() {
      return "Reconnect(delay=10000)";
   }
}
