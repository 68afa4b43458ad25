/*
 * Holds two shared wrappers built once when the class loads, one around the CancelIcon content and
 * one around the DefaultIcon content of ChatIconContent.
 */
package com.mimeza.fromm.feature.chat.component;

import androidx.compose.runtime.internal.a_2;

public abstract class ChatComposables {
    public static final a_2 cancelIconContent;
    public static final a_2 defaultIconContent;

    static {
        cancelIconContent = new a_2(ChatIconContent.CancelIcon, -784909591, false);
        defaultIconContent = new a_2(ChatIconContent.DefaultIcon, 568617042, false);
    }
}
