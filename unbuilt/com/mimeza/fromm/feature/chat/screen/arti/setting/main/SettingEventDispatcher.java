/*
 * Function0 that sends one fixed singleton value to the stored callback and then returns
 * Unit.INSTANCE. The value is chosen by an index set at construction. Indexes 0 to 28 each map to
 * a distinct value, and any other index, including negatives, sends UnknownSettingAction.INSTANCE.
 * Both fields are final, so a given dispatcher sends the same value on every call.
 */
package com.mimeza.fromm.feature.chat.screen.arti.setting.main;

import com.mimeza.fromm.feature.chat.screen.fan.chatroom.BackgroundEvent;
import com.mimeza.fromm.feature.chat.screen.fan.chatroom.CancelEditAction;
import com.mimeza.fromm.feature.chat.screen.fan.chatroom.DismissAction;
import com.mimeza.fromm.feature.chat.screen.fan.chatroom.EditAction;
import com.mimeza.fromm.feature.chat.screen.fan.chatroom.ExitAction;
import com.mimeza.fromm.feature.chat.screen.fan.chatroom.ForwardAction;
import com.mimeza.fromm.feature.chat.screen.fan.chatroom.LoadMoreAction;
import com.mimeza.fromm.feature.chat.screen.fan.chatroom.OnClickPreviewClose;
import com.mimeza.fromm.feature.chat.screen.fan.chatroom.OpenShareAction;
import com.mimeza.fromm.feature.chat.screen.fan.chatroom.RefreshAction;
import com.mimeza.fromm.feature.chat.screen.fan.chatroom.ReplyAction;
import com.mimeza.fromm.feature.chat.screen.fan.chatroom.RetryAction;
import com.mimeza.fromm.feature.chat.screen.fan.chatroom.ScreenHiddenEvent;
import com.mimeza.fromm.feature.chat.screen.fan.chatroom.ScrollBottomAction;
import com.mimeza.fromm.feature.chat.screen.fan.chatroom.ScrollToLatestAction;
import com.mimeza.fromm.feature.chat.screen.fan.chatroom.UnknownAction;
import com.mimeza.fromm.feature.chat.screen.fan.chatroom.ViewActionWithMessage;
import com.mimeza.fromm.feature.chat.screen.fan.setting.background.ApplyBackgroundAction;
import com.mimeza.fromm.feature.chat.screen.fan.setting.background.ResetBackgroundAction;
import com.mimeza.fromm.feature.chat.screen.fan.setting.main.OpenAboutAction;
import com.mimeza.fromm.feature.chat.screen.fan.setting.main.OpenBlockAction;
import com.mimeza.fromm.feature.chat.screen.fan.setting.main.OpenDeleteAccountAction;
import com.mimeza.fromm.feature.chat.screen.fan.setting.main.OpenHelpAction;
import com.mimeza.fromm.feature.chat.screen.fan.setting.main.OpenLanguageAction;
import com.mimeza.fromm.feature.chat.screen.fan.setting.main.OpenLogoutAction;
import com.mimeza.fromm.feature.chat.screen.fan.setting.main.OpenNotificationAction;
import com.mimeza.fromm.feature.chat.screen.fan.setting.main.OpenProfileAction;
import com.mimeza.fromm.feature.chat.screen.fan.setting.main.OpenThemeAction;
import com.mimeza.fromm.feature.chat.screen.fan.setting.main.UnknownSettingAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SettingEventDispatcher implements Function0 {
    /**
     * Typed to accept any Object, so values from several packages can share one callback. It
     * receives exactly one value per invoke, and if it throws, the exception propagates and Unit
     * is not returned.
     */
    public final Function1<Object, Unit> callback;
    /**
     * Selects the value to send; only 0 to 28 have their own case.
     */
    public final int index;

    /**
     * Stores both arguments without checks. A null callback fails only later, when invoke calls
     * it.
     */
    public SettingEventDispatcher(final Function1<Object, Unit> callback, int index) {
        this.index = index;
        this.callback = callback;
    }


    @Override
    public final Object invoke() {
        // Each case ends with break, so exactly one callback call happens; for example, index 12
        // sends ExitAction.INSTANCE and nothing else.
        switch (this.index) {
            case 0:
                // EditBirthdayAction has no import, so it resolves from this class's own package,
                // unlike every other value sent here.
                this.callback.invoke(EditBirthdayAction.INSTANCE);
                break;
            case 1:
                // Indexes 1 through 17 send values from the fan chatroom package.
                this.callback.invoke(ScrollToLatestAction.INSTANCE);
                break;
            case 2:
                this.callback.invoke(ViewActionWithMessage.INSTANCE);
                break;
            case 3:
                this.callback.invoke(OpenShareAction.INSTANCE);
                break;
            case 4:
                // This UnknownAction comes from the chatroom package and is a different value from
                // the UnknownSettingAction sent by the default branch.
                this.callback.invoke(UnknownAction.INSTANCE);
                break;
            case 5:
                this.callback.invoke(RetryAction.INSTANCE);
                break;
            case 6:
                this.callback.invoke(CancelEditAction.INSTANCE);
                break;
            case 7:
                this.callback.invoke(OnClickPreviewClose.INSTANCE);
                break;
            case 8:
                this.callback.invoke(ReplyAction.INSTANCE);
                break;
            case 9:
                // Indexes 9 and 10 send ScreenHiddenEvent and BackgroundEvent, which the callback
                // receives through the same Object parameter as the action values.
                this.callback.invoke(ScreenHiddenEvent.INSTANCE);
                break;
            case 10:
                this.callback.invoke(BackgroundEvent.INSTANCE);
                break;
            case 11:
                this.callback.invoke(ScrollBottomAction.INSTANCE);
                break;
            case 12:
                this.callback.invoke(ExitAction.INSTANCE);
                break;
            case 13:
                this.callback.invoke(ForwardAction.INSTANCE);
                break;
            case 14:
                this.callback.invoke(EditAction.INSTANCE);
                break;
            case 15:
                this.callback.invoke(DismissAction.INSTANCE);
                break;
            case 16:
                this.callback.invoke(LoadMoreAction.INSTANCE);
                break;
            case 17:
                this.callback.invoke(RefreshAction.INSTANCE);
                break;
            case 18:
                // Indexes 18 and 19 send the reset and apply values from the fan background
                // settings package.
                this.callback.invoke(ResetBackgroundAction.INSTANCE);
                break;
            case 19:
                this.callback.invoke(ApplyBackgroundAction.INSTANCE);
                break;
            case 20:
                // Indexes 20 through 28 send values from the fan main settings package.
                this.callback.invoke(OpenProfileAction.INSTANCE);
                break;
            case 21:
                this.callback.invoke(OpenNotificationAction.INSTANCE);
                break;
            case 22:
                this.callback.invoke(OpenBlockAction.INSTANCE);
                break;
            case 23:
                this.callback.invoke(OpenThemeAction.INSTANCE);
                break;
            case 24:
                this.callback.invoke(OpenLanguageAction.INSTANCE);
                break;
            case 25:
                this.callback.invoke(OpenHelpAction.INSTANCE);
                break;
            case 26:
                this.callback.invoke(OpenAboutAction.INSTANCE);
                break;
            case 27:
                this.callback.invoke(OpenLogoutAction.INSTANCE);
                break;
            case 28:
                this.callback.invoke(OpenDeleteAccountAction.INSTANCE);
                break;
            // Reached for any index outside 0 to 28, such as 29 or -1.
            default:
                this.callback.invoke(UnknownSettingAction.INSTANCE);
                break;
        }
        // Returned after the single callback call, whatever the index.
        return Unit.INSTANCE;
    }
}
