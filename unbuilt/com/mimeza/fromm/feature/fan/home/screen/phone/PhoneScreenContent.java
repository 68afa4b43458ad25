/*
 * Captures every argument for ComposeHelpers.PhoneInputContent so the call can be replayed later
 * as a Function2 of a composer and an integer. The constructor only stores values, and invoke
 * passes them back in the same order, adding the composer and a computed flag value, then returns
 * Unit.
 */
package com.mimeza.fromm.feature.fan.home.screen.phone;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.ui.support.ComposeHelpers;

public final class PhoneScreenContent implements Function2 {
   public final boolean isFocused;
   public final boolean isReadOnly;
   public final String hint;
   public final int maxLength;
   public final int keyboardType;
   public final String placeholder;
   public final androidx.compose.ui.focus.m_2 focusRequester;
   public final androidx.compose.ui.s_2 modifier;
   public final Function0 onValueChange;
   public final Function0 onFocusChange;
   public final Function0 onDone;
   public final Function0 onClear;
   public final xa.o_2 keyboardOptions;

   /**
    * Values are stored exactly as given with no checks, so nulls and any maxLength reach
    * PhoneInputContent unchanged.
    */
   public PhoneScreenContent(boolean isFocused, boolean isReadOnly, String hint, int maxLength, int keyboardType, String placeholder, androidx.compose.ui.focus.m_2 focusRequester, androidx.compose.ui.s_2 modifier, Function0 onValueChange, Function0 onFocusChange, Function0 onDone, Function0 onClear, xa.o_2 keyboardOptions, int flags) {
      this.isFocused = isFocused;
      this.isReadOnly = isReadOnly;
      this.hint = hint;
      this.maxLength = maxLength;
      this.keyboardType = keyboardType;
      this.placeholder = placeholder;
      this.focusRequester = focusRequester;
      this.modifier = modifier;
      this.onValueChange = onValueChange;
      this.onFocusChange = onFocusChange;
      this.onDone = onDone;
      this.onClear = onClear;
      this.keyboardOptions = keyboardOptions;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      androidx.compose.runtime.j currentComposer = (androidx.compose.runtime.j)composer;
      ((Integer)changed).getClass();
      // By this point changed is known to be a non-null Integer: the cast or the getClass call
      // above throws otherwise. The flag value passed on comes from b_2.E(1), not from changed.
      int updatedFlags = androidx.compose.runtime.b_2.E(1);
      // Arguments must follow PhoneInputContent's parameter order, with composer and flags last;
      // swapping two Function0 callbacks would still compile but wire up the wrong handlers.
      ComposeHelpers.PhoneInputContent(
         this.isFocused,
         this.isReadOnly,
         this.hint,
         this.maxLength,
         this.keyboardType,
         this.placeholder,
         this.focusRequester,
         this.modifier,
         this.onValueChange,
         this.onFocusChange,
         this.onDone,
         this.onClear,
         this.keyboardOptions,
         currentComposer,
         updatedFlags
      );
      return Unit.INSTANCE;
   }
}
