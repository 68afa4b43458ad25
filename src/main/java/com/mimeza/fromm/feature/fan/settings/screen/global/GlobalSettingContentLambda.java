/*
 * Two-argument function object that renders UiUtils.GlobalSettingsScreen. It passes the stored
 * view model, the enabled flag and the two callbacks, together with the composer given to invoke,
 * and then returns Unit.
 */
package com.mimeza.fromm.feature.fan.settings.screen.global;

import app.ui4.UiUtils;

public final class GlobalSettingContentLambda implements kotlin.jvm.functions.Function2 {

   public final GlobalSettingViewModel store;
   public final boolean enabled;
   public final kotlin.jvm.functions.Function1 first;
   public final kotlin.jvm.functions.Function1 second;

   /**
    * The final int argument is ignored.
    */
   public GlobalSettingContentLambda(GlobalSettingViewModel store, boolean enabled, kotlin.jvm.functions.Function1 first, kotlin.jvm.functions.Function1 second, int unused) {
      this.store = store;
      this.enabled = enabled;
      this.first = first;
      this.second = second;
   }

   public final Object invoke(Object composer, Object flags) {
      androidx.compose.runtime.Composer composerRef = (androidx.compose.runtime.Composer) composer;
      ((Integer) flags).getClass();
      // The flags argument is only cast to Integer, so a null or non-Integer value throws; the
      // changed value handed on is computed from the constant 1.
      int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
      UiUtils.GlobalSettingsScreen(store, enabled, this.first, second, composerRef, changed);
      return kotlin.Unit.INSTANCE;
   }
}
