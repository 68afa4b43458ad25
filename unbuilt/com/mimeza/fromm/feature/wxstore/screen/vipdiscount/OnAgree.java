/*
 * Vip discount action kept as one shared instance, built by passing new StateReducers(24) and 5 to
 * the StateReducerWrapper constructor.
 */
package com.mimeza.fromm.feature.wxstore.screen.vipdiscount;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;
import com.mimeza.fromm.feature.fan.profile.screen.others.launch.StateReducers;
import com.mimeza.fromm.feature.mediabox.screen.audioslider.StateReducerWrapper;

public final class OnAgree extends StateReducerWrapper {
  public static final OnAgree INSTANCE = new OnAgree(new StateReducers(24), 5);

  public OnAgree(MviTransform param1MviTransform, int param1Int) {
    super(param1MviTransform, param1Int);
  }

  /**
   * Equality checks only the type. An OnAgree built through the public constructor with another
   * transform or int still equals INSTANCE and shares its hash.
   */
  public boolean equals(Object paramObject) {
    if (this == paramObject)
      return true; 
    if (!(paramObject instanceof OnAgree))
      return false; 
    return true;
  }

  public int hashCode() {
    return -160661962;
  }

  public String toString() {
    return "OnAgree";
  }
}
