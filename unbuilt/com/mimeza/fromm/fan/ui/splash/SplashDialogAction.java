package com.mimeza.fromm.fan.ui.splash;

import com.mimeza.fromm.common.compose.components.dialog.DialogController;
import com.mimeza.fromm.common.compose.components.dialog.DialogUnknownErrorContent;
import com.mimeza.fromm.feature.fan.home.FanHomeActivity;

/**
 * Both kinds show the same unknown-error dialog. They differ only in which static field is read
 * first.
 */
public final class SplashDialogAction implements xa.a_2 {
    public final int kind;
    public final DialogController dialogController;

    public SplashDialogAction(DialogController dialogController, int kind) {
        this.kind = kind;
        this.dialogController = dialogController;
    }

    @Override
    public final Object invoke() {
        var kindI = kind;
        var obj = ka.g_2.a;
        var dialogcontrollerKt = dialogController;
        // Any kind other than 0 takes the default branch, including negative values.
        return switch (kindI) {
            default -> {
                var i = FanHomeActivity.initialValue;
                dialogcontrollerKt.show(new DialogUnknownErrorContent());
                yield obj;
            }
            case 0 -> {
                var i2 = SplashActivity.DEFAULT_FLAGS;
                dialogcontrollerKt.show(new DialogUnknownErrorContent());
                yield obj;
            }
        };
    }
}
