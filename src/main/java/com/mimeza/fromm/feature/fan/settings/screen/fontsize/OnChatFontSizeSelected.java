/*
 * Action carrying one chosen FontSize; equality, hash and text form all depend on that single
 * field.
 */
package com.mimeza.fromm.feature.fan.settings.screen.fontsize;

import com.mimeza.fromm.core.model.apptheme.FontSize;

public final class OnChatFontSizeSelected implements FontSizeAction {

   /**
    * Compared by reference in equals. Because hashCode calls fontSize.hashCode(), a null fontSize
    * makes hashCode throw NullPointerException, while equals and toString still work.
    */
   public final FontSize fontSize;

   public OnChatFontSizeSelected(FontSize fontSize) {
      this.fontSize = fontSize;
   }

   public final boolean equals(Object object) {
      if (this == object) {
         return true;
      } else if (!(object instanceof OnChatFontSizeSelected)) {
         return false;
      } else {
         OnChatFontSizeSelected onChatFontSizeSelected = (OnChatFontSizeSelected) object;
         return this.fontSize == onChatFontSizeSelected.fontSize;
      }
   }

   public final int hashCode() {
      return this.fontSize.hashCode();
   }

   public final String toString() {
      return "OnChatFontSizeSelected(fontSize=" + this.fontSize + ")";
   }
}
