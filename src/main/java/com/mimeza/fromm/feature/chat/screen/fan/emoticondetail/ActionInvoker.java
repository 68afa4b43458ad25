/*
 * Wraps a no-argument callback that sends one fixed action to an EmoticonDetailViewModel. Both
 * fields are final, so every invoke on one instance sends the same action.
 */
package com.mimeza.fromm.feature.chat.screen.fan.emoticondetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionInvoker implements Function0<Unit> {
    // Shared lambda; caseIndex selects which action is sent.
    public final int caseIndex;

    public final EmoticonDetailViewModel viewModel;


    public ActionInvoker(EmoticonDetailViewModel viewModel,int i) {
        this.caseIndex = i;
        this.viewModel = viewModel;
    }

    @Override
    public final Unit invoke() {
        // 0 sends ActivateAutoRenewalParam and 1 sends OnLaunch; any other value, negative ones
        // included, falls to OnClose (e.g. caseIndex 7 closes).
        switch (caseIndex) {
            case 0:
                viewModel.action(ActivateAutoRenewalParam.INSTANCE);
                break;
            case 1:
                viewModel.action(OnLaunch.INSTANCE);
                break;
            default:
                viewModel.action(OnClose.INSTANCE);
                break;
        }

        return Unit.INSTANCE;
    }
}
