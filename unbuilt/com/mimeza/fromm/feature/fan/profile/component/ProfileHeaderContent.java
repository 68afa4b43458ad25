/*
 * Replays a ProfileComponents.AnimatedScrim call as a Function2 over a composer and an integer.
 * The stored visibility state, click callback, modifier, background long and content are passed in
 * that order.
 */
package com.mimeza.fromm.feature.fan.profile.component;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ProfileHeaderContent implements Function2 {
   public final VisibilityState state;
   public final Function0 onClick;
   public final androidx.compose.ui.s_2 modifier;
   /**
    * The background is a raw long passed straight through; no conversion happens here.
    */
   public final long background;
   public final androidx.compose.runtime.internal.a_2 content;

   public ProfileHeaderContent(VisibilityState state, Function0 onClick, androidx.compose.ui.s_2 modifier, long background, androidx.compose.runtime.internal.a_2 content, int flags) {
      this.state = state;
      this.onClick = onClick;
      this.modifier = modifier;
      this.background = background;
      this.content = content;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      androidx.compose.runtime.j currentComposer = (androidx.compose.runtime.j)composer;
      ((Integer)changed).getClass();
      // This wrapper passes b_2.E(24577), not the b_2.E(1) that the sibling wrappers pass.
      int updatedFlags = androidx.compose.runtime.b_2.E(24577);
      ProfileComponents.AnimatedScrim(
         this.state, this.onClick, this.modifier, this.background, this.content, currentComposer, updatedFlags
      );
      return Unit.INSTANCE;
   }
}
