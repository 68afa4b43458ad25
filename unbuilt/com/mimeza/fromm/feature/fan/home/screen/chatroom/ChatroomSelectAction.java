/*
 * Zero-argument callback that sends one singleton home action to HomeViewModel.processAction each
 * time it runs, chosen by the index fixed at construction. Indexes 0 to 17 each map to their own
 * action. Every other value, negative ones included, falls to UserLevelSwitchMap, so the switch
 * covers nineteen actions and a call never sends none.
 */
package com.mimeza.fromm.feature.fan.home.screen.chatroom;

import com.mimeza.fromm.feature.fan.home.screen.home.AddFriendClicked;
import com.mimeza.fromm.feature.fan.home.screen.home.AppComponent;
import com.mimeza.fromm.feature.fan.home.screen.home.AlreadySubscribedResult;
import com.mimeza.fromm.feature.fan.home.screen.home.ActivityRefEffect;
import com.mimeza.fromm.feature.fan.home.screen.home.ArtiProfileArgs;
import com.mimeza.fromm.feature.fan.home.screen.home.BatchTranslateParam;
import com.mimeza.fromm.feature.fan.home.screen.home.BottomSheetRequest;
import com.mimeza.fromm.feature.fan.home.screen.home.CancelledResult;
import com.mimeza.fromm.feature.fan.home.screen.home.ChatLocals;
import com.mimeza.fromm.feature.fan.home.screen.home.ChatMessage;
import com.mimeza.fromm.feature.fan.home.screen.home.ChatMessageState;
import com.mimeza.fromm.feature.fan.home.screen.home.ComposableLifecycleHandler;
import com.mimeza.fromm.feature.fan.home.screen.home.EditBirthdayAction;
import com.mimeza.fromm.feature.fan.home.screen.home.EditBirthdayState;
import com.mimeza.fromm.feature.fan.home.screen.home.ErrorSignals;
import com.mimeza.fromm.feature.fan.home.screen.home.HomeViewModel;
import com.mimeza.fromm.feature.fan.home.screen.home.MessageStyle;
import com.mimeza.fromm.feature.fan.home.screen.home.ResultListener;
import com.mimeza.fromm.feature.fan.home.screen.home.UserLevelSwitchMap;
import com.mimeza.fromm.feature.fan.home.screen.home.WxPayParams;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ChatroomSelectAction implements Function0 {
    /**
     * Set once in the constructor, so a given instance always dispatches the same action; for
     * example 4 always sends BottomSheetRequest and 17 sends EditBirthdayAction.
     */
    public final int actionIndex;
    /**
     * Receives every action; the callback keeps this reference rather than a copy of the view
     * model.
     */
    public final HomeViewModel viewModel;

    public ChatroomSelectAction(HomeViewModel viewModel, int actionIndex) {
        this.actionIndex = actionIndex;
        this.viewModel = viewModel;
    }

    // Sends the home action chosen by actionIndex to the view model.
    @Override
    public final Object invoke() {
        // Exactly one branch runs per call, so each invocation sends a single action, and invoking
        // the callback twice sends the same action twice.
        switch (actionIndex) {
            case 0:
                // Every branch passes the shared INSTANCE of its action, so the view model
                // receives the same object on every call for a given index.
                viewModel.processAction(AddFriendClicked.INSTANCE);
                break;
            case 1:
                viewModel.processAction(AlreadySubscribedResult.INSTANCE);
                break;
            case 2:
                viewModel.processAction(CancelledResult.INSTANCE);
                break;
            case 3:
                viewModel.processAction(ChatLocals.INSTANCE);
                break;
            case 4:
                viewModel.processAction(BottomSheetRequest.INSTANCE);
                break;
            case 5:
                viewModel.processAction(AppComponent.INSTANCE);
                break;
            case 6:
                viewModel.processAction(ArtiProfileArgs.INSTANCE);
                break;
            case 7:
                viewModel.processAction(BatchTranslateParam.INSTANCE);
                break;
            case 8:
                viewModel.processAction(ActivityRefEffect.INSTANCE);
                break;
            case 9:
                viewModel.processAction(ChatMessage.INSTANCE);
                break;
            case 10:
                viewModel.processAction(ComposableLifecycleHandler.INSTANCE);
                break;
            case 11:
                viewModel.processAction(EditBirthdayState.INSTANCE);
                break;
            case 12:
                viewModel.processAction(ChatMessageState.INSTANCE);
                break;
            case 13:
                viewModel.processAction(ResultListener.INSTANCE);
                break;
            case 14:
                viewModel.processAction(MessageStyle.INSTANCE);
                break;
            case 15:
                viewModel.processAction(WxPayParams.INSTANCE);
                break;
            case 16:
                viewModel.processAction(ErrorSignals.INSTANCE);
                break;
            case 17:
                viewModel.processAction(EditBirthdayAction.INSTANCE);
                break;
            // Reached for 18 and above and for any negative index; for example, -1 and 25 both
            // send UserLevelSwitchMap.
            default:
                viewModel.processAction(UserLevelSwitchMap.INSTANCE);
                break;
        }
        // Returns Unit because Function0 must produce an Object; sending the action is the only
        // effect.
        return Unit.INSTANCE;
    }
}
