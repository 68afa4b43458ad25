/*
 * Stores one call's modifier, content, changed flags and defaults, so that invoking it later
 * re-runs a composable with those same values. The variant picks which one is re-run: the
 * phone-number sanitizer or the chat translate icon.
 */
package app.ui.compose;

import app.ui.helpers.PhoneNumberSanitizer;

import androidx.compose.runtime.j;
import androidx.compose.ui.s_2;

import com.mimeza.fromm.feature.chat.component.message.ChatMessageComposables;

import functions.Function0;
import functions.Function2;

import lang.Unit;

public final class WrappedComposable implements Function2 {
   // Selects which composable this lambda re-invokes.
   public final int variant;
   public final s_2 modifier;
   public final Function0 content;
   public final int changed;
   public final int defaults;

   public WrappedComposable(s_2 modifier, Function0 content, int changed, int defaults, int variant) {
      this.variant = variant;
      this.modifier = modifier;
      this.content = content;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object composer, Object changedArg) {
      switch(this.variant) {
      case 0:
         // Bit 0 is set on the stored changed flags before they go through E. The changed argument
         // given to invoke is not read, but the composer given to invoke is used.
         int changedFlags = androidx.compose.runtime.b_2.E(this.changed | 1);
         PhoneNumberSanitizer.sanitize(changedFlags, this.defaults, (j)composer, this.modifier, this.content);
         break;
      // Any variant other than 0 comes here, so unknown values fall back to the translate icon.
      default:
         int updatedFlags = androidx.compose.runtime.b_2.E(this.changed | 1);
         ChatMessageComposables.TranslateIcon(updatedFlags, this.defaults, (j)composer, this.modifier, this.content);
      }

      return Unit.INSTANCE;
   }
}
