/*
 * Callback that passes one fixed singleton to the view model's dispatch, picked by action. Values
 * 0 through 5 each map to their own singleton, and any other action, negative included, sends
 * ResultListener.INSTANCE. It then returns ka.g_2.a.
 */
package com.mimeza.fromm.fan.ui.splash;

public final class SplashActionDispatcher implements xa.a_2 {
    public final int action;
    public final SplashViewModel viewModel;

    public SplashActionDispatcher(SplashViewModel viewModel, int action) {
        this.action = action;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // action is final and set in the constructor, so each instance dispatches the same value
        // on every call.
        switch (this.action) {
            case 0 -> this.viewModel.dispatch(EditBirthdayAction.INSTANCE);
            case 1 -> this.viewModel.dispatch(AppComponent.INSTANCE);
            case 2 -> this.viewModel.dispatch(BatchTranslateParam.INSTANCE);
            case 3 -> this.viewModel.dispatch(ChatMessageState.INSTANCE);
            case 4 -> this.viewModel.dispatch(OnLaunch.INSTANCE);
            case 5 -> this.viewModel.dispatch(ChatLocals.INSTANCE);
            default -> this.viewModel.dispatch(ResultListener.INSTANCE);
        }
        return ka.g_2.a;
    }
}
