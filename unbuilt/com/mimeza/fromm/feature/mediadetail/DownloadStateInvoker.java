/*
 * Zero-argument callback that reports a download state to the stored callback each time it runs.
 * The state is fixed by kind at construction, and the call returns Unit and ignores the callback's
 * result.
 */
package com.mimeza.fromm.feature.mediadetail;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DownloadStateInvoker implements Function0 {
    // 0 reports Downloading, any other value reports Success
    public final int kind;
    public final Function1 callback;

    public DownloadStateInvoker(Function1 function1, int i8) {
        this.kind = i8;
        this.callback = function1;
    }

    @Override
    public final Object invoke() {
        int i8 = this.kind;
        switch (i8) {
            case 0:
                this.callback.invoke(Type.Downloading);
                break;
            default:
                this.callback.invoke(Type.Success);
                break;
        }
        return Unit.INSTANCE;
    }
}
