/*
 * Click callback for the info screen. It stores a BestFriendInfoViewModel and a type code, and
 * each call passes one singleton action to handleAction before returning Unit.
 */
package com.mimeza.fromm.feature.fan.profile.screen.others.bffinfo;

public final class InfoDispatchOnClick implements kotlin.jvm.functions.Function0<kotlin.Unit> {

    public final int $type;

    public final BestFriendInfoViewModel dispatcher;

    /**
     * Both fields are final, so a given instance always sends the same action on every click.
     */
    public InfoDispatchOnClick(BestFriendInfoViewModel bestFriendInfoViewModel, int i10) {
        this.$type = i10;
        this.dispatcher = bestFriendInfoViewModel;
    }

    @Override
    public final kotlin.Unit invoke() {
        // Types 0 and 1 both send Back. Types 2, 3 and 4 map to one action each.
        // Every other value, including negatives, sends Close.
        switch ($type) {
            case 0:
                this.dispatcher.handleAction(Back.INSTANCE);
                break;
            case 1:
                this.dispatcher.handleAction(Back.INSTANCE);
                break;
            case 2:
                this.dispatcher.handleAction(ActivateRenewal.INSTANCE);
                break;
            case 3:
                this.dispatcher.handleAction(Refresh.INSTANCE);
                break;
            case 4:
                this.dispatcher.handleAction(ToStoreClick.INSTANCE);
                break;
            default:
                this.dispatcher.handleAction(Close.INSTANCE);
                break;
        }
        // The Unit return satisfies the Function0 contract, and nothing from handleAction is
        // passed back.
        return kotlin.Unit.INSTANCE;
    }
}
