/*
 * A Function0 callback that picks one of sixteen ControlIntent singletons by its index and passes
 * it to dispatch on the held BroadcastViewModel, then returns Unit.instance. The index is fixed at
 * construction, so a given dispatcher sends the same intent on every call. Values 0 through 14
 * select the matching ControlIntent, and every other value goes to ControlIntent15.
 */
package com.mimeza.fromm.feature.live.screen.broadcast;

import functions.Function0;
import stdlib.Unit;

public final class IntentDispatcher implements Function0 {
   public final int index;
   public final BroadcastViewModel receiver;

   /**
    * The view model comes first and the index second, and nothing here checks the index range.
    */
   public IntentDispatcher(BroadcastViewModel state, int index) {
      this.index = index;
      this.receiver = state;
   }

   @Override // functions.Function0
   public final Object invoke() {
      // Each index sends its own intent to the view model.
      switch (index) {
         case 0:
            receiver.dispatch(ControlIntent0.instance);
            return Unit.instance;
         case 1:
            receiver.dispatch(ControlIntent1.instance);
            return Unit.instance;
         case 2:
            receiver.dispatch(ControlIntent2.instance);
            return Unit.instance;
         case 3:
            receiver.dispatch(ControlIntent3.instance);
            return Unit.instance;
         case 4:
            receiver.dispatch(ControlIntent4.instance);
            return Unit.instance;
         case 5:
            receiver.dispatch(ControlIntent5.instance);
            return Unit.instance;
         case 6:
            receiver.dispatch(ControlIntent6.instance);
            return Unit.instance;
         case 7:
            receiver.dispatch(ControlIntent7.instance);
            return Unit.instance;
         case 8:
            receiver.dispatch(ControlIntent8.instance);
            return Unit.instance;
         case 9:
            receiver.dispatch(ControlIntent9.instance);
            return Unit.instance;
         case 10:
            receiver.dispatch(ControlIntent10.instance);
            return Unit.instance;
         case 11:
            receiver.dispatch(ControlIntent11.instance);
            return Unit.instance;
         case 12:
            receiver.dispatch(ControlIntent12.instance);
            return Unit.instance;
         case 13:
            receiver.dispatch(ControlIntent13.instance);
            return Unit.instance;
         case 14:
            receiver.dispatch(ControlIntent14.instance);
            return Unit.instance;
         // For example, index 15, 99 or -1 all dispatch ControlIntent15, so an out-of-range index
         // still sends an intent instead of failing.
         default:
            receiver.dispatch(ControlIntent15.instance);
            return Unit.instance;
      }
   }
}
