/*
 * Base for the SDK's background runnables: a fixed task name plus an optional callback that
 * subclasses may read after their work.
 */
package com.ixvotor;

import app.dispatch.SwitchingCallback;

public abstract class NamedTask implements Runnable {
    public SwitchingCallback callback;
    public final String taskName;

    public NamedTask(String str) {
        this.taskName = str;
    }
}
