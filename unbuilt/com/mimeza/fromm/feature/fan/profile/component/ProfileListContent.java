/*
 * One Function2 class serves two composables: a friend actions row built from an ArtiSummary, or a
 * ticket list built from a PurchaseTicket and a List. Each constructor fixes mode and stores its
 * values in shared, loosely typed fields. invoke casts the fields back according to mode, forwards
 * them with the composer and a flag value, and returns Unit.
 */
package com.mimeza.fromm.feature.fan.profile.component;

import friends.ArtiSummary;
import java.util.List;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.model2.PurchaseTicket;
import app.ui3.SideSheetOffsets;

public final class ProfileListContent implements Function2 {
   /**
    * Set to 0 by the ArtiSummary constructor and 1 by the PurchaseTicket one. Because it is final
    * and set only by constructors, it always matches what item, items and state hold.
    */
   public final int mode;
   public final Object item;
   public final boolean isLoading;
   public final androidx.compose.ui.s_2 modifier;
   public final Function0 onItemClick;
   public final Function0 onAction;
   public final Object items;
   public final Function state;

   public ProfileListContent(ArtiSummary item, boolean isLoading, androidx.compose.ui.s_2 modifier, Function0 onItemClick, Function0 onAction, Function0 items, Function0 state, int flags) {
      this.mode = 0;
      this.item = item;
      this.isLoading = isLoading;
      this.modifier = modifier;
      this.onItemClick = onItemClick;
      this.onAction = onAction;
      this.items = items;
      this.state = state;
   }

   /**
    * state takes an xa.k; its assignment to the kotlin.Function field shows that xa.k is a
    * Function subtype.
    */
   public ProfileListContent(boolean isLoading, PurchaseTicket item, List items, androidx.compose.ui.s_2 modifier, Function0 onItemClick, Function0 onAction, xa.k state, int flags) {
      this.mode = 1;
      this.isLoading = isLoading;
      this.item = item;
      this.items = items;
      this.modifier = modifier;
      this.onItemClick = onItemClick;
      this.onAction = onAction;
      this.state = state;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // The casts below cannot fail for values stored by the matching constructor. A null item or
      // list still casts and is passed on as null.
      switch (this.mode) {
         case 0: {
            ArtiSummary summary = (ArtiSummary)this.item;
            Function0 secondaryAction = (Function0)this.items;
            Function0 stateAction = (Function0)this.state;
            androidx.compose.runtime.j currentComposer = (androidx.compose.runtime.j)composer;
            ((Integer)changed).getClass();
            int updatedFlags = androidx.compose.runtime.b_2.E(1);
            ProfileComponents.drawFriendActions(
               summary, this.isLoading, this.modifier, this.onItemClick, this.onAction, secondaryAction, stateAction, currentComposer, updatedFlags
            );
            break;
         }
         // Any mode other than 0 is treated as the ticket list; since only 0 and 1 are ever set,
         // this branch means mode 1.
         default: {
            PurchaseTicket ticket = (PurchaseTicket)this.item;
            List tickets = (List)this.items;
            xa.k onTicketSelected = (xa.k)this.state;
            androidx.compose.runtime.j currentComposer = (androidx.compose.runtime.j)composer;
            ((Integer)changed).getClass();
            int updatedFlags = androidx.compose.runtime.b_2.E(1);
            SideSheetOffsets.TicketListSection(
               this.isLoading, ticket, tickets, this.modifier, this.onItemClick, this.onAction, onTicketSelected, currentComposer, updatedFlags
            );
         }
      }

      return Unit.INSTANCE;
   }
}
