package com.mimeza.fromm.feature.live.screen.broadcast;

import functions.Function0;
import stdlib.Unit;

/**
 * This callback flips the expanded flag. Index 0 and every other index run the same check and
 * toggle.
 */
public final class ToggleWhenOnAir implements Function0 {
   public final int index;
   public final androidx.compose.runtime.Z_2 expanded;
   public final androidx.compose.runtime.Z_2 hidden;
   public final BroadcastState viewModel;

   public ToggleWhenOnAir(BroadcastState state, androidx.compose.runtime.Z_2 hidden, androidx.compose.runtime.Z_2 expanded, int index) {
      this.index = index;
      this.viewModel = state;
      this.hidden = hidden;
      this.expanded = expanded;
   }

   @Override // functions.Function0
   public final Object invoke() {
      switch (index) {
         case 0: {
            BroadcastState broadcastState = this.viewModel;
            // The flag toggles only while on air, not buffering and not hidden. In any other state
            // expanded keeps its value.
            if (broadcastState.viewType == BroadcastState$ViewType.ON_AIR && !broadcastState.buffering && !((Boolean)hidden.getValue()).booleanValue()) {
               expanded.setValue(!((Boolean)expanded.getValue()).booleanValue());
            }
            return Unit.instance;
         }
         default: {
            BroadcastState broadcastState = this.viewModel;
            if (broadcastState.viewType == BroadcastState$ViewType.ON_AIR && !broadcastState.buffering && !((Boolean)hidden.getValue()).booleanValue()) {
               expanded.setValue(!((Boolean)expanded.getValue()).booleanValue());
            }
            return Unit.instance;
         }
      }
   }
}
