/*
 * Replays a ProfileComponents.showFriendSheet call as a Function2 over a composer and an integer
 * that returns Unit. It passes the stored b0_2 colors value, an ArtiSummary, a selection flag and
 * four callbacks.
 */
package com.mimeza.fromm.feature.fan.profile.component;

import androidx.compose.material3.b0_2;
import friends.ArtiSummary;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ProfileTabContent implements Function2 {
   public final int mode;
   public final b0_2 colors;
   public final ArtiSummary tabState;
   public final boolean isSelected;
   public final Function0 onTab1;
   public final Function0 onTab2;
   public final Function0 onTab3;
   public final Function0 onTab4;

   /**
    * All values are stored as given. The four callbacks keep their constructor order, onTab1 to
    * onTab4, and showFriendSheet receives them in that positional order.
    */
   public ProfileTabContent(b0_2 colors, ArtiSummary tabState, boolean isSelected, Function0 onTab1, Function0 onTab2, Function0 onTab3, Function0 onTab4, int flags, int mode) {
      this.mode = mode;
      this.colors = colors;
      this.tabState = tabState;
      this.isSelected = isSelected;
      this.onTab1 = onTab1;
      this.onTab2 = onTab2;
      this.onTab3 = onTab3;
      this.onTab4 = onTab4;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      switch (this.mode) {
         case 0: {
            androidx.compose.runtime.j currentComposer = (androidx.compose.runtime.j)composer;
            ((Integer)changed).getClass();
            // Before this line, changed has been checked as a non-null Integer by the cast and the
            // getClass call. The flag value passed on is b_2.E(1), independent of changed.
            int updatedFlags = androidx.compose.runtime.b_2.E(1);
            ProfileComponents.showFriendSheet(
               this.colors,
               this.tabState,
               this.isSelected,
               this.onTab1,
               this.onTab2,
               this.onTab3,
               this.onTab4,
               currentComposer,
               updatedFlags
            );
            break;
         }
         default: {
            androidx.compose.runtime.j currentComposer = (androidx.compose.runtime.j)composer;
            ((Integer)changed).getClass();
            // Same argument order as above: colors, tabState, isSelected, the four callbacks, then
            // the composer and the flag value.
            int updatedFlags = androidx.compose.runtime.b_2.E(1);
            ProfileComponents.showFriendSheet(
               this.colors,
               this.tabState,
               this.isSelected,
               this.onTab1,
               this.onTab2,
               this.onTab3,
               this.onTab4,
               currentComposer,
               updatedFlags
            );
         }
      }

      return Unit.INSTANCE;
   }
}
