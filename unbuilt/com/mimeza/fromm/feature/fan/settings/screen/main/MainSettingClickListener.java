/*
 * No-argument callback that sends one of three fixed actions to SettingsMainViewModel.launchAction
 * and then returns ka.g_2.a.
 */
package com.mimeza.fromm.feature.fan.settings.screen.main;

public final class MainSettingClickListener implements xa.a_2 {

   // Selects which action is sent to the view model when invoked.
   public final int kind;
   public final SettingsMainViewModel store;

   public MainSettingClickListener(SettingsMainViewModel store, int kind) {
      this.kind = kind;
      this.store = store;
   }

   public final Object invoke() {
      // Kind 0 sends OnClickSubscription and 1 sends OnClickUserLevel; every other value,
      // including a negative one, sends OnClickAbout.
      switch (kind) {
         case 0 -> store.launchAction(OnClickSubscription.INSTANCE);
         case 1 -> store.launchAction(OnClickUserLevel.INSTANCE);
         default -> store.launchAction(OnClickAbout.INSTANCE);
      }
      return ka.g_2.a;
   }
}
