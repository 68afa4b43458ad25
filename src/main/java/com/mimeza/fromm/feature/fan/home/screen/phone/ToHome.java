/*
 * Navigation effect for the phone screen that carries one isMarketingAgree flag and compares by
 * that flag's value.
 */
package com.mimeza.fromm.feature.fan.home.screen.phone;


public final class ToHome implements PhoneEffect.Navigation {
   public final boolean isMarketingAgree;

   public ToHome(boolean isMarketingAgree) {
      this.isMarketingAgree = isMarketingAgree;
   }

   /**
    * Equal only to another ToHome holding the same flag, so ToHome(true) never equals
    * ToHome(false).
    */
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ToHome)) {
         return false;
      } else {
         ToHome that = (ToHome)other;
         return this.isMarketingAgree == that.isMarketingAgree;
      }
   }

   @Override
   public final int hashCode() {
      return Boolean.hashCode(this.isMarketingAgree);
   }

   @Override
   public final String toString() {
      return "ToHome(isMarketingAgree=" + this.isMarketingAgree + ")";
   }
}
