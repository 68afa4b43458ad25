/*
 * Click handler that passes one fixed value to an onSelect callback, chosen by the index given at
 * construction. The values include room target kinds, a dialog request, click objects from the
 * broadcast and playback screens, objects from the search, teen-mode and ticket screens, and a
 * manager action, so onSelect has to accept all of these types. Each invocation repeats the same
 * call and returns Unit.
 */
package com.mimeza.fromm.feature.live.component;

import com.mimeza.fromm.domain.live.models.RoomInfo;
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.ManagerAction;
import com.mimeza.fromm.feature.live.screen.broadcast.DialogRequest;
import com.mimeza.fromm.feature.live.screen.broadcast.OnClickAudio;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TargetSelectLambda implements Function0
  {
    /**
     * Fixed for the life of the object; indexes 0 to 28 each have a case, and every other value,
     * negatives included, goes to the default branch.
     */
    public final int index;
    /**
     * Declared as a raw Function1, so nothing here checks that the receiver accepts the type it is
     * passed.
     */
    public final Function1 onSelect;

    public TargetSelectLambda(Function1 onSelect, int index) {
      this.index = index;
      this.onSelect = onSelect;
    }

    @Override
    public final Object invoke() {
      // Indexes 0 to 2 pick the Membership, Message and Channel values of RoomInfo.Target; for
      // example, index 2 passes RoomInfo.Target.Channel.
      switch (this.index) {
        case 0:
          this.onSelect.invoke(RoomInfo.Target.Membership);
          break;

        case 1:
          this.onSelect.invoke(RoomInfo.Target.Message);
          break;

        case 2:
          this.onSelect.invoke(RoomInfo.Target.Channel);
          break;

        // Index 3 passes DialogRequest, and indexes 4 to 15 pass the broadcast screen's click
        // objects, from OnClickClose to OnClickPause.
        case 3:
          this.onSelect.invoke(DialogRequest.INSTANCE);
          break;

        case 4:
          this.onSelect.invoke(com.mimeza.fromm.feature.live.screen.broadcast.OnClickClose.INSTANCE);
          break;

        case 5:
          this.onSelect.invoke(com.mimeza.fromm.feature.live.screen.broadcast.OnClickSwitchCamera.INSTANCE);
          break;

        case 6:
          this.onSelect.invoke(com.mimeza.fromm.feature.live.screen.broadcast.OnClickMic.INSTANCE);
          break;

        case 7:
          this.onSelect.invoke(com.mimeza.fromm.feature.live.screen.broadcast.OnClickSettings.INSTANCE);
          break;

        case 8:
          this.onSelect.invoke(com.mimeza.fromm.feature.live.screen.broadcast.OnClickShare.INSTANCE);
          break;

        case 9:
          this.onSelect.invoke(com.mimeza.fromm.feature.live.screen.broadcast.OnClickFilter.INSTANCE);
          break;

        case 10:
          this.onSelect.invoke(OnClickAudio.INSTANCE);
          break;

        case 11:
          this.onSelect.invoke(com.mimeza.fromm.feature.live.screen.broadcast.OnClickBeauty.INSTANCE);
          break;

        case 12:
          this.onSelect.invoke(com.mimeza.fromm.feature.live.screen.broadcast.OnClickChat.INSTANCE);
          break;

        case 13:
          this.onSelect.invoke(com.mimeza.fromm.feature.live.screen.broadcast.OnClickNotice.INSTANCE);
          break;

        case 14:
          this.onSelect.invoke(com.mimeza.fromm.feature.live.screen.broadcast.OnClickMembers.INSTANCE);
          break;

        case 15:
          this.onSelect.invoke(com.mimeza.fromm.feature.live.screen.broadcast.OnClickPause.INSTANCE);
          break;

        // Indexes 16 to 22 move on to the playback screen's click objects, from OnClickPlay to
        // OnClickSpeed.
        case 16:
          this.onSelect.invoke(com.mimeza.fromm.feature.live.screen.playback.OnClickPlay.INSTANCE);
          break;

        case 17:
          this.onSelect.invoke(com.mimeza.fromm.feature.live.screen.playback.OnClickRewind.INSTANCE);
          break;

        case 18:
          this.onSelect.invoke(com.mimeza.fromm.feature.live.screen.playback.OnClickForward.INSTANCE);
          break;

        case 19:
          this.onSelect.invoke(com.mimeza.fromm.feature.live.screen.playback.OnClickReplay.INSTANCE);
          break;

        case 20:
          this.onSelect.invoke(com.mimeza.fromm.feature.live.screen.playback.OnClickBack.INSTANCE);
          break;

        case 21:
          this.onSelect.invoke(com.mimeza.fromm.feature.live.screen.playback.OnClickMore.INSTANCE);
          break;

        case 22:
          this.onSelect.invoke(com.mimeza.fromm.feature.live.screen.playback.OnClickSpeed.INSTANCE);
          break;

        // Index 23 passes null, so onSelect must handle a null argument.
        case 23:
          this.onSelect.invoke(null);
          break;

        // Indexes 24 to 26 pass objects from the search, teen-mode and ticket screens.
        case 24:
          this.onSelect.invoke(com.mimeza.fromm.feature.searcharti.screen.OnClickSearch.INSTANCE);
          break;

        case 25:
          this.onSelect.invoke(com.mimeza.fromm.feature.teenmode.screen.main.OnClickDisable.INSTANCE);
          break;

        case 26:
          this.onSelect.invoke(com.mimeza.fromm.feature.ticket.screen.main.OnClickPurchase.INSTANCE);
          break;

        // Index 27, index 28 and any unlisted index all pass ManagerAction, so an index of 40 or
        // -1 gives the same result as 27.
        case 27:
          this.onSelect.invoke(ManagerAction.INSTANCE);
          break;

        case 28:
          this.onSelect.invoke(ManagerAction.INSTANCE);
          break;

        default:
          this.onSelect.invoke(ManagerAction.INSTANCE);
          break;
      }

      return Unit.INSTANCE;
    }


  }
