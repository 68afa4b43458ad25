/*
 * Holds the profile data, a modifier, a loading flag, colors and eight callbacks fixed at
 * construction, and on each invoke passes them all, together with the composer, to
 * ProfileComponents.drawProfileHeader. Every field is final, so repeated invocations draw from the
 * same captured values.
 */
package com.mimeza.fromm.feature.fan.profile.component;

import theme.ColorPair;
import friends.ArtiSummary;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Keeps the fifteen arguments for drawProfileHeader until a composer is supplied.
 */
public final class ProfileFooterContent implements Function2 {
   public final ArtiSummary profile;
   public final String name;
   public final String email;
   public final String phone;
   public final androidx.compose.ui.s_2 modifier;
   public final boolean isLoading;
   public final ColorPair stats;
   public final Function0 onLogout;
   public final Function0 onEdit;
   public final Function0 onDelete;
   public final Function0 onHelp;
   public final Function0 onTerms;
   public final Function0 onPrivacy;
   public final Function0 onContact;
   public final Function0 onClose;

   /**
    * Each argument is stored unchanged in the field of the same name, with no null checks or
    * copies.
    */
   public ProfileFooterContent(ArtiSummary profile, String name, String email, String phone, androidx.compose.ui.s_2 modifier, boolean isLoading, ColorPair stats, Function0 onLogout, Function0 onEdit, Function0 onDelete, Function0 onHelp, Function0 onTerms, Function0 onPrivacy, Function0 onContact, Function0 onClose, int flags) {
      this.profile = profile;
      this.name = name;
      this.email = email;
      this.phone = phone;
      this.modifier = modifier;
      this.isLoading = isLoading;
      this.stats = stats;
      this.onLogout = onLogout;
      this.onEdit = onEdit;
      this.onDelete = onDelete;
      this.onHelp = onHelp;
      this.onTerms = onTerms;
      this.onPrivacy = onPrivacy;
      this.onContact = onContact;
      this.onClose = onClose;
   }

   /**
    * Both parameters arrive as Object because of the Function2 contract, so their types are
    * checked only by the casts below.
    */
   @Override
   public final Object invoke(Object composer, Object changed) {
      // A composer argument of any other type throws ClassCastException before anything is drawn.
      androidx.compose.runtime.j currentComposer = (androidx.compose.runtime.j)composer;
      ((Integer)changed).getClass();
      // The flags passed on are computed from the constant 1, not from the incoming changed value.
      int updatedFlags = androidx.compose.runtime.b_2.E(1);
      // Order matters: name, email and phone are all String and the eight callbacks are all
      // Function0, so a swap compiles silently.
      ProfileComponents.drawProfileHeader(
         this.profile,
         this.name,
         this.email,
         this.phone,
         this.modifier,
         this.isLoading,
         this.stats,
         this.onLogout,
         this.onEdit,
         this.onDelete,
         this.onHelp,
         this.onTerms,
         this.onPrivacy,
         this.onContact,
         this.onClose,
         currentComposer,
         updatedFlags
      );
      // Unit signals that the call exists only for its drawing side effects.
      return Unit.INSTANCE;
   }
}
