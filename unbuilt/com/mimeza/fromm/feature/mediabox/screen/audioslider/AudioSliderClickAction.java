/*
 * Zero-argument click callback. Based on the kind given at construction, it sends one fixed
 * singleton action to AudioSliderViewModel.processAction and returns Unit.
 */
package com.mimeza.fromm.feature.mediabox.screen.audioslider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Click handler that sends the object selected by {@code kind} to the view model. */
public final class AudioSliderClickAction implements Function0 {
    public final int kind;
    public final AudioSliderViewModel $store;

    public AudioSliderClickAction(AudioSliderViewModel s, int kind) {
        this.kind = kind;
        this.$store = s;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                $store.processAction(ErrorSignals.INSTANCE);
                break;
            // Kinds 1 and 2 send the same BotLocalization.INSTANCE, so either value produces
            // identical behaviour.
            case 1:
                $store.processAction(BotLocalization.INSTANCE);
                break;
            case 2:
                $store.processAction(BotLocalization.INSTANCE);
                break;
            case 3:
                $store.processAction(ResultListener.INSTANCE);
                break;
            case 4:
                $store.processAction(UserLevelSwitchMap.INSTANCE);
                break;
            case 5:
                $store.processAction(ComposableLifecycleHandler.INSTANCE);
                break;
            case 6:
                $store.processAction(ActivateAutoRenewalParam.INSTANCE);
                break;
            // Any kind outside 0 to 6, including negatives, falls through to
            // FallbackClickIntent.INSTANCE. For example, both kind 7 and kind -1 send it.
            default:
                $store.processAction(FallbackClickIntent.INSTANCE);
                break;
        }
        return Unit.INSTANCE;
    }
}
