package com.mimeza.fromm.feature.fan.profile.screen.others.bffinfo;

public final class InfoDispatchOnClick implements xa.a_2 {

    public final int $type;

    public final BestFriendInfoViewModel dispatcher;

    public InfoDispatchOnClick(BestFriendInfoViewModel bestFriendInfoViewModel, int i10) {
        this.$type = i10;
        this.dispatcher = bestFriendInfoViewModel;
    }

    @Override
    public final Object invoke() {
        // Types 0 and 1 both send BaseViewModel.INSTANCE. Types 2, 3 and 4 map to one action each.
        // Every other value, including negatives, sends OnLaunch.
        switch ($type) {
            case 0:
                this.dispatcher.handleAction(BaseViewModel.INSTANCE);
                break;
            case 1:
                this.dispatcher.handleAction(BaseViewModel.INSTANCE);
                break;
            case 2:
                this.dispatcher.handleAction(ActivateAutoRenewalParam.INSTANCE);
                break;
            case 3:
                this.dispatcher.handleAction(RetryAction.INSTANCE);
                break;
            case 4:
                this.dispatcher.handleAction(EditBirthdayAction.INSTANCE);
                break;
            default:
                this.dispatcher.handleAction(OnLaunch.INSTANCE);
                break;
        }
        return ka.g_2.a;
    }
}
