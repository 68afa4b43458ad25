/*
 * Carries the id of a deleted message as a BroadcastIntent, and equality compares the long ids
 * directly.
 */
package com.mimeza.fromm.feature.live.screen.broadcast;

public final class OnMessageDeleted implements BroadcastIntent {
   public final long messageId;

   public OnMessageDeleted(long messageId) {
      this.messageId = messageId;
   }

   public final boolean equals(Object other) {
      if(this != other) {
         if(other instanceof OnMessageDeleted) {
            OnMessageDeleted that = (OnMessageDeleted)other;
            if(this.messageId == that.messageId) {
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
      // Long.hashCode folds the high half into the low half, so ids 1 and 4294967296 both hash to
      // 1 yet stay unequal.
      return Long.hashCode(this.messageId);
   }

   public String toString() {
      return "OnMessageDeleted(messageId=" + this.messageId + ")";
   }
}
