/*
 * Replays one of three composables, chosen by mode, that share one argument shape: a flag value,
 * the composer, the modifier, two callbacks and an enabled flag, in that order. Fields come from a
 * single constructor and never change.
 */
package com.mimeza.fromm.feature.fan.profile.component;

import com.mimeza.fromm.feature.inappweb.component.InAppWebComposables;
import com.mimeza.fromm.feature.live.component.LiveComponentsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ProfileSectionContent implements Function2 {
   public final int mode;
   public final androidx.compose.ui.s_2 modifier;
   public final boolean isEnabled;
   public final Function0 onPrimary;
   public final Function0 onSecondary;

   /**
    * mode is not range-checked, so 5 and -1 both reach the EndCancelButtons branch.
    */
   public ProfileSectionContent(androidx.compose.ui.s_2 modifier, boolean isEnabled, Function0 onPrimary, Function0 onSecondary, int flags, int mode) {
      this.mode = mode;
      this.modifier = modifier;
      this.isEnabled = isEnabled;
      this.onPrimary = onPrimary;
      this.onSecondary = onSecondary;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // Mode 0 calls ProfileComponents.ToggleActionRow with b_2.E(1), and mode 1 calls
      // InAppWebComposables.AttachmentPlaceholder with b_2.E(49). Any other value calls
      // LiveComponentsKt.EndCancelButtons with b_2.E(55), so each target gets its own constant.
      switch (this.mode) {
         case 0: {
            androidx.compose.runtime.j currentComposer = (androidx.compose.runtime.j)composer;
            ((Integer)changed).getClass();
            // onPrimary and onSecondary hold the same positions in all three calls, so each
            // callback lands in the same slot whichever target runs.
            ProfileComponents.ToggleActionRow(androidx.compose.runtime.b_2.E(1), currentComposer, this.modifier, this.onPrimary, this.onSecondary, this.isEnabled);
            break;
         }
         case 1: {
            androidx.compose.runtime.j currentComposer = (androidx.compose.runtime.j)composer;
            ((Integer)changed).getClass();
            InAppWebComposables.AttachmentPlaceholder(androidx.compose.runtime.b_2.E(49), currentComposer, this.modifier, this.onPrimary, this.onSecondary, this.isEnabled);
            break;
         }
         default: {
            androidx.compose.runtime.j currentComposer = (androidx.compose.runtime.j)composer;
            ((Integer)changed).getClass();
            LiveComponentsKt.EndCancelButtons(androidx.compose.runtime.b_2.E(55), currentComposer, this.modifier, this.onPrimary, this.onSecondary, this.isEnabled);
         }
      }

      return Unit.INSTANCE;
   }
}
