/*
 * Holds the arguments for ProfileComponents.EditFriendFields and replays that call as a Function2
 * of a composer and an integer, returning Unit. Fields are fixed at construction, so an instance
 * always renders the same inputs, and new values need a new instance.
 */
package com.mimeza.fromm.feature.fan.profile.component;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ProfileEditForm implements Function2 {
   public final boolean isEnabled;
   public final String title;
   public final String subtitle;
   public final String hint;
   public final int maxLength;
   /**
    * minLength and maxLength are passed through unchecked, so an inverted range such as min 10 and
    * max 5 reaches EditFriendFields as is.
    */
   public final int minLength;
   public final androidx.compose.ui.focus.m_2 focusRequester;
   public final androidx.compose.ui.s_2 modifier;
   public final Function0 onValueChange;
   public final Function0 onFocusChange;
   /**
    * Unlike the two Function0 callbacks, onDone has type xa.o_2 and is passed on without
    * conversion.
    */
   public final xa.o_2 onDone;

   public ProfileEditForm(boolean isEnabled, String title, String subtitle, String hint, int maxLength, int minLength, androidx.compose.ui.focus.m_2 focusRequester, androidx.compose.ui.s_2 modifier, Function0 onValueChange, Function0 onFocusChange, xa.o_2 onDone, int flags) {
      this.isEnabled = isEnabled;
      this.title = title;
      this.subtitle = subtitle;
      this.hint = hint;
      this.maxLength = maxLength;
      this.minLength = minLength;
      this.focusRequester = focusRequester;
      this.modifier = modifier;
      this.onValueChange = onValueChange;
      this.onFocusChange = onFocusChange;
      this.onDone = onDone;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      androidx.compose.runtime.j currentComposer = (androidx.compose.runtime.j)composer;
      ((Integer)changed).getClass();
      int updatedFlags = androidx.compose.runtime.b_2.E(1);
      // Positional arguments follow the field order, then the composer and the flag value; keep
      // both in step with EditFriendFields.
      ProfileComponents.EditFriendFields(
         this.isEnabled,
         this.title,
         this.subtitle,
         this.hint,
         this.maxLength,
         this.minLength,
         this.focusRequester,
         this.modifier,
         this.onValueChange,
         this.onFocusChange,
         this.onDone,
         currentComposer,
         updatedFlags
      );
      return Unit.INSTANCE;
   }
}
