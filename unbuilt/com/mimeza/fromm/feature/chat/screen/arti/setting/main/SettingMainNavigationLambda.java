/*
 * Function0 that passes one fixed value to ArtiChatSettingViewModel.handleAction:
 * BatchTranslateParam.INSTANCE when index is 0, OnLaunch.INSTANCE otherwise. It then returns Unit.
 */
package com.mimeza.fromm.feature.chat.screen.arti.setting.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SettingMainNavigationLambda implements Function0 {
    public final int index;
    public final ArtiChatSettingViewModel viewModel;


    public SettingMainNavigationLambda(final ArtiChatSettingViewModel artiChatSettingViewModel, int index) {
        this.index = index;
        this.viewModel = artiChatSettingViewModel;
    }


    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                this.viewModel.handleAction(BatchTranslateParam.INSTANCE);
                break;
            // Any nonzero index lands here, such as 1, 5 or -1.
            default:
                this.viewModel.handleAction(OnLaunch.INSTANCE);
                break;
        }
        return Unit.INSTANCE;
    }
}
