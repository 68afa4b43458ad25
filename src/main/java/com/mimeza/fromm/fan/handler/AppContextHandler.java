package com.mimeza.fromm.fan.handler;

import android.content.Context;
import android.telephony.TelephonyManager;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Holds a context and the telephony service, read from it on first use.
 */
public final class AppContextHandler {
    public final Context context;

    public final Lazy<TelephonyManager> telephonyManager;

    public AppContextHandler(Context context) {
        this.context = context;
        // context is assigned first, so the lazy read sees it set.
        this.telephonyManager = LazyKt.lazy(() -> context.getSystemService(TelephonyManager.class));
    }
}
