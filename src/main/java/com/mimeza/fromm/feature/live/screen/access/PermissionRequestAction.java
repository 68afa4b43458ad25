/*
 * Click handler that sends one fixed action to an AccessViewModel; the index chosen at
 * construction decides which action every invocation sends.
 */
package com.mimeza.fromm.feature.live.screen.access;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PermissionRequestAction implements Function0
  {
    public final int index;
    public final AccessViewModel presenter;

    public PermissionRequestAction(AccessViewModel presenter, int index) {
      this.index = index;
      this.presenter = presenter;
    }

    @Override
    public final Object invoke() {
      // Indexes 0 to 4 map to ShareAction, OpenGuideAction, CloseAction, ProfileAction and
      // ConnectAction; any other value, negatives included, sends BackAction, so index 7 sends
      // BackAction.
      switch (this.index) {
        case 0:
          this.presenter.sendAction(ShareAction.INSTANCE);
          break;

        case 1:
          this.presenter.sendAction(OpenGuideAction.INSTANCE);
          break;

        case 2:
          this.presenter.sendAction(CloseAction.INSTANCE);
          break;

        case 3:
          this.presenter.sendAction(ProfileAction.INSTANCE);
          break;

        case 4:
          this.presenter.sendAction(ConnectAction.INSTANCE);
          break;

        default:
          this.presenter.sendAction(BackAction.INSTANCE);
          break;
      }

      return Unit.INSTANCE;
    }

  }
