package com.mimeza.fromm.feature.chat.handler;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.D_2;
import kotlinx.coroutines.I_2;
import kotlinx.coroutines.h0_2;
import kotlinx.coroutines.z_2;

import na.b_2;

import app.coroutine.l_2;

import rb.d_2;

public final class DownloadEmoticonHandlerImpl {
    public D_2 downloadJob;
    public final Context context;

    public DownloadEmoticonHandlerImpl(Context context) {
        this.context = context;
    }

    /**
     * The new job is stored before it is awaited. A later call can therefore cancel it while this
     * one is still suspended.
     */
    public final Object downloadEmoticon(String name, List emoticons, b_2 continuation) {
        // A new download replaces any one still running.
        h0_2 job = this.downloadJob;
        if (job != null) {
            // Cancellation is requested with a plain CancellationException that carries no
            // message.
            job.A(new CancellationException());
        }
        d_2 dispatcher = I_2.a;
        Object result = (this.downloadJob = z_2.d(z_2.a(l_2.a), null,
                new DownloadEmoticonHandlerImpl$downloadEmoticon$2(emoticons, this, name, null), 3)).x(continuation);
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        return result;
    }
}
