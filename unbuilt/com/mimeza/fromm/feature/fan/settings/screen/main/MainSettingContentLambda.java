/*
 * Two-argument function object that stores a title, three booleans, a modifier and a click
 * callback. On invoke it hands all six, together with the composer argument and a computed flag,
 * to androidx.work.z_2.k, then returns ka.g_2.a.
 */
package com.mimeza.fromm.feature.fan.settings.screen.main;

public final class MainSettingContentLambda implements xa.n_2 {

   public final String title;
   public final boolean isEnabled;
   public final boolean isChecked;
   public final boolean isVisible;
   public final androidx.compose.ui.s_2 modifier;
   public final xa.k onClick;

   /**
    * The final int argument is ignored.
    */
   public MainSettingContentLambda(String title, boolean isEnabled, boolean isChecked, boolean isVisible, androidx.compose.ui.s_2 modifier, xa.k onClick, int unused) {
      this.title = title;
      this.isEnabled = isEnabled;
      this.isChecked = isChecked;
      this.isVisible = isVisible;
      this.modifier = modifier;
      this.onClick = onClick;
   }

   public final Object invoke(Object composer, Object flags) {
      androidx.compose.runtime.j composerRef = (androidx.compose.runtime.j) composer;
      ((Integer) flags).getClass();
      // The flags argument is only cast to Integer, so a null or non-Integer value throws before
      // this line; the value passed on is computed from the constant 1.
      int changed = androidx.compose.runtime.b_2.E(1);
      androidx.work.z_2.k(title, isEnabled, this.isChecked, isVisible, modifier, onClick, composerRef, changed);
      return ka.g_2.a;
   }
}
