/*
 * Singleton reducer whose LiveReducers transform is built from index 1. Instances compare equal by
 * type alone, share a constant hash code and print as the class name.
 */
package com.mimeza.fromm.feature.live.screen.access;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;
import com.mimeza.fromm.fan.wxpay.screen.confirm.ScreenStateReducer;

public final class BannedUser extends ScreenStateReducer
  {
    /**
     * Created when the class is initialised; any other instance built through the public
     * constructor still equals this one.
     */
    public static final BannedUser INSTANCE = new BannedUser(new com.mimeza.fromm.feature.live.screen.LiveReducers(1), 26);

    public BannedUser(MviTransform transform, int i) {
      super(transform, i);
    }

    @Override
    public final boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (!(object instanceof BannedUser)) {
        return false;
      }
      return true;
    }

    @Override
    public final int hashCode() {
      return 341048908;
    }

    @Override
    public final String toString() {
      return "BannedUser";
    }
  }
