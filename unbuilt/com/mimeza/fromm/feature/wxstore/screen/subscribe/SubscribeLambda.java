/*
 * Compose content for the subscribe screen in two states, chosen by which. A value of 0 is
 * emptyContent, which draws nothing, and 1 is buttonContent, which draws the subscribe icon. Both
 * shared instances are made in the static block. invoke casts its arguments to a Composer and a
 * Number of changed flags, then either draws or skips the group.
 */
package com.mimeza.fromm.feature.wxstore.screen.subscribe;

import androidx.compose.foundation.layout.V_2;
import androidx.compose.material3.x_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import palette.AppColors;
import com.mimeza.fromm.R;
import helpers.UiHelpers;
import app.typography.ThemeLocals;

public final class SubscribeLambda implements kotlin.jvm.functions.Function2 {
  public static final SubscribeLambda buttonContent;
  
  public static final SubscribeLambda emptyContent;
  
  /**
   * Branch selector. Any value other than 0 takes the button branch, including values passed to
   * the public constructor.
   */
  public final int which;
  
  static {
  	emptyContent=new SubscribeLambda(0);
  	buttonContent=new SubscribeLambda(1);
  }
  
  public SubscribeLambda(int paramInt) {
  	this.which=paramInt;
  }
  
  public final Object invoke(Object param1Object1, Object param1Object2) {
    switch(this.which) {
  default:
    Composer composer = (Composer) param1Object1;
    // Skip only when nothing changed and the composer allows skipping.
    if ((((Number)param1Object2).intValue() & 0x3) != 2 || !((ComposerImpl) composer).getSkipping()) {
    	// Draws the subscribe drawable with description "open mini program", passes 22 to V_2.j,
    	// and uses the theme icon tint.
    	x_2.a(UiHelpers.painterResource(R.drawable.ic_subscribe_button,0,composer),"open mini program",V_2.j(Modifier.Companion,22),((AppColors)((ComposerImpl) composer).consume(ThemeLocals.LocalColors)).getIconTint(),composer,432,0);
    } else {
      ((ComposerImpl) composer).skipToGroupEnd();
    } 
  	break;
  case 0:
    Composer emptyComposer = (Composer) param1Object1;
    // The empty branch draws nothing either way. With flags 2 and skipping on, it still calls
    // skipToGroupEnd so the group is closed as skipped. Otherwise it just returns.
    if ((((Number)param1Object2).intValue() & 0x3) == 2) {
    	ComposerImpl composerImpl = (ComposerImpl) emptyComposer;
      if (composerImpl.getSkipping()) {
        composerImpl.skipToGroupEnd();
      }
    } 
    break;
  }
  
    return kotlin.Unit.INSTANCE;
  }
}
