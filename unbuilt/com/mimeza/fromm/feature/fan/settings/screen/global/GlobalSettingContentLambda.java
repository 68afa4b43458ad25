package com.mimeza.fromm.feature.fan.settings.screen.global;

import app.ui4.UiUtils;

/**
 * Composable content that forwards its captured values to GlobalSettingsScreen in constructor
 * order. Swapping first and second still compiles but swaps the two callbacks.
 */
public final class GlobalSettingContentLambda implements xa.n_2 {

   public final GlobalSettingViewModel store;
   public final boolean enabled;
   public final xa.k first;
   public final xa.k second;

   public GlobalSettingContentLambda(GlobalSettingViewModel store, boolean enabled, xa.k first, xa.k second, int unused) {
      this.store = store;
      this.enabled = enabled;
      this.first = first;
      this.second = second;
   }

   /**
    * Flags are only unboxed, so null throws. Their value is not forwarded.
    */
   public final Object invoke(Object composer, Object flags) {
      androidx.compose.runtime.j composerRef = (androidx.compose.runtime.j) composer;
      ((Integer) flags).getClass();
      int changed = androidx.compose.runtime.b_2.E(1);
      UiUtils.GlobalSettingsScreen(store, enabled, this.first, second, composerRef, changed);
      return ka.g_2.a;
   }
}
