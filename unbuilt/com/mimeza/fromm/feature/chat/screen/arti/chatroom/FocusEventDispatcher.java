/*
 * No-argument callback that, in every mode, first calls androidx.compose.ui.focus.g_2.a on the
 * held focusManager. It then hands a fixed singleton event, chosen by mode, to onSelect.
 */
package com.mimeza.fromm.feature.chat.screen.arti.chatroom;

public final class FocusEventDispatcher implements xa.a_2 {

    public final int mode;

    public final androidx.compose.ui.focus.g_2 focusManager;

    /**
     * Receives exactly one event per invoke.
     */
    public final xa.k onSelect;

    public FocusEventDispatcher(int mode, androidx.compose.ui.focus.g_2 focusManager, xa.k onSelect) {
        this.mode = mode;
        this.focusManager = focusManager;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        // In each branch the focus call comes before onSelect, so onSelect always runs after it.
        // Modes 0 to 3 each pick their own event.
        switch(mode) {
            case 0:
                androidx.compose.ui.focus.g_2.a(focusManager);
                onSelect.invoke(LoadSelectGoodbyeSceneUseCase.INSTANCE);
                break;
            case 1:
                androidx.compose.ui.focus.g_2.a(focusManager);
                onSelect.invoke(MediaRequest.INSTANCE);
                break;
            case 2:
                androidx.compose.ui.focus.g_2.a(focusManager);
                onSelect.invoke(DialogRequest2.INSTANCE);
                break;
            case 3:
                androidx.compose.ui.focus.g_2.a(focusManager);
                onSelect.invoke(GenericDialogRequest.INSTANCE);
                break;
            // Any mode outside 0 to 3, negatives included, sends ViewActionWithMessage.INSTANCE.
            default:
                androidx.compose.ui.focus.g_2.a(focusManager);
                onSelect.invoke(ViewActionWithMessage.INSTANCE);
                break;
        }

        return ka.g_2.a;
    }
}
