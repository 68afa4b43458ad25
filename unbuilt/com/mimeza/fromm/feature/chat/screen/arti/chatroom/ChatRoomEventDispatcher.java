/*
 * No-argument callback that sends one fixed action, chosen by mode, to an ArtiChatRoomViewModel
 * through dispatch, then returns ka.g_2.a.
 */
package com.mimeza.fromm.feature.chat.screen.arti.chatroom;

public final class ChatRoomEventDispatcher implements xa.a_2 {

    public final int mode;

    /**
     * The view model that receives every dispatch. It is fixed at construction.
     */
    public final ArtiChatRoomViewModel state;

    public ChatRoomEventDispatcher(ArtiChatRoomViewModel state, int mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        // Modes 0 to 9 map to the cases below, and modes 1 and 2 send the same
        // UnknownErrorSnackBar.INSTANCE. Each action is a shared singleton, so repeated
        // invocations dispatch the identical object.
        switch(mode) {
            case 0:
                state.dispatch(CameraErrorSnackBar.INSTANCE);
                break;
            case 1:
                state.dispatch(UnknownErrorSnackBar.INSTANCE);
                break;
            case 2:
                state.dispatch(UnknownErrorSnackBar.INSTANCE);
                break;
            case 3:
                state.dispatch(ErrorSignals.INSTANCE);
                break;
            case 4:
                state.dispatch(OpenRoomInfoAction.INSTANCE);
                break;
            case 5:
                state.dispatch(StreamStartedSnackBar.INSTANCE);
                break;
            case 6:
                state.dispatch(ChatRoomEvent.INSTANCE);
                break;
            case 7:
                state.dispatch(ShowUpdateEffect.INSTANCE);
                break;
            case 8:
                state.dispatch(CancelledResult.INSTANCE);
                break;
            case 9:
                state.dispatch(OpenShareAction.INSTANCE);
                break;
            // Any mode outside 0 to 9, negatives included, sends MyProfileViewModel.INSTANCE.
            default:
                state.dispatch(MyProfileViewModel.INSTANCE);
                break;
        }

        return ka.g_2.a;
    }
}
