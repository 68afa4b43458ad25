package com.mimeza.fromm.feature.fan.settings.screen.fontsize;

import com.google.crypto.tink.shaded.protobuf.j0_2;
import com.mimeza.fromm.core.model.apptheme.FontSize;

/**
 * One class serves two composables. Kind decides how first and second are cast, so mismatched
 * arguments throw ClassCastException inside invoke.
 */
public final class FontSizeComposable implements xa.n_2 {

   // Selects which composable this lambda renders: 0 for the screen, anything else for the section.
   public final int kind;
   public final Object first;
   public final Object second;
   public final xa.k onClick;

   public FontSizeComposable(Object first, Object second, xa.k onClick, int unused, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.onClick = onClick;
   }

   /**
    * The incoming flags are only unboxed, so null throws. Both branches pass the same changed
    * value.
    */
   public final Object invoke(Object composer, Object flags) {
      switch (kind) {
         case 0 -> {
            String first = (String) this.first;
            ChatFontSizeViewModel second = (ChatFontSizeViewModel) this.second;
            androidx.compose.runtime.j composerRef = (androidx.compose.runtime.j) composer;
            ((Integer) flags).getClass();
            int changed = androidx.compose.runtime.b_2.E(1);
            j0_2.b(first, second, onClick, composerRef, changed);
         }
         // Any kind other than 0 lands here, with first a FontSize and second an s_2.
         default -> {
            FontSize first = (FontSize) this.first;
            androidx.compose.ui.s_2 second = (androidx.compose.ui.s_2) this.second;
            androidx.compose.runtime.j composerRef = (androidx.compose.runtime.j) composer;
            ((Integer) flags).getClass();
            int changed = androidx.compose.runtime.b_2.E(1);
            j0_2.a(first, second, onClick, composerRef, changed);
         }
      }
      return ka.g_2.a;
   }
}
