/*
 * Compose content that renders either the vip discount screen or the chat room panel, chosen by
 * mode. The two constructors fill the same fields with different kinds of value. The vip
 * constructor stores Strings in primaryValue and secondaryValue and a WxStoreVipDiscountViewModel
 * in state. The chat room constructor stores Function1 callbacks there and a FanChatRoomViewModel.
 * invoke casts these fields back according to mode, so the constructor used and the mode must
 * match.
 */
package com.mimeza.fromm.feature.wxstore.screen.vipdiscount;

import androidx.compose.runtime.Composer;
import com.mimeza.fromm.core.architecture.mvi.BaseViewModel;
import com.mimeza.fromm.feature.chat.screen.fan.chatroom.ChatRoomPanelComposables;
import com.mimeza.fromm.feature.chat.screen.fan.chatroom.FanChatRoomViewModel;

public final class VipDiscountPanel implements kotlin.jvm.functions.Function2 {
  public final boolean checked;
  
  /**
   * Holds either view model. invoke casts it to the type that mode implies.
   */
  public final BaseViewModel state;
  
  public final String subtitle;
  
  public final String title;
  
  public final kotlin.jvm.functions.Function1 onAgree;
  
  public final kotlin.jvm.functions.Function1 onToggle;
  
  /**
   * Holds a String for the vip screen or a Function1 for the chat room panel, depending on the
   * constructor. The same holds for secondaryValue.
   */
  public final Object primaryValue;
  
  public final Object secondaryValue;
  
  /**
   * Values 0 and 1 render the vip screen. Every other value renders the chat room panel.
   */
  public final int mode;
  
  /**
   * Chat room constructor. mode is fixed at 2, so invoke always takes the default branch. The
   * third and fourth callbacks land in primaryValue and secondaryValue.
   */
  public VipDiscountPanel(String paramString1, String paramString2, boolean paramBoolean, kotlin.jvm.functions.Function1 paramFunction1, kotlin.jvm.functions.Function1 paramFunction11, kotlin.jvm.functions.Function1 paramFunction12, kotlin.jvm.functions.Function1 paramFunction13, FanChatRoomViewModel paramFanChatRoomViewModel, int paramInt) {
    this.mode=2;
    this.title = paramString1;
    this.subtitle = paramString2;
    this.checked = paramBoolean;
    this.onAgree = paramFunction1;
    this.onToggle = paramFunction11;
    this.primaryValue = paramFunction12;
    this.secondaryValue = paramFunction13;
    this.state = paramFanChatRoomViewModel;
  }
  
  /**
   * VIP discount constructor. The last int becomes mode, and callers must pass 0 or 1. Any other
   * value sends invoke into the chat room branch, where casting these String fields to kotlin.jvm.functions.Function1 throws
   * ClassCastException.
   */
  public VipDiscountPanel(String paramString1, String paramString2, String paramString3, String paramString4, boolean paramBoolean, WxStoreVipDiscountViewModel paramWxStoreVipDiscountViewModel, kotlin.jvm.functions.Function1 paramFunction1, kotlin.jvm.functions.Function1 paramFunction11, int paramInt2,int paramInt) {
    this.mode = paramInt;
    this.title = paramString1;
    this.subtitle = paramString2;
    this.primaryValue = paramString3;
    this.secondaryValue = paramString4;
    this.checked = paramBoolean;
    this.state = paramWxStoreVipDiscountViewModel;
    this.onAgree = paramFunction1;
    this.onToggle = paramFunction11;
  }
  
  public final Object invoke(Object param1Object1, Object param1Object2) {
  	// Example: mode 2 from the chat room constructor goes to default. Mode 0 or 1 from the vip
  	// constructor goes to VipDiscountScreen, and those two cases run the same code.
  	switch(this.mode) {
  default:
   {
    kotlin.jvm.functions.Function1 primaryAction = (kotlin.jvm.functions.Function1)primaryValue;
    kotlin.jvm.functions.Function1 secondaryAction = (kotlin.jvm.functions.Function1)secondaryValue;
    FanChatRoomViewModel fanChatRoomViewModel = (FanChatRoomViewModel)state;
    Composer composer = (Composer)param1Object1;
    // In every branch, the unboxing needs the second argument to be a non-null Integer.
    int i = ((Integer)param1Object2).intValue();
    // Forces recomposition of the wrapped composable.
    i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
    // title, subtitle, checked and the first two callbacks pass straight through. The last two
    // callbacks come from the recast fields.
    ChatRoomPanelComposables.ChatRoomPanel(title, subtitle, checked, onAgree, onToggle, primaryAction, secondaryAction, fanChatRoomViewModel, composer, i);
    break;
  }
  case 0:
  {
    String primaryText = (String)primaryValue;
    String secondaryText = (String)secondaryValue;
    WxStoreVipDiscountViewModel wxStoreVipDiscountViewModel = (WxStoreVipDiscountViewModel)state;
    Composer composer = (Composer)param1Object1;
    int i = ((Integer)param1Object2).intValue();
    i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
    // The argument order differs from the constructor: the two text values come before checked,
    // and the view model comes before the two callbacks.
    VipDiscountScreenKt.VipDiscountScreen(title, subtitle, primaryText, secondaryText, checked, wxStoreVipDiscountViewModel, onAgree, onToggle, composer, i);
    break;
  }
  case 1:
  {
    String primaryText = (String)primaryValue;
    String secondaryText = (String)secondaryValue;
    WxStoreVipDiscountViewModel wxStoreVipDiscountViewModel = (WxStoreVipDiscountViewModel)state;
    Composer composer = (Composer)param1Object1;
    int i = ((Integer)param1Object2).intValue();
    i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
    VipDiscountScreenKt.VipDiscountScreen(title, subtitle, primaryText, secondaryText, checked, wxStoreVipDiscountViewModel, onAgree, onToggle, composer, i);
    break;
  }
  }
  
    return kotlin.Unit.INSTANCE;
  }
}
