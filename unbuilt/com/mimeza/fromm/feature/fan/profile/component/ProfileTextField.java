/*
 * Replays a ProfileComponents.AddArtiSheetContent call as a Function2 over a composer and an
 * integer, forwarding eleven stored values plus three trailing integers. Unlike its sibling
 * wrappers, it keeps its flags argument and passes two stored ints through b_2.E.
 */
package com.mimeza.fromm.feature.fan.profile.component;

import friends.NotFriend;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ProfileTextField implements Function2 {
   public final androidx.compose.ui.s_2 modifier;
   public final NotFriend state;
   public final boolean isEnabled;
   public final String label;
   public final String value;
   public final int minLines;
   public final int maxLines;
   public final androidx.compose.ui.focus.m_2 focusRequester;
   public final xa.o_2 onValueChange;
   public final Function0 onFocusChange;
   public final Function0 onDone;
   /**
    * In this class widthPx, heightPx and flags are used only for the three trailing integer
    * arguments of AddArtiSheetContent.
    */
   public final int widthPx;
   public final int heightPx;
   public final int flags;

   public ProfileTextField(androidx.compose.ui.s_2 modifier, NotFriend state, boolean isEnabled, String label, String value, int minLines, int maxLines, androidx.compose.ui.focus.m_2 focusRequester, xa.o_2 onValueChange, Function0 onFocusChange, Function0 onDone, int widthPx, int heightPx, int flags) {
      this.modifier = modifier;
      this.state = state;
      this.isEnabled = isEnabled;
      this.label = label;
      this.value = value;
      this.minLines = minLines;
      this.maxLines = maxLines;
      this.focusRequester = focusRequester;
      this.onValueChange = onValueChange;
      this.onFocusChange = onFocusChange;
      this.onDone = onDone;
      this.widthPx = widthPx;
      this.heightPx = heightPx;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      androidx.compose.runtime.j currentComposer = (androidx.compose.runtime.j)composer;
      ((Integer)changed).getClass();
      // The first value forces the low bit on before b_2.E: widthPx 6 becomes 7, widthPx 0 becomes
      // 1, and an odd value such as 5 stays 5.
      int updatedFlags = androidx.compose.runtime.b_2.E(this.widthPx | 1);
      // heightPx goes to b_2.E unchanged, and flags, which follows it, is passed raw without
      // b_2.E.
      int updatedFlags1 = androidx.compose.runtime.b_2.E(this.heightPx);
      ProfileComponents.AddArtiSheetContent(
         this.modifier,
         this.state,
         this.isEnabled,
         this.label,
         this.value,
         this.minLines,
         this.maxLines,
         this.focusRequester,
         this.onValueChange,
         this.onFocusChange,
         this.onDone,
         currentComposer,
         updatedFlags,
         updatedFlags1,
         this.flags
      );
      return Unit.INSTANCE;
   }
}
