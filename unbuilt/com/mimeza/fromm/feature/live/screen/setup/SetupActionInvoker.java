/*
 * A no-argument callback that, when invoked, sends one fixed singleton action to
 * SetupViewModel.handleAction, chosen by kind. One class serves many callbacks just by varying
 * kind.
 */
package com.mimeza.fromm.feature.live.screen.setup;

import ka.Unit;
import xa.Function0;

public final class SetupActionInvoker implements Function0 {
    public final int kind;
    public final SetupViewModel target;

    public SetupActionInvoker(SetupViewModel viewModel, int kind) {
        this.kind = kind;
        this.target = viewModel;
    }

    @Override
    public final Object invoke() {
        // Any kind outside 0 to 8, including a negative one, falls to the default and sends
        // BaseViewModel.INSTANCE instead of failing.
        switch (this.kind) {
            case 0:
                this.target.handleAction(ChatLocals.INSTANCE);
                break;
            case 1:
                this.target.handleAction(EditBirthdayAction.INSTANCE);
                break;
            case 2:
                this.target.handleAction(BatchTranslateParam.INSTANCE);
                break;
            case 3:
                this.target.handleAction(AppComponent.INSTANCE);
                break;
            case 4:
                this.target.handleAction(OnLaunch.INSTANCE);
                break;
            case 5:
                this.target.handleAction(CallbackHolder.INSTANCE);
                break;
            case 6:
                this.target.handleAction(UserLevelSwitchMap.INSTANCE);
                break;
            case 7:
                this.target.handleAction(CallbackHolder.INSTANCE);
                break;
            case 8:
                this.target.handleAction(ChatRoomIntent.INSTANCE);
                break;
            default:
                this.target.handleAction(BaseViewModel.INSTANCE);
                break;
        }
        // The result is always Unit; nothing from handleAction is returned.
        return Unit.INSTANCE;
    }
}
