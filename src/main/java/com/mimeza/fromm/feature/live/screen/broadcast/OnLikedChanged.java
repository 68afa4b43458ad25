/*
 * Carries a like count as a BroadcastIntent, and two intents are equal exactly when their counts
 * match, with the hash being the count itself through Integer.hashCode.
 */
package com.mimeza.fromm.feature.live.screen.broadcast;

public final class OnLikedChanged implements BroadcastIntent {
   public final int count;

   /**
    * Stores any int unchecked, so OnLikedChanged(5) equals another OnLikedChanged(5) and hashes to
    * 5.
    */
   public OnLikedChanged(int count) {
      this.count = count;
   }

   public final boolean equals(Object other) {
      if(this != other) {
         if(other instanceof OnLikedChanged) {
            OnLikedChanged that = (OnLikedChanged)other;
            if(this.count == that.count) {
               return true;
            }

            return false;
         }

         return false;
      } else {
         return true;
      }
   }

   public int hashCode() {
      return Integer.hashCode(this.count);
   }

   public String toString() {
      return "OnLikedChanged(count=" + this.count + ")";
   }
}
