/*
 * Function0 that sends OnLaunch.INSTANCE to ImageUploadViewModel.processAction and returns Unit.
 * Both switch branches make that same call, so kind does not change what happens.
 */
package com.mimeza.fromm.feature.chat.screen.arti.uploadimage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UploadImageCropLambda implements Function0 {
    public final int kind;
    public final ImageUploadViewModel viewModel;


    public UploadImageCropLambda(ImageUploadViewModel imageUploadViewModel, int kind) {
        this.kind = kind;
        // A null view model is stored as is and fails only when invoke runs.
        this.viewModel = imageUploadViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.viewModel.processAction(OnLaunch.INSTANCE);
                break;
            default:
                this.viewModel.processAction(OnLaunch.INSTANCE);
                break;
        }
        return Unit.INSTANCE;
    }
}
