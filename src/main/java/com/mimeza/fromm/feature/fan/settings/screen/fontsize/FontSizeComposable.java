/*
 * A two-argument function object that renders one of two font-size composables, chosen by kind.
 * The constructor stores two untyped values and a click callback. Invoke casts those values to
 * match kind and passes them, with the composer it receives, to the matching Utf8Processor call,
 * then returns Unit. A kind of 0 expects a String and a ChatFontSizeViewModel; any other kind
 * expects a FontSize and a Modifier. Values of the wrong type for the kind fail with
 * ClassCastException at invoke time, not at construction.
 */
package com.mimeza.fromm.feature.fan.settings.screen.fontsize;

import com.google.crypto.tink.shaded.protobuf.Utf8Processor;
import com.mimeza.fromm.core.model.apptheme.FontSize;

public final class FontSizeComposable implements kotlin.jvm.functions.Function2 {

   // Selects which composable this lambda renders: 0 for the screen, anything else for the section.
   public final int kind;
   public final Object first;
   public final Object second;
   public final kotlin.jvm.functions.Function1 onClick;

   /**
    * The fourth int argument is ignored; only kind decides which branch invoke takes.
    */
   public FontSizeComposable(Object first, Object second, kotlin.jvm.functions.Function1 onClick, int unused, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.onClick = onClick;
   }

   public final Object invoke(Object composer, Object flags) {
      switch (kind) {
         case 0 -> {
            String first = (String) this.first;
            ChatFontSizeViewModel second = (ChatFontSizeViewModel) this.second;
            androidx.compose.runtime.Composer composerRef = (androidx.compose.runtime.Composer) composer;
            ((Integer) flags).getClass();
            // The flags argument is only cast to Integer, so a null or non-Integer value throws;
            // the changed value passed on is computed from the constant 1.
            int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
            Utf8Processor.ChatFontSizeScreen(first, second, onClick, composerRef, changed);
         }
         // Any kind other than 0 lands here, with first a FontSize and second a Modifier.
         default -> {
            FontSize first = (FontSize) this.first;
            androidx.compose.ui.Modifier second = (androidx.compose.ui.Modifier) this.second;
            androidx.compose.runtime.Composer composerRef = (androidx.compose.runtime.Composer) composer;
            ((Integer) flags).getClass();
            int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
            Utf8Processor.ChatFontSizeContent(first, second, onClick, composerRef, changed);
         }
      }
      return kotlin.Unit.INSTANCE;
   }
}
