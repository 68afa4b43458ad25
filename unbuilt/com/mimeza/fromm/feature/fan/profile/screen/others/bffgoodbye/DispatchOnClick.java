package com.mimeza.fromm.feature.fan.profile.screen.others.bffgoodbye;

public final class DispatchOnClick implements xa.a_2 {

    public final int $type;

    public final BestFriendGoodbyeViewModel dispatcher;

    public DispatchOnClick(BestFriendGoodbyeViewModel bestFriendGoodbyeViewModel, int i10) {
        this.$type = i10;
        this.dispatcher = bestFriendGoodbyeViewModel;
    }

    @Override
    public final Object invoke() {
        // Types 0 and 1 send the same action. Any other value, including negatives, falls to the
        // default and sends RetryAction.
        switch ($type) {
            case 0:
                this.dispatcher.handleAction(ActivateAutoRenewalParam.INSTANCE);
                break;
            case 1:
                this.dispatcher.handleAction(ActivateAutoRenewalParam.INSTANCE);
                break;
            default:
                this.dispatcher.handleAction(RetryAction.INSTANCE);
                break;
        }
        return ka.g_2.a;
    }
}
