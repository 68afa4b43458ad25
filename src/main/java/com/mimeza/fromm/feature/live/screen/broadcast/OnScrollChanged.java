/*
 * A BroadcastIntent holding one canAutoScrollBottom flag, which alone decides equality, hash and
 * printed form.
 */
package com.mimeza.fromm.feature.live.screen.broadcast;

public final class OnScrollChanged implements BroadcastIntent {
   public final boolean canAutoScrollBottom;

   public OnScrollChanged(boolean canAutoScrollBottom) {
      this.canAutoScrollBottom = canAutoScrollBottom;
   }

   public final boolean equals(Object other) {
      if(this != other) {
         if(other instanceof OnScrollChanged) {
            OnScrollChanged that = (OnScrollChanged)other;
            if(this.canAutoScrollBottom == that.canAutoScrollBottom) {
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
      // Boolean.hashCode yields 1231 for true and 1237 for false, so only two hash values ever
      // occur and all intents with the same flag are equal.
      return Boolean.hashCode(this.canAutoScrollBottom);
   }

   public String toString() {
      return "OnScrollChanged(canAutoScrollBottom=" + this.canAutoScrollBottom + ")";
   }
}
