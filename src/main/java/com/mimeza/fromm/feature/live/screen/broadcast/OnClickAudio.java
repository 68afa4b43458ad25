/*
 * A payload-free BroadcastIntent kept as one shared value, where any two OnClickAudio objects are
 * equal, share a constant hash and print as the class name.
 */
package com.mimeza.fromm.feature.live.screen.broadcast;

public final class OnClickAudio implements BroadcastIntent {
   public static final OnClickAudio instance = new OnClickAudio();

   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof OnClickAudio)) {
         return false;
      } else {
         return true;
      }
   }

   public int hashCode() {
      return -261888322;
   }

   public String toString() {
      return "OnClickAudio";
   }
}
