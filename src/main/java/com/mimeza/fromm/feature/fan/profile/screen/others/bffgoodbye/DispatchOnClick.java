/*
 * Click callback for the goodbye screen. Each instance holds a view model and a fixed type code.
 * Invoking it forwards one singleton action to the view model's action method and returns Unit.
 */
package com.mimeza.fromm.feature.fan.profile.screen.others.bffgoodbye;

public final class DispatchOnClick implements kotlin.jvm.functions.Function0<kotlin.Unit> {

    public final int $type;

    public final BestFriendGoodbyeViewModel dispatcher;

    public DispatchOnClick(BestFriendGoodbyeViewModel bestFriendGoodbyeViewModel, int i10) {
        this.$type = i10;
        this.dispatcher = bestFriendGoodbyeViewModel;
    }

    @Override
    public final kotlin.Unit invoke() {
        // Types 0 and 1 both send CloseClick, and every other value, including negatives, sends
        // ConfirmClick.
        switch ($type) {
            case 0:
                this.dispatcher.action(CloseClick.INSTANCE);
                break;
            case 1:
                this.dispatcher.action(CloseClick.INSTANCE);
                break;
            default:
                this.dispatcher.action(ConfirmClick.INSTANCE);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
