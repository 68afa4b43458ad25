/*
 * Vip discount action kept as one shared instance, built by passing new ActionDispatcher(24) and 5
 * to the StateReducerWrapper constructor. VipDispatchAction sends this INSTANCE for variant 2.
 */
package com.mimeza.fromm.feature.wxstore.screen.vipdiscount;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;
import com.mimeza.fromm.feature.fan.profile.screen.others.launch.ActionDispatcher;
import com.mimeza.fromm.feature.mediabox.screen.audioslider.StateReducerWrapper;

public final class OnToggleAgreement extends StateReducerWrapper {
  public static final OnToggleAgreement INSTANCE = new OnToggleAgreement(new ActionDispatcher(24), 5);

  public OnToggleAgreement(MviTransform param1MviTransform, int param1Int) {
    super(param1MviTransform, param1Int);
  }

  /**
   * Equality checks only the type, so any OnToggleAgreement equals INSTANCE and shares its
   * constant hash, whatever its constructor arguments were.
   */
  public boolean equals(Object paramObject) {
    if (this == paramObject)
      return true; 
    if (!(paramObject instanceof OnToggleAgreement))
      return false; 
    return true;
  }

  public int hashCode() {
    return -2039227360;
  }

  public String toString() {
    return "OnToggleAgreement";
  }
}
