/*
 * Maps a stored integer kind to one singleton action object and hands it to the view model's
 * handleAction, returning Unit. No state changes between calls, so invoking the same dispatcher
 * twice sends the same action twice.
 */
package com.mimeza.fromm.feature.ticket.screen.detail;


/**
 * Zero-argument callback that forwards one fixed action to the view model. The action is chosen by
 * kind each time the callback runs.
 */
public final class EventDispatcher implements kotlin.jvm.functions.Function0 {
    /**
     * Any int is accepted by the constructor. The value is checked only when invoke runs.
     */
    public final int kind;
    /**
     * Receives every action this dispatcher sends. The reference is kept for as long as the
     * dispatcher lives.
     */
    public final TicketDetailViewModel  viewModel;

    public EventDispatcher(TicketDetailViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // Any kind outside 0 to 9, including negative values, falls to the default and sends
        // ChatMessageState.
        switch (this.kind) {
            case 0:
                this.viewModel.handleAction(ComposableLifecycleHandler.INSTANCE);
                break;
            case 1:
                this.viewModel.handleAction(OnLaunch.INSTANCE);
                break;
            case 2:
                this.viewModel.handleAction(CallbackHolder.INSTANCE);
                break;
            case 3:
                this.viewModel.handleAction(ResultListener.INSTANCE);
                break;
            case 4:
                this.viewModel.handleAction(UserLevelSwitchMap.INSTANCE);
                break;
            case 5:
                this.viewModel.handleAction(EditBirthdayAction.INSTANCE);
                break;
            case 6:
                this.viewModel.handleAction(BatchTranslateParam.INSTANCE);
                break;
            case 7:
                this.viewModel.handleAction(AppComponent.INSTANCE);
                break;
            case 8:
                this.viewModel.handleAction(ChatLocals.INSTANCE);
                break;
            case 9:
                // Sends the same EditBirthdayAction as kind 5, so the view model receives
                // identical actions for kinds 5 and 9.
                this.viewModel.handleAction(EditBirthdayAction.INSTANCE);
                break;
            default:
                this.viewModel.handleAction(ChatMessageState.INSTANCE);
                break;
        }
        // Unit is returned whichever branch ran, as Function0 requires an Object result.
        return kotlin.Unit.INSTANCE;
    }
}
