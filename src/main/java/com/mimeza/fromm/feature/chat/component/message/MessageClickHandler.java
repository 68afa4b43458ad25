package com.mimeza.fromm.feature.chat.component.message;

import kotlin.jvm.functions.Function0;

/**
 * Exposes only the click callback, and subclasses decide what it returns.
 */
public abstract class MessageClickHandler {

    public abstract Function0 getOnClick();
}
