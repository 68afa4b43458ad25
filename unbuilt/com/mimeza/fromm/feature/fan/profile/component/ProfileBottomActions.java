/*
 * Replays one of four bottom-row composables, chosen by mode, with a stored modifier and cancel
 * and confirm callbacks. Each target receives the same arguments in the same order: a flag value,
 * the composer, the modifier, onCancel, then onConfirm.
 */
package com.mimeza.fromm.feature.fan.profile.component;

import app.chat.ui3.ChatComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ProfileBottomActions implements Function2 {
   public final int mode;
   public final androidx.compose.ui.s_2 modifier;
   public final Function0 onCancel;
   public final Function0 onConfirm;

   /**
    * The two constructors take the same values in different orders so callers can use either one.
    * Both store identical fields and take mode last.
    */
   public ProfileBottomActions(androidx.compose.ui.s_2 modifier, Function0 onCancel, Function0 onConfirm, int flags, int mode) {
      this.mode = mode;
      this.modifier = modifier;
      this.onCancel = onCancel;
      this.onConfirm = onConfirm;
   }

   public ProfileBottomActions(Function0 onCancel, Function0 onConfirm, androidx.compose.ui.s_2 modifier, int flags, int mode) {
      this.mode = mode;
      this.onCancel = onCancel;
      this.onConfirm = onConfirm;
      this.modifier = modifier;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      int currentMode = this.mode;
      androidx.compose.runtime.j currentComposer = (androidx.compose.runtime.j)composer;
      ((Integer)changed).getClass();
      int updatedFlags = androidx.compose.runtime.b_2.E(1);
      // Mode 0 draws ProfileComponents.ActionRow and mode 1 draws ChatComposables.renderTopBar.
      // Mode 2 calls the c function of kotlin.collections.s_2, and any other value, including
      // negatives, calls its a function.
      switch (currentMode) {
         case 0:
            ProfileComponents.ActionRow(updatedFlags, currentComposer, this.modifier, this.onCancel, this.onConfirm);
            break;
         case 1:
            ChatComposables.renderTopBar(updatedFlags, currentComposer, this.modifier, this.onCancel, this.onConfirm);
            break;
         case 2:
            kotlin.collections.s_2.c(updatedFlags, currentComposer, this.modifier, this.onCancel, this.onConfirm);
            break;
         default:
            kotlin.collections.s_2.a(updatedFlags, currentComposer, this.modifier, this.onCancel, this.onConfirm);
      }

      return Unit.INSTANCE;
   }
}
