/*
 * A no-argument click callback bound to a FriendDetailViewModel. Each call sends one subscription
 * intent to the view model's action method and returns Unit.
 */
package com.mimeza.fromm.feature.frienddetail.screen.main;

public final class MainDispatchLambda implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final int $variant;
    public final FriendDetailViewModel $store;

    public MainDispatchLambda(FriendDetailViewModel friendDetailViewModel, int i2) {
        this.$variant = i2;
        this.$store = friendDetailViewModel;
    }

    @Override
    public final kotlin.Unit invoke() {
        int i2 = this.$variant;
        // The variant selects which intent this callback dispatches.
        switch (i2) {
            case 0:
                // Variant 0 sends the edit intent. Every other value, negatives included, sends
                // the cancel intent.
                this.$store.action(OnClickEditSubscription.INSTANCE);
                break;
            default:
                this.$store.action(OnClickCancelSubscription.INSTANCE);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
