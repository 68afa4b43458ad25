/*
 * No-argument callback that forwards one of three fixed actions to a GlobalSettingViewModel and
 * returns Unit.
 */
package com.mimeza.fromm.feature.fan.settings.screen.global;

public final class GlobalSettingClickListener implements kotlin.jvm.functions.Function0 {

   // Selects which action is sent to the view model when invoked.
   public final int kind;
   public final GlobalSettingViewModel store;

   public GlobalSettingClickListener(GlobalSettingViewModel store, int kind) {
      this.kind = kind;
      this.store = store;
   }

   public final Object invoke() {
      // Kind 0 sends OnClickBack and 1 sends OnClickDone; any other value, including a negative
      // one, sends OnClickReset.
      switch (kind) {
         case 0 -> store.action(OnClickBack.INSTANCE);
         case 1 -> store.action(OnClickDone.INSTANCE);
         default -> store.action(OnClickReset.INSTANCE);
      }
      return kotlin.Unit.INSTANCE;
   }
}
