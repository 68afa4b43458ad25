/*
 * Function0 callback bound to a PlaybackViewModel and a fixed index; each invoke passes one
 * singleton action to launchAction and returns Unit.
 */
package com.mimeza.fromm.feature.live.screen.playback;

import ka.Unit;
import xa.Function0;

// Launches the playback action selected by index on the view model.
public final class LaunchActionFunction implements Function0 {
    public final PlaybackViewModel viewModel;
    public final int index;

    /**
     * The index is fixed here, so every call of invoke launches the same action.
     */
    public LaunchActionFunction(PlaybackViewModel playbackViewModel, int index) {
        this.index = index;
        this.viewModel = playbackViewModel;
    }

    @Override
    public final Object invoke() {
        // Indices 0 to 11 each map to a different singleton; for example, index 9 launches
        // ToggleChat.INSTANCE.
        switch (this.index) {
            case 0:
                // Each case ends with break, so exactly one action launches per call.
                this.viewModel.launchAction(EditBirthdayAction.INSTANCE);
                break;
            case 1:
                this.viewModel.launchAction(ChatMessageState.INSTANCE);
                break;
            case 2:
                this.viewModel.launchAction(OnLaunch.INSTANCE);
                break;
            case 3:
                this.viewModel.launchAction(AppComponent.INSTANCE);
                break;
            case 4:
                this.viewModel.launchAction(ChatLocals.INSTANCE);
                break;
            case 5:
                this.viewModel.launchAction(BatchTranslateParam.INSTANCE);
                break;
            case 6:
                this.viewModel.launchAction(EffectCollectorThree.INSTANCE);
                break;
            case 7:
                this.viewModel.launchAction(MediaRequest.INSTANCE);
                break;
            case 8:
                this.viewModel.launchAction(EffectCollector.INSTANCE);
                break;
            case 9:
                this.viewModel.launchAction(ToggleChat.INSTANCE);
                break;
            case 10:
                this.viewModel.launchAction(CallbackHolder.INSTANCE);
                break;
            case 11:
                this.viewModel.launchAction(BaseViewModel.INSTANCE);
                break;
            // Any index outside 0 to 11, such as 12 or -1, falls here and launches
            // ActivateAutoRenewalParam.INSTANCE.
            default:
                this.viewModel.launchAction(ActivateAutoRenewalParam.INSTANCE);
                break;
        }
        // invoke returns Unit whichever index ran.
        return Unit.INSTANCE;
    }
}
