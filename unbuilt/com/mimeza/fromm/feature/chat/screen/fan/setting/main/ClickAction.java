/*
 * Zero-argument callback bound to a FanChatSettingViewModel and an int. Each invoke makes exactly
 * one dispatchAction call, then returns ka.g_2.a.
 */
package com.mimeza.fromm.feature.chat.screen.fan.setting.main;

// Dispatches one of the setting intents to the view model, chosen by actionId
public final class ClickAction implements xa.a_2 {
    public final int actionId;
    public final FanChatSettingViewModel store;

    public ClickAction(FanChatSettingViewModel store, int actionId) {
        super();
        this.actionId = actionId;
        this.store = store;
    }

    @Override
    public final Object invoke() {
        // 0 sends ChatMessageState and 1 sends UserLevelSwitchMap. Every other value, including 2
        // and negatives, sends MessageStyle.
        switch (actionId) {
            case 0:
                store.dispatchAction(ChatMessageState.INSTANCE);
                break;
            case 1:
                store.dispatchAction(UserLevelSwitchMap.INSTANCE);
                break;
            default:
                store.dispatchAction(MessageStyle.INSTANCE);
                break;
        }
        return ka.g_2.a;
    }
}
