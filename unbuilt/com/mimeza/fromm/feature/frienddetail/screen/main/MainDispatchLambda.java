package com.mimeza.fromm.feature.frienddetail.screen.main;

/**
 * No-argument callback that sends one fixed intent to the view model. Variant 0 sends the primary
 * click; any other value sends the secondary click.
 */
public final class MainDispatchLambda implements xa.a_2 {
    public final int $variant;
    public final FriendDetailViewModel $store;

    public MainDispatchLambda(FriendDetailViewModel friendDetailViewModel, int i2) {
        this.$variant = i2;
        this.$store = friendDetailViewModel;
    }

    @Override
    public final Object invoke() {
        int i2 = this.$variant;
        // The variant selects which intent this callback dispatches.
        switch (i2) {
            case 0:
                this.$store.processAction(PrimaryClickIntent.INSTANCE);
                break;
            default:
                this.$store.processAction(SecondaryClickIntent.INSTANCE);
                break;
        }
        return ka.g_2.a;
    }
}
