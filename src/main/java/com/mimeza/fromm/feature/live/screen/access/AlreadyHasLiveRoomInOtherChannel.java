/*
 * Singleton reducer built on ScreenStateReducer with a LiveReducers transform created from index
 * 0. Equality depends only on type, so every instance equals every other and all share one
 * constant hash code, which keeps equals and hashCode consistent.
 */
package com.mimeza.fromm.feature.live.screen.access;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;
import com.mimeza.fromm.fan.wxpay.screen.confirm.ScreenStateReducer;

public final class AlreadyHasLiveRoomInOtherChannel extends ScreenStateReducer
  {
    /**
     * The value 26 is passed to the superclass unchanged.
     */
    public static final AlreadyHasLiveRoomInOtherChannel INSTANCE = new AlreadyHasLiveRoomInOtherChannel(new com.mimeza.fromm.feature.live.screen.LiveReducers(0), 26);

    public AlreadyHasLiveRoomInOtherChannel(MviTransform transform, int i) {
      super(transform, i);
    }

    @Override
    public final boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (!(object instanceof AlreadyHasLiveRoomInOtherChannel)) {
        return false;
      }
      return true;
    }

    @Override
    public final int hashCode() {
      return -510280412;
    }

    @Override
    public final String toString() {
      return "AlreadyHasLiveRoomInOtherChannel";
    }
  }
