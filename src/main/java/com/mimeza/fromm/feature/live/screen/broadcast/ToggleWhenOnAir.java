/*
 * A no-argument callback that flips the Boolean held in expanded, but only while the view type is
 * ON_AIR, buffering is off and hidden holds false, and it always returns Unit.INSTANCE.
 */
package com.mimeza.fromm.feature.live.screen.broadcast;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ToggleWhenOnAir implements Function0 {
   public final int index;
   public final androidx.compose.runtime.MutableState expanded;
   public final androidx.compose.runtime.MutableState hidden;
   public final BroadcastState viewModel;

   public ToggleWhenOnAir(BroadcastState state, androidx.compose.runtime.MutableState hidden, androidx.compose.runtime.MutableState expanded, int index) {
      this.index = index;
      this.viewModel = state;
      this.hidden = hidden;
      this.expanded = expanded;
   }

   @Override
   public final Object invoke() {
      // Case 0 and the default run the same check, so index never changes what a call does.
      switch (index) {
         case 0: {
            BroadcastState broadcastState = this.viewModel;
            // Both MutableStates must hold non-null Booleans, since their values are cast and
            // unboxed. For example, ON_AIR with buffering false, hidden false and expanded true
            // leads to expanded false, while with buffering true nothing changes.
            if (broadcastState.getViewType() == BroadcastState.ViewType.ON_AIR && !broadcastState.getBuffering() && !((Boolean)hidden.getValue()).booleanValue()) {
               expanded.setValue(!((Boolean)expanded.getValue()).booleanValue());
            }
            return Unit.INSTANCE;
         }
         default: {
            BroadcastState broadcastState = this.viewModel;
            if (broadcastState.getViewType() == BroadcastState.ViewType.ON_AIR && !broadcastState.getBuffering() && !((Boolean)hidden.getValue()).booleanValue()) {
               expanded.setValue(!((Boolean)expanded.getValue()).booleanValue());
            }
            return Unit.INSTANCE;
         }
      }
   }
}
