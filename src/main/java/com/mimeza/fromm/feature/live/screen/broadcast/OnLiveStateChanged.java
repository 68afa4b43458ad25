/*
 * Wraps a LiveState as a BroadcastIntent and compares and hashes by that one field.
 */
package com.mimeza.fromm.feature.live.screen.broadcast;

import com.mimeza.fromm.domain.live.models.LiveState;

public final class OnLiveStateChanged implements BroadcastIntent {
   public final LiveState liveState;

   public OnLiveStateChanged(LiveState liveState) {
      this.liveState = liveState;
   }

   public final boolean equals(Object other) {
      if(this != other) {
         if(other instanceof OnLiveStateChanged) {
            OnLiveStateChanged that = (OnLiveStateChanged)other;
            // Compares with ==, so two intents are equal only when they hold the very same
            // LiveState object, not merely equal ones.
            if(this.liveState == that.liveState) {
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
      // Calls hashCode on the field, so liveState must be non-null here.
      return this.liveState.hashCode();
   }

   public String toString() {
      return "OnLiveStateChanged(liveState=" + this.liveState + ")";
   }
}
