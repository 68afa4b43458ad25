/*
 * Builds one shared a_2 from SendIconContent.INSTANCE when the class loads.
 */
package com.mimeza.fromm.feature.live.component;

public abstract class ChatComponents {
    public static final androidx.compose.runtime.internal.a_2 sendIcon = new androidx.compose.runtime.internal.a_2(SendIconContent.INSTANCE, -376160291, false);

}
