/*
 * A fieldless BroadcastIntent whose instances all compare equal, and it hashes to 10000 like
 * Reconnect, but the two never equal each other because equals checks the class.
 */
package com.mimeza.fromm.feature.live.screen.broadcast;

public final class StartReconnection implements BroadcastIntent {
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof StartReconnection)) {
         return false;
      } else {
         return true;
      }
   }

   public int hashCode() {
      return Long.hashCode(10000L);
   }

   public String toString() {
      return "StartReconnection(delay=10000)";
   }
}
