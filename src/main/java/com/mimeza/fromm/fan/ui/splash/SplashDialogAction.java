/*
 * Callback that, each time it is invoked, shows an unknown-error dialog through the
 * DialogController it was given.
 */
package com.mimeza.fromm.fan.ui.splash;

import com.mimeza.fromm.common.compose.components.dialog.DialogController;
import com.mimeza.fromm.common.compose.components.dialog.DialogUnknownErrorContent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Both kinds show the same unknown-error dialog.
 */
public final class SplashDialogAction implements Function0<Unit> {
    public final int kind;
    public final DialogController dialogController;

    public SplashDialogAction(DialogController dialogController, int kind) {
        this.kind = kind;
        this.dialogController = dialogController;
    }

    @Override
    public final Unit invoke() {
        var kindI = kind;
        var obj = Unit.INSTANCE;
        var dialogcontrollerKt = dialogController;
        // Kind 0 and every other value run identical code, so kind never changes the outcome of
        // invoke.
        return switch (kindI) {
            default -> {
                // A new content object is built on each call, so two invocations pass two separate
                // instances to show.
                dialogcontrollerKt.show(new DialogUnknownErrorContent());
                yield obj;
            }
            case 0 -> {
                dialogcontrollerKt.show(new DialogUnknownErrorContent());
                yield obj;
            }
        };
    }
}
