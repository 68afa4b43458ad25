/*
 * Keeps one Context, set at construction and never reassigned afterwards.
 */
package com.mimeza.fromm.fan.handler;

import android.content.Context;

public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
