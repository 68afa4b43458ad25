package com.mimeza.fromm.fan.handler;

import android.content.Context;

import app.task.ActionRunner;

/**
 * Holds a context and registers an ActionRunner bound to this instance.
 */
public final class AppContextHandler {
    public final Context context;

    public AppContextHandler(Context context) {
        this.context = context;
        // context is assigned first, so the runner sees it set even though this escapes the
        // constructor.
        kotlin.a_2.b(new ActionRunner(21, this));
    }
}
